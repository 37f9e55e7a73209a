/*
 * Binds delivery addresses to rows that show up to three address lines, a district/state/pin line
 * and a default-address checkbox. Tapping a row's delete, edit or delivery button reports the
 * address id, bind position and an action string ("DELETE", "edit_address", "ORDER_CART") to the
 * listener given through setClickListner. Ticking a checkbox makes that address the only default
 * in the shared list and rebinds every row, so the red filled background follows the single
 * default. Errors during binding or removal are passed to Utility.catchException rather than
 * thrown.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.DeliveryAddressResponse;
import com.melvator.hondadealer.api.common.commonResponse.VoucherReimbursementResponse;
import com.melvator.hondadealer.models.interfaces.OnGrandTotalReimbrushmentCallBack;
import com.melvator.hondadealer.models.interfaces.OnItemClickListner;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class DeliveryAddressListAdapter extends RecyclerView.Adapter<DeliveryAddressListAdapter.ViewHolder> {

    private List<DeliveryAddressResponse.DataBean> arrDeliveryAdd;
    private OnItemClickListner clickListner;
    private Context context;
    /**
     * Receives the sum computed by grandTotal; package-private, unlike the other fields.
     */
    OnGrandTotalReimbrushmentCallBack grandTotalCallBack;

    public DeliveryAddressListAdapter(List<DeliveryAddressResponse.DataBean> arrDeliveryAdd, Context context, OnGrandTotalReimbrushmentCallBack grandTotalCallBack) {
        this.arrDeliveryAdd = arrDeliveryAdd;
        this.context = context;
        this.grandTotalCallBack = grandTotalCallBack;
    }

    /**
     * Parses each entry's getCost_to_akkado as an int and adds it up, e.g. "120" and "80" give
     * 200, which is handed to the callback and returned. An empty list gives 0. A null or
     * non-numeric cost throws inside the try, so the callback is skipped and the sum of the
     * entries before it is returned.
     */
    private int grandTotal(List<VoucherReimbursementResponse.DataBean> arrReimbursement) {
        int grandTotal = 0;
        try {
            for (int i = 0; i < arrReimbursement.size(); i++) {
                int total = Integer.parseInt(arrReimbursement.get(i).getCost_to_akkado());
                grandTotal = grandTotal + total;
            }

            grandTotalCallBack.onGrandTotalReimbrushmentInterface(grandTotal);
        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
        return grandTotal;
    }

    @Override
    public int getItemCount() {
        return arrDeliveryAdd.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            final DeliveryAddressResponse.DataBean deliveryAddress = arrDeliveryAdd.get(position);

            // At most the first three entries are shown, joined by commas.
            if (deliveryAddress.getAddress() != null && !deliveryAddress.getAddress().isEmpty() && deliveryAddress.getAddress().size() > 0) {
                // For example ["A", "B", "C", "D"] shows "A, B, C"; the subList end is clamped
                // with Math.min so a one-entry list does not throw.
                holder.tvAddress.setText(TextUtils.join(", ", deliveryAddress.getAddress().subList(0,
                        Math.min(3, deliveryAddress.getAddress().size()))));
            } else {
                holder.tvAddress.setText("");
            }

            // Only district, state and state name are checked; the pin code is appended as
            // returned, so a null pin prints as "null", and the parts are joined with bare commas,
            // e.g. "D,S,P".
            if (deliveryAddress.getDistrict() != null
                    && deliveryAddress.getState() != null
                    && deliveryAddress.getState().getName() != null) {
                holder.tvStateCityPin.setText(deliveryAddress.getDistrict() + "," +
                        deliveryAddress.getState().getName() + "," +
                        deliveryAddress.getPinCode());
            } else {
                holder.tvStateCityPin.setText("");
            }


            // Both branches set the checkbox and the background, since a recycled row may still
            // show the previous address's default state.
            if (deliveryAddress.isIsDefault()) {
                holder.cbTick.setChecked(deliveryAddress.isIsDefault());
                holder.tvDeliveryAdd.setBackground(context.getResources().getDrawable(R.drawable.button_filled_red));
            } else {
                holder.cbTick.setChecked(false);
                holder.tvDeliveryAdd.setBackground(context.getResources().getDrawable(R.drawable.button_hollow_grey));
            }


            // Without an id, the delete, order and edit listeners are cleared in this bind.
            if (deliveryAddress.getId()!=null) {

                holder.delete_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time; clickListner is read at
                        // click time and must have been set through setClickListner by then.
                        clickListner.onRecyclerViewItemClicked(deliveryAddress.getId(), position, "DELETE");

                    }
                });

                holder.tvDeliveryAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListner.onRecyclerViewItemClicked(deliveryAddress.getId(), position, "ORDER_CART");

                    }
                });


                holder.edit_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListner.onRecyclerViewItemClicked(deliveryAddress.getId(), position, "edit_address");

                    }
                });
            } else {
                holder.delete_button.setOnClickListener(null);
                holder.tvDeliveryAdd.setOnClickListener(null);
                holder.edit_button.setOnClickListener(null);
            }


            // Uses getAdapterPosition instead of the captured position, so a click after removals
            // still targets the row's current index; NO_POSITION means the row is being removed or
            // rebound, and the click is ignored.
            holder.cbTick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Clears the flag on every address so at most one stays default after the line
                    // below sets it.
                    for (int i = 0; i < arrDeliveryAdd.size(); i++) {
                        arrDeliveryAdd.get(i).setIsDefault(false);

                        holder.tvDeliveryAdd.setBackground(context.getResources().getDrawable(R.drawable.button_hollow_grey));
                    }

                    arrDeliveryAdd.get(currentPosition).setIsDefault(true);
                    holder.tvDeliveryAdd.setBackground(context.getResources().getDrawable(R.drawable.button_filled_red));
                    // Rebinds all rows, so every other row re-reads isIsDefault and drops its tick
                    // and red background; the background set above on this holder is only what
                    // shows until that rebind.
                    notifyDataSetChanged();
                }
            });


        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_delivery_address, parent, false);


        return new ViewHolder(v);
    }

    /**
     * Removes from the list shared with the caller and animates the removal; an out-of-range
     * position throws IndexOutOfBoundsException, which is caught and reported.
     */
    public void removeItem(int position) {
        try {
            arrDeliveryAdd.remove(position);
            notifyItemRemoved(position);
        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the row's views once at creation so each bind only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStateCityPin, tvAddress, tvDeliveryAdd;
        private CheckBox cbTick;
        private ImageButton delete_button, edit_button;

        public ViewHolder(View itemView) {
            super(itemView);

            tvStateCityPin = (TextView) itemView.findViewById(R.id.tvStateCityPin);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            tvDeliveryAdd = (TextView) itemView.findViewById(R.id.tvDeliveryAdd);
            cbTick = (CheckBox) itemView.findViewById(R.id.cbTick);
            delete_button = (ImageButton) itemView.findViewById(R.id.delete_button);
            edit_button = (ImageButton) itemView.findViewById(R.id.edit_button);
        }
    }

    public void setClickListner(OnItemClickListner clickListner) {
        this.clickListner = clickListner;
    }
}
