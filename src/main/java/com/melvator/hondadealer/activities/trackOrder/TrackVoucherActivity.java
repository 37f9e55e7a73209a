/*
 * Shows the tracking screen for a voucher order line. onCreate reads the product and order beans
 * from serializable intent extras, binds the views through getIds and attaches the click
 * listeners. It then fills in the name, image, quantity and points and colours a three-step
 * progress track from the item's status label. The "show my vouchers" button opens
 * VoucherDetailActivity with the item id, but only once the status is Complete or Delivered;
 * before that it only shows a toast.
 */
package com.melvator.hondadealer.activities.trackOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class TrackVoucherActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_toolbar_title;
    private ImageView img_toolbar_back,ivVoucherImage,ivOrderConfirm,ivOrderConfirmDot,ivProcessing,ivProcessingDot,
            ivDelivered;
    private TextView tvProductName,tvPricePerVoucher,tvQuantity,tvPointsSpent,tvOrderConfirm,tvProcessing,tvDelivered,
            tvShowMyVouchers;
    /**
     * Voucher line from the "product_detail" extra; onCreate reads its fields directly once the
     * views are bound.
     */
    private TrackOrderResponse.DataBean.ProductBean productBean;
    private TrackOrderResponse.DataBean orderBean;

    /**
     * Binds the views and shows the back icon under a fixed "Track Voucher" title; the listeners
     * are attached separately in setListeners.
     */
    private void getIds() {
        txt_toolbar_title=(TextView)findViewById(R.id.txt_toolbar_title);
        img_toolbar_back=(ImageView)findViewById(R.id.img_toolbar_icon);
        img_toolbar_back.setImageDrawable(getResources().getDrawable(R.drawable.backbtn));
        img_toolbar_back.setVisibility(View.VISIBLE);
        txt_toolbar_title.setText("Track Voucher");
        tvShowMyVouchers=findViewById(R.id.tvShowMyVouchers);
        tvProductName=findViewById(R.id.tvProductName);
        tvPricePerVoucher=findViewById(R.id.tvPricePerVoucher);
        tvQuantity=findViewById(R.id.tvQuantity);
        tvPointsSpent=findViewById(R.id.tvPointsSpent);
        tvOrderConfirm=findViewById(R.id.tvOrderConfirm);
        tvProcessing=findViewById(R.id.tvProcessing);
        ivVoucherImage=findViewById(R.id.ivVoucherImage);
        ivOrderConfirm=findViewById(R.id.ivOrderConfirm);
        ivOrderConfirmDot=findViewById(R.id.ivOrderConfirmDot);
        ivProcessing=findViewById(R.id.ivProcessing);
        ivProcessingDot=findViewById(R.id.ivProcessingDot);
        ivDelivered=findViewById(R.id.ivDelivered);
        tvDelivered=findViewById(R.id.tvDelivered);

    }

    /**
     * Both listeners are attached unconditionally. Whether the voucher button actually navigates
     * is decided later in onClick from the status.
     */
    private void setListeners(){
        img_toolbar_back.setOnClickListener(this);
        tvShowMyVouchers.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_voucher);
        if (getIntent()!=null){
            if (getIntent().getSerializableExtra("product_detail")!=null){
                productBean = (TrackOrderResponse.DataBean.ProductBean) getIntent().getSerializableExtra("product_detail");
            }
            if (getIntent().getSerializableExtra("order_detail")!=null){
                orderBean = (TrackOrderResponse.DataBean) getIntent().getSerializableExtra("order_detail");
            }
        }
        // The views must be bound before the listeners are set and before the field filling below
        // writes into them.
        getIds();
        setListeners();

        if (productBean.getName()!=null){
            tvProductName.setText(productBean.getName());
        }
        if (productBean.getImage()!=null){
            Picasso.with(this).load(RestEngineGenerator.PRODUCT_CATEGORY+productBean.getImage())
                    .into(ivVoucherImage);
        }
        if (productBean.getQty()!=null){
            // The quantity arrives as text and is parsed as a double, and DecimalFormat "#" prints
            // it without decimals, so "2.0" becomes "Quantity:- 2". A non-numeric string makes the
            // parse throw.
            double d = Double.valueOf(productBean.getQty());
            String strVal = new DecimalFormat("#").format(d);
            tvQuantity.setText("Quantity:- "+strVal);
        }
        if (productBean.getPurchasePoint()!=null){
            tvPricePerVoucher.setText("Points per voucher:- "+productBean.getPurchasePoint());
        }

        // Total points are the per-voucher points times the quantity, rounded to a whole number by
        // DecimalFormat "#". For example, "150" and "2.0" give 300.0, which shows as "Total
        // Points" above "300". Halves round to even, so 12.5 shows as "12".
        if (productBean.getPurchasePoint()!=null && productBean.getQty()!=null){
            double point,qty;
            point=Double.parseDouble(productBean.getPurchasePoint());
            qty=Double.parseDouble(productBean.getQty());
            double gTotal=point*qty;
            String strVal = new DecimalFormat("#").format(gTotal);
            tvPointsSpent.setText("Total Points\n"+strVal);
        }

        // Confirmed colours only the confirm step.
        if (productBean.getItemStatusLabel().equalsIgnoreCase("Confirmed")){
            ivOrderConfirm.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
            ivOrderConfirmDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
            tvOrderConfirm.setTextColor(getResources().getColor(R.color.md_light_green_800));
        }
        // Processing colours both the confirm and the processing steps.
        if (productBean.getItemStatusLabel().equalsIgnoreCase("Processing")){
            ivOrderConfirm.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
            ivOrderConfirmDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
            tvOrderConfirm.setTextColor(getResources().getColor(R.color.md_light_green_800));
            ivProcessing.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
            ivProcessingDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
            tvProcessing.setTextColor(getResources().getColor(R.color.md_light_green_800));

        }
        // Complete and Delivered turn all three steps green and also give the voucher button the
        // green outline. These are the same two statuses that onClick accepts for opening the
        // voucher details.
        if (productBean.getItemStatusLabel().equalsIgnoreCase("Complete") || productBean.getItemStatusLabel().equalsIgnoreCase("Delivered")){
            ivOrderConfirm.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
            ivOrderConfirmDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
            tvOrderConfirm.setTextColor(getResources().getColor(R.color.md_light_green_800));
            ivProcessing.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
            ivProcessingDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
            tvProcessing.setTextColor(getResources().getColor(R.color.md_light_green_800));
            ivDelivered.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
            tvDelivered.setTextColor(getResources().getColor(R.color.md_light_green_800));
            tvShowMyVouchers.setBackground(getResources().getDrawable(R.drawable.button_hollow_geen));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
            case R.id.tvShowMyVouchers:
              //  Check for delivered order status
                if (productBean.getItemStatusLabel().equalsIgnoreCase("Complete") || productBean.getItemStatusLabel().equalsIgnoreCase("Delivered")){
                    // The item id travels as "voucher_id". VoucherDetailActivity reads it as a
                    // String and finishes straight away if it is empty.
                    Intent intent=new Intent(TrackVoucherActivity.this,VoucherDetailActivity.class);
                    intent.putExtra("voucher_id",productBean.getItemId());
                    startActivity(intent);
                }
                else {
                    // Any other status, including Confirmed and Processing, gets this long toast
                    // and the user stays on this screen.
                    Toast.makeText(this, "You are not able to show voucher till it gets delivered.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
