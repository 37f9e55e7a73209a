/*
 * Lists the vehicles returned by a voucher validation as selectable rows. Each row shows engine,
 * frame, model and registration text plus an image loaded with Picasso, and the row whose id
 * matches the fragment's itemSelected is tinted. A tap requests a full rebind and forwards the
 * tapped position to the listener registered through setClickListner, which must be set before any
 * row is tapped.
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
import com.melvator.hondadealer.api.common.commonResponse.VoucherValidateResponse;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ValidateVoucherFragment;
import com.melvator.hondadealer.models.interfaces.OnItemClickListner;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ValidateVoucherVehicleAdapter extends RecyclerView.Adapter<ValidateVoucherVehicleAdapter.VehicleView>
{
    private Context context;
    private List<VoucherValidateResponse.DataBean.VehiclesBean> dataList ;
    private OnItemClickListner clickListner;
    private ValidateVoucherFragment fragment;

   /**
    * The fragment is read on every bind for its itemSelected field, which decides which row is
    * highlighted.
    */
   public  ValidateVoucherVehicleAdapter(List<VoucherValidateResponse.DataBean.VehiclesBean> list,Context context,ValidateVoucherFragment fragment)
    {
        this.dataList = list;
        this.context = context;
        this.fragment = fragment;
    }

    class VehicleView extends RecyclerView.ViewHolder
    {
        public TextView tvVehicleName,tvVehicleEngineNumber,tvVehicleFrameNumber,tvVehicleRegistrationNumber;
        public ImageView ivVehicleImage;
        private LinearLayout llInnerView;

        public VehicleView(View itemView)
        {
            super(itemView);
            tvVehicleName = (TextView)itemView.findViewById(R.id.tvVehicleName);
            tvVehicleEngineNumber = (TextView)itemView.findViewById(R.id.tvVehicleEngineNumber);
            tvVehicleFrameNumber = (TextView)itemView.findViewById(R.id.tvVehicleFrameNumber);
            tvVehicleRegistrationNumber = (TextView)itemView.findViewById(R.id.tvVehicleRegistrationNumber);
            ivVehicleImage = (ImageView)itemView.findViewById(R.id.ivVehicleImage);
            llInnerView = (LinearLayout)itemView.findViewById(R.id.llInnerView);
        }
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(VehicleView holder, final int position) {
        try{
            final VoucherValidateResponse.DataBean.VehiclesBean data = dataList.get(position);
            // Each text field is set in both branches so a recycled holder never shows a value
            // left from another vehicle; a null getVehicle() throws and is passed to
            // Utility.catchException.
            if (data.getVehicle().getEngineNumber() !=null)
                holder.tvVehicleEngineNumber.setText(data.getVehicle().getEngineNumber());
            else holder.tvVehicleEngineNumber.setText("");
            if (data.getVehicle().getFrameNumber() !=null)
                holder.tvVehicleFrameNumber.setText(data.getVehicle().getFrameNumber());
            else holder.tvVehicleFrameNumber.setText("");
            if (data.getVehicle().getModel() !=null)
                holder.tvVehicleName.setText(data.getVehicle().getModel());
            else holder.tvVehicleName.setText("");
            if (data.getVehicle().getRegistrationNumber() !=null)
                holder.tvVehicleRegistrationNumber.setText(""+data.getVehicle().getRegistrationNumber());
            else holder.tvVehicleRegistrationNumber.setText("");
            // The image path is appended to RestEngineGenerator.HOST_URL, and the same drawable is
            // shown while loading and on error.
            if (data.getVehicle().getImage() !=null)
                Picasso.with(context).load(RestEngineGenerator.HOST_URL+data.getVehicle().getImage()).placeholder(R.drawable.boardimage).error(R.drawable.boardimage).into(holder.ivVehicleImage);
            else {
                // Cancelling first stops a pending load started for this holder's previous row
                // from replacing the default image.
                Picasso.with(context).cancelRequest(holder.ivVehicleImage);
                holder.ivVehicleImage.setImageResource(R.drawable.boardimage);
            }
            // The id comparison ignores case, and a null itemSelected leaves every row white.
            if (fragment.itemSelected != null && data.getId().equalsIgnoreCase(fragment.itemSelected))
                holder.llInnerView.setBackgroundColor(context.getResources().getColor(R.color.md_red_100));
            else holder.llInnerView.setBackgroundColor(context.getResources().getColor(R.color.md_white_1000));
            holder.llInnerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rebind requested here runs on a later layout pass, so the highlight
                    // reflects whatever itemSelected holds by then, including changes made by the
                    // listener call that follows.
                    notifyDataSetChanged();
                    // position is the one captured at bind time. This click runs outside the try
                    // block, so clickListner must already be set.
                    clickListner.onRecyclerViewItemClicked(v.getId(),position,"SELECT");
                }
            });

        }catch (Exception e){
            Utility.catchException(e,context);
            e.printStackTrace();
        }
    }

    @Override
    public VehicleView onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vehicle, parent, false);
        return new VehicleView(v);
    }

    public void setClickListner(OnItemClickListner listner)
    {
        this.clickListner = listner;
    }
}
