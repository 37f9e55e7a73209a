/*
 * Shows one reward product and lets the dealer add it to the cart once the terms box is ticked and
 * the redemption window is open. onCreate reads the "CartItemId" extra and requests the product
 * detail. That callback fills the views and then requests the redemption status, whose callback
 * stores whether the window is open and when it next opens. The redeem button checks the terms
 * flag, then the window flag, before sending the SKU shown on screen to the cart API. Each request
 * records itself in lastApiRequest so a token refresh can replay it, and the checkbox state is
 * mirrored in GlobalValues and re-applied in onResume.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.TermsAndConditions;
import com.melvator.hondadealer.api.common.callbacks.AddCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.AddToCartApi;
import com.melvator.hondadealer.api.common.commonController.RewardProductDetailApi;
import com.melvator.hondadealer.api.common.commonResponse.AddToCartResponse;
import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogDetailResponse;
import com.melvator.hondadealer.api.common.commonResponse.ProductCatalogResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerRedemptionStatusApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.RedemptionStatusCallback;
import com.melvator.hondadealer.api.dealer.dealerResponse.RedemptionStatusResponse;
import com.melvator.hondadealer.models.interfaces.ProductCatalogCallback;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.Picasso;

public class RewardsDetailsActivity extends AppCompatActivity implements
        View.OnClickListener, ProductCatalogCallback, AddCartCallback, RefreshTokenCallback, RedemptionStatusCallback {

    private TextView txt_toolbar_title;
    private ImageView img_toolbar_back;

    @BindView(R.id.img_reward_detail)
    ImageView ivRewardDetail;
    @BindView(R.id.txt_reward_brand)
    TextView tvRewardName;
    @BindView(R.id.txt_brand_name)
    TextView tvBrandName;
    @BindView(R.id.txt_product_code)
    TextView tvProductCode;
    @BindView(R.id.txt_valid_upto)
    TextView tvVaildUpto;
    @BindView(R.id.txt_point)
    TextView tvPoint;
    @BindView(R.id.txt_points_low)
    TextView tvPointLow;
    @BindView(R.id.txt_product_detail)
    TextView tvProductDetail;
    @BindView(R.id.txt_weight)
    TextView tvWeight;
    @BindView(R.id.txt_height)
    TextView tvHeight;
    @BindView(R.id.cb_terms)
    CheckBox cbTerms;
    @BindView(R.id.txt_TandC)
    TextView tvTermsCondition;
    @BindView(R.id.action_add_cart)
    Button btnReedemPoint;

    Unbinder unbinder;

    /**
     * Mirrors the terms checkbox. onClick refuses to redeem while it is false.
     */
    private boolean isActive = false;
    /**
     * UTC date string from the redemption status response. While it is empty, the generic
     * "currently closed" message is chosen instead of a dated one.
     */
    private String nextRedemptionDate = "";
    /**
     * Stays false until onRedemptionStatusSuccess sets it, so a redeem tap before the status
     * arrives shows the closed-window dialog.
     */
    private boolean isRewardWindowOpen;
    /**
     * Request to replay after a token refresh. Each ApiRequests value is replayed in
     * onRefreshTokenSuccess.
     */
    ApiRequests lastApiRequest;

    enum ApiRequests {
        AddToCartApi,RewardProductDetailApi,RedemptionStatusApi
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.logCustomView(this, "Rewards Detail");
        setContentView(R.layout.activity_rewards_details);
        // Binding must run before viewBindings, because btnReedemPoint is only filled by
        // ButterKnife and viewBindings sets a listener on it.
        unbinder = ButterKnife.bind(this);
        try {
            viewBindings();
            if (getIntent() != null) {
                // When the extra is absent this is null, and null is passed on to the detail
                // request unchanged.
                String cartItemId = getIntent().getStringExtra("CartItemId");
                getRewardDetail(cartItemId);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    private void viewBindings() {
        try {
            txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
            cbTerms = (CheckBox) findViewById(R.id.cb_terms);
            tvTermsCondition = (TextView) findViewById(R.id.txt_TandC);
            txt_toolbar_title.setText("Reward Details");
            txt_toolbar_title.setTypeface(txt_toolbar_title.getTypeface(),
                    Typeface.BOLD);

            img_toolbar_back = (ImageView) findViewById(R.id.img_toolbar_icon);
            img_toolbar_back.setImageResource(R.drawable.backbtn);
            img_toolbar_back.setOnClickListener(this);

            SpannableString content = new SpannableString("Accept T&C and Privacy Policy");
            // Index 6 is just past "Accept ", so "T&C and Privacy Policy" is drawn red and "Accept
            // " keeps the default colour.
            content.setSpan(new ForegroundColorSpan(Color.RED), 6, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTermsCondition.setText(content);

            tvTermsCondition.setOnClickListener(this);

            // Fires on user taps and also on setChecked in setTermsAndCondition when the state
            // actually changes. This keeps isActive, the global flag and the button fade in step.
            cbTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    isActive = b;
                    GlobalValues.setTermsCondition(isActive);
                    buttonEnable(isActive);
                }
            });


            btnReedemPoint.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs after onCreate and on every return to this screen, so the checkbox follows
            // whatever GlobalValues holds at that moment.
            setTermsAndCondition();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears the shared flag so the next reward detail screen starts with the terms
            // unticked.
            GlobalValues.setTermsCondition(false);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }


    private void setTermsAndCondition() {
        try {
            if (GlobalValues.isTermsCondition()) {
                cbTerms.setChecked(true);
            } else {
                cbTerms.setChecked(false);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_toolbar_icon:
                onBackPressed();
                break;

            case R.id.action_add_cart:
                // Terms are checked before the window. With terms unticked only the toast appears,
                // even if the window is closed.
                if (isActive) {
                    if(isRewardWindowOpen){
                        addToCart();
                    }else{
                        // With an empty date the fixed closed message is shown; otherwise the date
                        // is passed through Utility.changeTimeZoneMonthFromUTC and placed in the
                        // message.
                        Utility.showMessageDialog( TextUtils.isEmpty( nextRedemptionDate )?"Redemption Window is currently closed.":
                                        "Next Redemption window will be open on "+ Utility.changeTimeZoneMonthFromUTC(nextRedemptionDate) +"\n\n Earn More Redeem Big!",
                                "Alert!!", this);
                    }

                } else {
                    Toast.makeText(this, "Accept Terms & Conditions", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.txt_TandC:
                Intent i = new Intent(this, TermsAndConditions.class);
                // Tells the terms screen which flow opened it.
                i.putExtra("comingFrom", "Rewards");
                startActivity(i);
                break;

        }
    }

    private void buttonEnable(boolean enable) {
        // Only fades the button to 40% opacity. The button stays clickable, and onClick enforces
        // the terms rule.
        btnReedemPoint.setAlpha(enable ? 1 : 0.4f);
    }

    public void getRewardDetail(String cardItemID) {
        try {
            // Set before the call so onRefreshTokenSuccess knows to re-request the detail.
            lastApiRequest = ApiRequests.RewardProductDetailApi;
            RewardProductDetailApi productCatalogsApi = new RewardProductDetailApi(this, this);
            productCatalogsApi.getProductCatalogsDetail(cardItemID);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }


    @Override
    public void onProductCatalogDetailUpdate(ProductCatalogDetailResponse model) {
        try {

            // If data is null nothing is filled and the status request is never made, so the
            // window flag stays false.
            if (model.getData() != null) {


                if (model.getData().getImage() != null) {

                    // The image URL is RestEngineGenerator.PRODUCT_CATEGORY followed by the image
                    // path. The placeholder shows while loading and on error.
                    Picasso.with(this)
                            .load(RestEngineGenerator.PRODUCT_CATEGORY + model.getData().getImage())
                            .placeholder(R.drawable.dashboardplaceholder)
                            .error(R.drawable.dashboardplaceholder)
                            .into(ivRewardDetail);
                }
                if (model.getData().getName() != null) {
                    tvRewardName.setText(model.getData().getName());
                }
                if (model.getData().getBrand() != null && model.getData().getBrand().getName() != null) {
                    tvBrandName.setText(model.getData().getBrand().getName());
                }
                if (model.getData().getSku() != null) {
                    // addToCart later reads this text back, so the displayed SKU is the value sent
                    // to the cart.
                    tvProductCode.setText(model.getData().getSku());
                }
                if (model.getData().getPurchasePoint() != null) {
                    // For example, a purchase point of 500 shows as "500 Points".
                    tvPoint.setText(model.getData().getPurchasePoint() +" Points" );
                }
                if (model.getData().getDescription() != null) {
                    // The description is parsed as HTML, so tags in it become formatting rather
                    // than literal text.
                    tvProductDetail.setText(Html.fromHtml(model.getData().getDescription()) );
                }else{
                    tvProductDetail.setText("No description available for this product." );
                }
                // With a weight, both rows show, but height always reads "Not Available". Without
                // one, both rows are hidden.
                if (model.getData().getWeight() != null) {
                    tvWeight.setText("Weight : "+ model.getData().getWeight() + " kg");
                    tvHeight.setText("Height : Not Available");
                }else{
                    tvWeight.setVisibility( View.GONE );
                    tvHeight.setVisibility( View.GONE );
                }
                if (model.getData().getNews_to_date() != null) {
                    tvVaildUpto.setText(model.getData().getNews_to_date());
                }

                // The status is requested only after the detail has loaded. This chains the two
                // calls and moves lastApiRequest on to RedemptionStatusApi.
                getRedemptionStatus();

            }
        } catch (Exception ex) {
            Utility.catchException(ex, this);
            ex.printStackTrace();
        }
    }

    public void getRedemptionStatus() {
        try {
            lastApiRequest = ApiRequests.RedemptionStatusApi;
            DealerRedemptionStatusApi redemptionStatusApi = new DealerRedemptionStatusApi(this, this);
            redemptionStatusApi.getRedemptionStatusApi();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onRedemptionStatusSuccess(RedemptionStatusResponse model) {
        // A null data block leaves the previous flag and date as they were.
        if (model.getData() != null) {
            isRewardWindowOpen = model.getData().isRedemption_status();
            nextRedemptionDate = model.getData().getNext_redemption_start_date();

            // The closed dialog appears once here on load, and again on each redeem tap through
            // onClick.
            if (!isRewardWindowOpen){ //if reedemption window closed
                Utility.showMessageDialog( TextUtils.isEmpty( nextRedemptionDate )?"Redemption Window is currently closed.":
                                "Next Redemption window will be open on "+ Utility.changeTimeZoneMonthFromUTC(nextRedemptionDate) +"\n\n Earn More Redeem Big!",
                        "Alert!!", this);
            }

        }
    }

    /**
     * Required by ProductCatalogCallback; this screen never uses the catalog list.
     */
    @Override
    public void onProductCatalogUpdate(ProductCatalogResponse model) {

    }
    private void addToCart() {
        try {
            lastApiRequest = ApiRequests.AddToCartApi;
            AddToCartApi addToCartApi = new AddToCartApi(this);
            // Sends the trimmed SKU from tvProductCode with a quantity of "1".
            addToCartApi.addTOCart(tvProductCode.getText().toString().trim(), "1");

        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }


    @Override
    public void onAddToCartUpdate(AddToCartResponse model) {

        try {
            // Any non-null response counts as success: the event is logged and MyOrderDetail is
            // opened.
            if (model != null) {
                Utility.logCustomView(this, "Add To Cart");
                startActivity(new Intent(this, MyOrderDetail.class));
            }
        } catch (Exception ex) {
            Utility.catchException(ex, this);
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 model) {

        if (model != null) {

            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
                sharedPrefManager.setAuthRefreshToken(model.getRefresh_token());
                // The new access token is stored with a "Bearer " prefix, so later requests read
                // it ready to use as an auth header.
                sharedPrefManager.setAuthToken("Bearer " + model.getToken());
                // Replays whichever request was last started. For example, if the status call
                // triggered the refresh, only getRedemptionStatus runs again.
                if (lastApiRequest == ApiRequests.AddToCartApi) {
                    addToCart();
                }else if (lastApiRequest == ApiRequests.RewardProductDetailApi) {
                    if(getIntent() != null){
                        // Re-reads the extra instead of keeping the id in a field.
                        getRewardDetail( getIntent().getStringExtra("CartItemId") );
                    }
                }else if (lastApiRequest == ApiRequests.RedemptionStatusApi) {
                    getRedemptionStatus();
                }

            } catch (Exception e) {
                Utility.catchException(e, this);
                e.printStackTrace();
            }
        }

    }

    /**
     * Empty, so a failed refresh leaves the screen as it was, with no retry.
     */
    @Override
    public void onRefreshTokenFailed(String msg) {

    }

}
