/*
 * Binds a user's orders to rows showing the first product's name and round image, the order id, a
 * converted order date, the status and the points spent. Tapping a row passes the order id,
 * converted date, first product name and bind position to the listener set through
 * setClickListener, if any. Errors while binding, such as an order with no products, are caught
 * and reported through Utility.catchException.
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
import com.melvator.hondadealer.api.common.commonResponse.MyOrderResponse;
import com.melvator.hondadealer.models.interfaces.OnOrderItemClickListener;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.CircleTransform;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyOrderAdapters extends RecyclerView.Adapter<MyOrderAdapters.MyOrdersView> {

    private Context context;
    private List<MyOrderResponse.DataBean> ordersBeans;
    /**
     * Optional; taps are ignored until setClickListener supplies one.
     */
    private OnOrderItemClickListener clickListener;

    public MyOrderAdapters(List<MyOrderResponse.DataBean> ordersBeans, Context context) {
        this.ordersBeans = ordersBeans;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return ordersBeans.size();
    }


    @Override
    public void onBindViewHolder(final MyOrdersView holder, final int position) {

        try {

            // Every product field below reads index 0, so only the first product of an order is
            // shown; an empty product list throws at the first get(0) and the rest of the row is
            // not bound.
            final MyOrderResponse.DataBean orderBeans = ordersBeans.get(position);

            if (orderBeans.getProduct().get(0).getName() != null) {
                holder.tvOrderName.setText(orderBeans.getProduct().get(0).getName());
            }

            if (orderBeans.getProduct().get(0).getImage() != null) {
                // The image path is appended to RestEngineGenerator.PRODUCT_CATEGORY and cropped
                // round by CircleTransform.
                Picasso.with(context)
                        .load(RestEngineGenerator.PRODUCT_CATEGORY + orderBeans.getProduct().get(0).getImage())
                        .transform(new CircleTransform())
                        .into(holder.ivProductImage);
            } else {
                // Cancelling and clearing stop a recycled row from showing the previous order's
                // image.
                Picasso.with(context).cancelRequest(holder.ivProductImage);
                holder.ivProductImage.setImageDrawable(null);
            }

            if (orderBeans.getOrderDate() != null) {
                // The raw date is passed through Utility.changeTimeZoneFromUTC before display, and
                // the same conversion is repeated when the row is tapped.
                holder.txt_order_date.setText(Utility.changeTimeZoneFromUTC(orderBeans.getOrderDate()));
            }

            holder.txt_order_id.setText("OrderId #" + orderBeans.getOrderId());

            if (orderBeans.getOrderStatus() !=null) {
                holder.txt_order_status.setText("Order Status:-" + orderBeans.getOrderStatus());
            }

            // totalPrice is used when positive, otherwise totalPurchasePoint; e.g. totalPrice 0
            // and totalPurchasePoint 250 show "250" above "points", since the text contains a line
            // break.
            if(orderBeans.getTotalPrice()>0){
                holder.tvPointsSpent.setText(orderBeans.getTotalPrice() + "\n points");
            } else {
                holder.tvPointsSpent.setText(orderBeans.getTotalPurchasePoint() + "\n points");
            }

            holder.llRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the bind-time index captured in this listener.
                    if (clickListener != null)
                        clickListener.onItemClick(orderBeans.getOrderId(),Utility.changeTimeZoneFromUTC(orderBeans.getOrderDate()),
                                orderBeans.getProduct().get(0).getName(),position);
                }
            });

        } catch (Exception ex) {
            Utility.catchException(ex, context);
            ex.printStackTrace();
        }


    }

    @Override
    public MyOrdersView onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_orders_items, parent, false);
        return new MyOrdersView(v);
    }


    public void setClickListener(OnOrderItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class MyOrdersView extends RecyclerView.ViewHolder {

        private TextView tvOrderName, txt_order_id,
                txt_order_date,
                tvPointsSpent,
                txt_order_status;
        private ImageView ivProductImage;
        private LinearLayout llRow;


        public MyOrdersView(View itemView) {
            super(itemView);

            tvOrderName = (TextView) itemView.findViewById(R.id.tvOrderName);
            ivProductImage = (ImageView) itemView.findViewById(R.id.ivProductImage);
            txt_order_id = (TextView) itemView.findViewById(R.id.txt_order_id);
            txt_order_date = (TextView) itemView.findViewById(R.id.txt_order_date);
            tvPointsSpent = (TextView) itemView.findViewById(R.id.tvPointsSpent);
            txt_order_status = (TextView) itemView.findViewById(R.id.txt_order_status);
            llRow = (LinearLayout) itemView.findViewById(R.id.llRow);

        }
    }
}
