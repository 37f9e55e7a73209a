/*
 * Shows the products of one order in the nested list that TrackOrderAdapters attaches when an
 * order row is expanded. Each ProductBean gets a row with its name, price per piece, whole-number
 * quantity, total points and an underlined status label. Tapping a row opens either a voucher
 * screen or a product tracking screen, chosen by the product's is_digital flag. The tapped product
 * and its parent order are passed as Serializable extras. The parent DataBean is supplied at
 * construction and shared by every row.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.trackOrder.TrackProductOrderActivity;
import com.melvator.hondadealer.activities.trackOrder.TrackVoucherActivity;
import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse;
import com.melvator.hondadealer.models.interfaces.OnOrderItemClickListener;
import com.melvator.hondadealer.utils.Utility;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class TrackOrderProductAdapters extends RecyclerView.Adapter<TrackOrderProductAdapters.MyOrdersView> {

    private List<TrackOrderResponse.DataBean.ProductBean> ordersProductBeans;
    private OnOrderItemClickListener clickListener;
    private Context context;
    /**
     * This is the parent order for all rows; it is sent along with the tapped product so the
     * opened screen gets both.
     */
    TrackOrderResponse.DataBean orderDetail;

    public TrackOrderProductAdapters(List<TrackOrderResponse.DataBean.ProductBean> ordersBeans, TrackOrderResponse.DataBean orderDetail, Context context) {
        this.ordersProductBeans = ordersBeans;
        this.orderDetail = orderDetail;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return ordersProductBeans.size();
    }


    @Override
    public void onBindViewHolder(MyOrdersView holder, int position) {
        try {
            final TrackOrderResponse.DataBean.ProductBean product = ordersProductBeans.get(position);

            // Missing text fields are set to an empty string rather than left alone, so a recycled
            // holder does not show a previous product's values.
            if (product.getName() != null) {
                holder.tvProductName.setText("Product Name : " + product.getName());
            } else {
                holder.tvProductName.setText("");
            }

            if (product.getPointsPerItem() != null) {
                holder.tvPricePerPiece.setText("Price Per Piece : " + product.getPointsPerItem());
            } else {
                holder.tvPricePerPiece.setText("");
            }

            String qty = product.getQty();
            // A null quantity throws NullPointerException and a non-numeric one throws
            // NumberFormatException. Either ends the bind in the catch below and leaves total
            // points and status unset.
            double v = Double.valueOf(qty);
            // Here we create the formatter with the integer format
            DecimalFormat formatter = new DecimalFormat("#");
            String formatterdqty = formatter.format(v);
            holder.tvQuantity.setText("Quantity : " + formatterdqty);

            if (product.getPurchasePoint() != null) {
                // The total uses purchasePoint times quantity, not the pointsPerItem shown above.
                // For example, purchasePoint "150" with qty "2.0" gives 300.0, shown as "Total
                // Points : 300".
                double totalPoints = Double.parseDouble(product.getPurchasePoint()) * Double.parseDouble(product.getQty());
                holder.tvTotalPoints.setText("Total Points : " + formatter.format(totalPoints));
            } else {
                holder.tvTotalPoints.setText("");
            }

            // Presence is tested on the item status, while the text shown comes from the separate
            // status label.
            if (product.getItemStatus() != null) {
                String text = product.getItemStatusLabel();
                SpannableString spanString = new SpannableString(text);
                spanString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
                holder.tvOrderStatus.setText(spanString);
                holder.tvOrderStatus.setTypeface(null, Typeface.BOLD);
            } else {
                holder.tvOrderStatus.setText("");
            }

            holder.llRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // This runs at click time, outside the bind's try, so exceptions here do not
                    // reach Utility.catchException. Only the exact string "1" selects the voucher
                    // screen.
                    if (product.getIs_digital().equalsIgnoreCase("1")) {
                        intent = new Intent(context, TrackVoucherActivity.class);

                    } else {
                        intent = new Intent(context, TrackProductOrderActivity.class);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The product is read from the list at click time, using the position captured
                    // at bind. It is sent with the parent order under these two keys, and both
                    // beans must be Serializable or the cast throws.
                    intent.putExtra("product_detail", (Serializable) ordersProductBeans.get(position));
                    intent.putExtra("order_detail", (Serializable) orderDetail);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, context);
            e.printStackTrace();
        }

    }


    @Override
    public MyOrdersView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.track_orders_product_items,
                        parent,
                        false);
        return new MyOrdersView(view);
    }

    //  Stores and recycles views as they are scrolled off screen
    public class MyOrdersView extends RecyclerView.ViewHolder {

        private TextView tvProductName;
        private TextView tvPricePerPiece;
        private TextView tvQuantity;
        private TextView tvTotalPoints;
        private TextView tvOrderStatus;
        private LinearLayout llRow;

        /**
         * Binds the child views from track_orders_product_items once per holder; a missing id
         * leaves its field null.
         */
        public MyOrdersView(View itemView) {
            super(itemView);
            tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
            tvPricePerPiece = (TextView) itemView.findViewById(R.id.tvPricePerPiece);
            tvQuantity = (TextView) itemView.findViewById(R.id.tvQuantity);
            tvTotalPoints = (TextView) itemView.findViewById(R.id.tvTotalPoints);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tvOrderStatus);
            llRow = (LinearLayout) itemView.findViewById(R.id.llRow);
        }

    }

    public void setClickListener(OnOrderItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


}
