/*
 * Lists customers from search results with name, round profile photo and a status line. Each row
 * is first cleared, then filled only when the result has a user: a loyalty record shows the
 * loyalty id and active badge for an active user, and otherwise an acknowledgement record shows
 * its id, the advisor id and a paid or payment-pending badge.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.SearchCustomerResponse;
import com.melvator.hondadealer.utils.CircleTransform;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ManageCustomerAdapter extends RecyclerView.Adapter<ManageCustomerAdapter.ManageCustomerViewHolder> {

    private Context context;
    /**
     * Shared with the caller; the count and the rows come straight from this list.
     */
    private List<SearchCustomerResponse> customersBeans;


    public ManageCustomerAdapter(Context context, List<SearchCustomerResponse> customersBeans) {
        this.context = context;
        this.customersBeans = customersBeans;


    }


    @Override
    public int getItemCount() {
        return customersBeans.size();
    }


    @Override
    public void onBindViewHolder(ManageCustomerViewHolder holder, int position) {
        SearchCustomerResponse searchCustomerBeans = customersBeans.get(position);

        // Rows are recycled, so clear whatever the previous binding showed.
        holder.txtName.setText("");
        // Cancelling the pending photo request keeps a slow download for the previous customer
        // from landing on this row.
        Picasso.with(context).cancelRequest(holder.roundImageView);
        holder.roundImageView.setImageResource(R.drawable.ic_profile_user);
        holder.txtLoyalityId.setText("");
        holder.txtAdvisorId.setText("");
        holder.lnr_active.setVisibility(View.GONE);
        holder.ivStatus.setImageDrawable(null);

        // Without a user the row stays in the cleared state above, even if loyalty or
        // acknowledgement data exist.
        if (searchCustomerBeans.getData().getUser() != null) {
            holder.txtName.setText(searchCustomerBeans.getData().getUser().getName());

            // The photo path is appended to RestEngineGenerator.HOST_URL; the default profile icon
            // shows while loading and on failure, and CircleTransform crops the result round.
            Picasso.with(context)
                    .load(RestEngineGenerator.HOST_URL + searchCustomerBeans.getData().getUser().getPhotoPath())
                    .error(R.drawable.ic_profile_user)
                    .placeholder(R.drawable.ic_profile_user)
                    .transform(new CircleTransform())
                    .into(holder.roundImageView);

            // Loyalty takes precedence: when present, the acknowledgement is ignored, and an
            // inactive user gets no id or badge.
            if (searchCustomerBeans.getData().getLoyalty() != null) {

                if (searchCustomerBeans.getData().getUser().isActive()) {
                    holder.lnr_active.setVisibility(View.VISIBLE);
                    // For example a loyalty id of 42 shows "Loyalty Id:- 42".
                    holder.txtLoyalityId.setText("Loyalty Id:- " + searchCustomerBeans.getData().getUser().getLoyaltyId());
                    holder.ivStatus.setVisibility(View.VISIBLE);
                    holder.ivStatus.setImageResource(R.drawable.active);
                }

            } else if (searchCustomerBeans.getData().getAcknowledgement() != null) {
                // Reuses the loyalty id field for the acknowledgement id, made visible explicitly.
                holder.txtLoyalityId.setVisibility(View.VISIBLE);
                holder.txtLoyalityId.setText("Acknowledgement Id:- " +
                        searchCustomerBeans.getData().getAcknowledgement().getAcknowledgementId());

                // The advisor id is prefixed with the R.string.advisorId text and skipped when
                // null.
                if (searchCustomerBeans.getData().getCustomer().getAdvisorId() != null) {
                    holder.txtAdvisorId.setText(context.getString(R.string.advisorId) + searchCustomerBeans.getData().getCustomer().getAdvisorId());
                }
                // Unpaid shows the paymentpending badge, and paid shows the same active badge as a
                // loyalty customer.
                if (!searchCustomerBeans.getData().getAcknowledgement().isPaid()) {
                    holder.ivStatus.setVisibility(View.VISIBLE);
                    holder.ivStatus.setImageResource(R.drawable.paymentpending);
                } else {
                    holder.ivStatus.setVisibility(View.VISIBLE);
                    holder.ivStatus.setImageResource(R.drawable.active);
                }
            }
        }

    }

    @Override
    public ManageCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.managecustomerlist, parent, false);
        return new ManageCustomerViewHolder(v);
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    class ManageCustomerViewHolder extends RecyclerView.ViewHolder {

        private ImageView roundImageView, ivStatus;
        private TextView txtLoyalityId, txtAdvisorId, txtName;
        private LinearLayout lnr_active, lnr_pendings;

        private ManageCustomerViewHolder(View itemView) {
            super(itemView);

            roundImageView = (ImageView) itemView.findViewById(R.id.img_manage_customer);
            txtLoyalityId = (TextView) itemView.findViewById(R.id.txt_customer_loyality_id);
            txtAdvisorId = (TextView) itemView.findViewById(R.id.txt_customer_advisor_id);
            txtName = (TextView) itemView.findViewById(R.id.txt_customer_name);
            lnr_active = (LinearLayout) itemView.findViewById(R.id.lnr_customer_active);
            lnr_pendings = (LinearLayout) itemView.findViewById(R.id.lnr_customer_payment_pending);
            ivStatus = (ImageView) itemView.findViewById(R.id.ivStatus);
        }
    }

}
