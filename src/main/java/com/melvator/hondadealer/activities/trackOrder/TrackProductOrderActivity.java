/*
 * Shows the tracking screen for one product line of an order. onCreate takes the product and order
 * beans passed as serializable intent extras. getIds binds the views and sets up the toolbar.
 * setListeners then fills the texts and image and colours a four-step progress track from the
 * item's status label, so it must run after getIds and after the extras have been read. Taps reach
 * onClick, which goes back, opens the courier tracking page or copies the AWB number to the
 * clipboard; the track and copy actions are wired only when the bean carries a courier URL or an
 * AWB.
 */
package com.melvator.hondadealer.activities.trackOrder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.Picasso;

public class TrackProductOrderActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_toolbar_title;
    private ImageView img_toolbar_back,ivProductImage,ivOrderConfirm,ivOrderConfirmDot,ivReadyForDispatch,
            ivReadyForDispatchDot,ivDispatched,ivDispatchedDot,ivDelivered;
    private TextView tvProductName,txt_order_id,txt_order_status,txt_order_date,tvPointsSpent,tvOrderConfirm,tvReadyForDispatch,
            tvDispatched,tvDelivered,tvTrackOrder,tvAWB,tvCopy;
    /**
     * Line item being tracked, taken from the "product_detail" extra; when the extra is missing it
     * stays null and setListeners leaves every view at its layout default.
     */
    private TrackOrderResponse.DataBean.ProductBean productBean;
    /**
     * Parent order from the "order_detail" extra; this screen reads only its order date.
     */
    private TrackOrderResponse.DataBean  orderBean;
    /**
     * Shared by both clipboard branches of onClick; each tap overwrites clip with a fresh
     * plain-text copy of the AWB.
     */
    ClipboardManager clipboard;
    ClipData clip;
    /**
     * Row holding the AWB text and copy button; it is made visible only once the status reaches
     * Dispatched or a later step.
     */
    private LinearLayout llAwb;

    /**
     * Looks up each view in the inflated layout and sets the toolbar to a back icon and a fixed
     * title. Only the back icon gets its listener here; the track and copy buttons are wired
     * conditionally in setListeners.
     */
    private void getIds() {
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        img_toolbar_back = (ImageView) findViewById(R.id.img_toolbar_icon);
        txt_toolbar_title.setText("Track Your Order");
        img_toolbar_back.setImageResource(R.drawable.backbtn);
        img_toolbar_back.setOnClickListener(this);
        ivProductImage = (ImageView) findViewById(R.id.ivProductImage);
        ivOrderConfirm = (ImageView) findViewById(R.id.ivOrderConfirm);
        ivOrderConfirmDot = (ImageView) findViewById(R.id.ivOrderConfirmDot);
        ivReadyForDispatch = (ImageView) findViewById(R.id.ivReadyForDispatch);
        ivReadyForDispatchDot = (ImageView) findViewById(R.id.ivReadyForDispatchDot);
        ivDispatched = (ImageView) findViewById(R.id.ivDispatched);
        ivDispatchedDot = (ImageView) findViewById(R.id.ivDispatchedDot);
        ivDelivered = (ImageView) findViewById(R.id.ivDelivered);
        llAwb = findViewById(R.id.llAwb);
        tvProductName = (TextView) findViewById(R.id.tvProductName);
        txt_order_id = findViewById(R.id.txt_order_id);
        txt_order_status = findViewById(R.id.txt_order_status);
        txt_order_date = findViewById(R.id.txt_order_date);
        tvPointsSpent = findViewById(R.id.tvPointsSpent);
        tvOrderConfirm = findViewById(R.id.tvOrderConfirm);
        tvReadyForDispatch = findViewById(R.id.tvReadyForDispatch);
        tvDispatched = findViewById(R.id.tvDispatched);
        tvDelivered = findViewById(R.id.tvDelivered);
        tvTrackOrder = findViewById(R.id.tvTrackOrder);
        tvAWB = findViewById(R.id.tvAWB);
        tvCopy = findViewById(R.id.tvCopy);
    }

    /**
     * Fills the screen from productBean and orderBean. Each field is null-checked on its own, so a
     * partly filled bean shows what it has and leaves the rest of the views untouched.
     */
    private void setListeners(){
        if (productBean !=null){
            if (productBean.getName()!=null){
                tvProductName.setText(productBean.getName());
            }
            if (productBean.getImage()!=null){
                // The image path from the bean is appended to the
                // RestEngineGenerator.PRODUCT_CATEGORY base, and Picasso loads the resulting
                // address into the product image view.
                Picasso.with(this).load(RestEngineGenerator.PRODUCT_CATEGORY+productBean.getImage())
                        .into(ivProductImage);
            }
            if (productBean.getItemPoints()!=null){
                // The points value and the word "Points" go on two lines, so "120" shows as "120"
                // above "Points".
                tvPointsSpent.setText(productBean.getItemPoints()+"\nPoints");
            }
            // The track button gets a listener only when the courier URL is non-empty, which keeps
            // onClick's tvTrackOrder case from reading a null URL.
            if (productBean.getCourier_url()!=null && !productBean.getCourier_url().isEmpty()){
                tvTrackOrder.setOnClickListener(this);
            }
            if (productBean.getAwb()!=null && !productBean.getAwb().isEmpty()){
                // Shows text such as "AWB No -AB123". The copy button is wired only here, so it
                // stays inert when there is no AWB.
                tvAWB.setText("AWB No -"+productBean.getAwb());
                tvCopy.setOnClickListener(this);
            }

            // The status label, compared case-insensitively, decides how much of the track turns
            // green. Each later status repeats the colouring of every earlier step, so
            // "Dispatched" greens the confirm, ready-for-dispatch and dispatched steps together
            // with their connecting dots. A label that matches none of the checks leaves the whole
            // track in its default look.
            if (productBean.getItemStatusLabel()!=null){
                if (productBean.getItemStatusLabel().equalsIgnoreCase("Confirmed")){
                    ivOrderConfirm.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvOrderConfirm.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    ivOrderConfirmDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
                }
                if (productBean.getItemStatusLabel().equalsIgnoreCase("Ready For Dispatch")){
                    ivOrderConfirm.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvOrderConfirm.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    ivOrderConfirmDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
                    ivReadyForDispatch.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvReadyForDispatch.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    ivReadyForDispatchDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
                }
                if (productBean.getItemStatusLabel().equalsIgnoreCase("Dispatched")){
                    ivOrderConfirm.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvOrderConfirm.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    ivOrderConfirmDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
                    ivReadyForDispatch.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvReadyForDispatch.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    ivReadyForDispatchDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
                    ivDispatched.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvDispatched.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    ivDispatchedDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
                    llAwb.setVisibility(View.VISIBLE);
                }
                // Three spellings count as the final step. The delivered step has no trailing dot,
                // so only its icon and text change, and the AWB row is shown just as for
                // Dispatched.
                if (productBean.getItemStatusLabel().equalsIgnoreCase("Delivered")||productBean.getItemStatusLabel().equalsIgnoreCase("Completed")
                        || productBean.getItemStatusLabel().equalsIgnoreCase("Complete")){
                    ivOrderConfirm.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvOrderConfirm.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    ivOrderConfirmDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
                    ivReadyForDispatch.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvReadyForDispatch.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    ivReadyForDispatchDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
                    ivDispatched.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvDispatched.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    ivDispatchedDot.setImageDrawable(getResources().getDrawable(R.drawable.dotted_green_border));
                    ivDelivered.setImageDrawable(getResources().getDrawable(R.drawable.button_hollow_geen));
                    tvDelivered.setTextColor(getResources().getColor(R.color.md_light_green_800));
                    llAwb.setVisibility(View.VISIBLE);
                }
            }
        }

        // Second pass over productBean for the header texts; the order date also needs orderBean
        // to be present.
        if (productBean !=null){
            if (productBean.getItemId()!=null) {
                txt_order_id.setText("Item Id: #" + productBean.getItemId());
            }

            if (productBean.getItemStatusLabel()!=null) {
                txt_order_status.setText("Order Status - " + productBean.getItemStatusLabel());
            }

            if (orderBean !=null && orderBean.getOrderDate()!=null) {
                // The raw order date is passed through Utility.changeTimeZoneMonthFromUTC before
                // it is shown after the "Order Date - " prefix.
                txt_order_date.setText("Order Date - " + Utility.changeTimeZoneMonthFromUTC(orderBean.getOrderDate()));
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_product_order);

        // Both extras are optional. A missing one leaves its field null, and setListeners checks
        // for that before reading it.
        if (getIntent()!=null){
            if (getIntent().getSerializableExtra("product_detail")!=null){
                productBean = (TrackOrderResponse.DataBean.ProductBean) getIntent().getSerializableExtra("product_detail");
            }
            if (getIntent().getSerializableExtra("order_detail")!=null){
                orderBean = (TrackOrderResponse.DataBean) getIntent().getSerializableExtra("order_detail");
            }
        }

        // getIds must come first, because setListeners writes into the views it finds.
        getIds();
        setListeners();
    }

    @Override
    public void onClick(View view) {
        Toast toast;
        switch (view.getId()){
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
            // This case is reachable only if setListeners attached the listener, which it does
            // only when the courier URL is non-empty.
            case R.id.tvTrackOrder:
                // trim removes surrounding whitespace, so " AB123 " is copied as "AB123". Without
                // an AWB only the courier page opens.
                if (productBean.getAwb() != null) {
                    clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip = ClipData.newPlainText("Message", productBean.getAwb().toString().trim());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this,"AWB number copied!",Toast.LENGTH_SHORT).show();
                }
                if( productBean.getCourier_url().toLowerCase().contains("http")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(productBean.getCourier_url()));
                    startActivity(i);
                }
                else {
                    Toast.makeText(this,"Incorrect url",Toast.LENGTH_SHORT).show();
                }
                break;
            // Copies the trimmed AWB as plain text under the label "Message", as the track case
            // does. It is reachable only when setListeners found a non-empty AWB.
            case R.id.tvCopy:
                clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip = ClipData.newPlainText("Message", productBean.getAwb().toString().trim());
                clipboard.setPrimaryClip(clip);
                toast=Toast.makeText(this,"AWB number copied!",Toast.LENGTH_SHORT);

                toast.show();

                break;
        }
    }
}
