/*
 * Lists track-order entries in a RecyclerView, one row per DataBean, showing the first product's
 * name, order date, bold underlined order id, status and points. Tapping a row toggles a nested
 * RecyclerView, which is filled with a TrackOrderProductAdapters built from that order's products.
 * The expanded state is kept on each DataBean through isClicked/setClicked, so onBindViewHolder
 * restores visibility when a row is bound again. Errors during binding are caught and passed to
 * Utility.catchException.
 */
package com.melvator.hondadealer.adapters.list_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse;
import com.melvator.hondadealer.models.interfaces.OnOrderItemClickListener;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class TrackOrderAdapters extends RecyclerView.Adapter<TrackOrderAdapters.MyOrdersView> {

    private List<TrackOrderResponse.DataBean> ordersBeans;
    /**
     * This is rebuilt on each expand, so it only holds the most recently expanded order's
     * products. Each nested RecyclerView keeps the adapter that was set on it.
     */
    private List<TrackOrderResponse.DataBean.ProductBean> ordersProductBeans;
    private OnOrderItemClickListener clickListener;
    private boolean isClicked = false;
    private TrackOrderProductAdapters trackOrderProductAdapters;
    private Context context;

    public TrackOrderAdapters(List<TrackOrderResponse.DataBean> ordersBeans, Context context) {
        this.ordersBeans = ordersBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return ordersBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(MyOrdersView holder, int position) {
        try {
            // Everything below runs inside one try. An exception partway through stops binding and
            // leaves the later fields untouched by this bind. Examples are an empty product list
            // at get(0) or a null order id.
            TrackOrderResponse.DataBean orderDetail = ordersBeans.get(position);

            // Only the first product names the row; the full product list appears when the row is
            // expanded.
            if (orderDetail.getProduct().get(0).getName() != null) {
                holder.tvOrderName.setText(orderDetail.getProduct().get(0).getName());
            }

            if (orderDetail.getOrderDate() != null) {
                holder.txt_order_date.setText("Order Date : " + Utility.changeTimeZoneMonthFromUTC(orderDetail.getOrderDate()));
            }

            String orderId = orderDetail.getOrderId();
            SpannableString spanString = new SpannableString(orderId);
            spanString.setSpan(new UnderlineSpan(), 0, orderId.length(), 0);
            holder.txt_order_id.setText(spanString);
            holder.txt_order_id.setTypeface(null, Typeface.BOLD);

            if (orderDetail.getOrderStatusLabel() != null) {
                holder.txt_order_status.setText("Order Status : " + orderDetail.getOrderStatusLabel());
            }

            // Any positive totalPrice is shown. Otherwise, for example, a totalPrice of 0 with a
            // totalPurchasePoint of 500 shows "Points : 500".
            if (orderDetail.getTotalPrice() > 0) {
                holder.tvPointsSpent.setText("Points : " + orderDetail.getTotalPrice());
            } else {
                holder.tvPointsSpent.setText("Points : " + orderDetail.getTotalPurchasePoint());
            }

            // Visibility comes from the bean's stored flag, so a rebind after scrolling keeps the
            // row expanded or collapsed as it was left.
            if (ordersBeans.get(position).isClicked()) {
                holder.rcTrackOrderList.setVisibility(View.VISIBLE);
            } else {
                holder.rcTrackOrderList.setVisibility(View.GONE);
            }

            holder.llRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This listener runs later, outside the try above, so exceptions thrown here
                    // do not reach Utility.catchException.
                    if (!ordersBeans.get(position).isClicked()) {
                        ordersBeans.get(position).setClicked(true);
                        holder.rcTrackOrderList.setVisibility(View.VISIBLE);
                        // The products are copied into a new list each time the row expands. A new
                        // nested adapter with a vertical LinearLayoutManager is attached,
                        // replacing any earlier one on this RecyclerView.
                        ordersProductBeans = new ArrayList<>();
                        ordersProductBeans.addAll(ordersBeans.get(position).getProduct());
                        trackOrderProductAdapters = new TrackOrderProductAdapters(ordersProductBeans, orderDetail, context);
                        holder.rcTrackOrderList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        holder.rcTrackOrderList.setItemAnimator(new DefaultItemAnimator());
                        holder.rcTrackOrderList.setAdapter(trackOrderProductAdapters);
                    } else {
                        // Collapsing only hides the nested list and clears the flag; the nested
                        // adapter stays attached.
                        ordersBeans.get(position).setClicked(false);
                        holder.rcTrackOrderList.setVisibility(View.GONE);
                    }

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
                .inflate(R.layout.track_orders_items,
                        parent,
                        false);
        return new MyOrdersView(view);
    }

    //  Stores and recycles views as they are scrolled off screen
    public class MyOrdersView extends RecyclerView.ViewHolder  {

        private TextView tvOrderName;
        private ImageView ivProductImage;
        private TextView txt_order_id;
        private TextView txt_order_date;
        private TextView tvPointsSpent;
        private TextView txt_order_status;
        private LinearLayout llRow;
        private RecyclerView rcTrackOrderList;

        /**
         * Looks up each child view once so binding does not repeat findViewById. Any id missing
         * from track_orders_items leaves its field null.
         */
        public MyOrdersView(View itemView) {
            super(itemView);
            tvOrderName = (TextView) itemView.findViewById(R.id.tvOrderName);
            ivProductImage = (ImageView) itemView.findViewById(R.id.ivProductImage);
            txt_order_id = (TextView) itemView.findViewById(R.id.txt_order_id);
            txt_order_date = (TextView) itemView.findViewById(R.id.txt_order_date);
            tvPointsSpent = (TextView) itemView.findViewById(R.id.tvPointsSpent);
            txt_order_status = (TextView) itemView.findViewById(R.id.txt_order_status);
            llRow = (LinearLayout) itemView.findViewById(R.id.llRow);
            rcTrackOrderList = (RecyclerView) itemView.findViewById(R.id.rcTrackOrderList);

        }

    }

    public void setClickListener(OnOrderItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


}
