/*
 * Dealer dashboard screen. On every resume it reports the installed version name to an update
 * check. When GlobalValues.netState is set it fetches the dealer profile; otherwise it fills the
 * header from values cached in shared preferences. A successful fetch renders the header and
 * writes the same values back under the keys the offline branch reads, so both paths must keep
 * their key names in step. Taps on the four tiles, the add-credit text and the logo open other
 * screens through the host activity, which must be a DashBoardDealerActivity implementing
 * ActivityMessanger. A forced update reported by the server raises a dialog that back presses
 * can't close.
 */
package com.melvator.hondadealer.fragments.dealer.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.payment.AddToWalletNewActivity;
import com.melvator.hondadealer.api.common.callbacks.AppUpdateCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.UserInfoCallback;
import com.melvator.hondadealer.api.common.commonController.AppUpdateApi;
import com.melvator.hondadealer.api.common.commonController.UserInfoApi;
import com.melvator.hondadealer.api.common.commonRequest.AppUpdateRequest;
import com.melvator.hondadealer.api.common.commonResponse.AppUpdateResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.fragments.common.customer.ManageCustomers;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyPointsFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NewsAndEvent;
import com.melvator.hondadealer.fragments.common.dashboardFragments.WebViewFragment;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.CircleTransform;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The fragment is its own click listener and passes itself as the user-info, refresh-token and
 * app-update callback to the requests it starts, so their results come back to the methods below.
 */
public class DealerHome extends Fragment implements View.OnClickListener, UserInfoCallback, RefreshTokenCallback, AppUpdateCallback {

    private ImageView ivMelvaTor;
    private DashBoardDealerActivity actMain;
    private TextView txt_add_credit;
    /**
     * Set from the host in onResume. The click and user-info handlers use it to push fragments and
     * update the drawer and toolbar, so they rely on onResume having run first.
     */
    private ActivityMessanger activityMessanger;
    /**
     * Captured in onResume rather than onAttach, so it is null until the first resume; the API
     * objects, preference reads and Picasso loads all use it.
     */
    private Activity activity;
    private UserInfoApi userInfoApi;
    private ImageView dealerProfile;
    private TextView txt_dealer_name;
    private TextView txt_dealer_id;
    private TextView txt_dealer_joining_date;
    private RelativeLayout rlManageAdvisor, rlMyScorecard, rlNews, rlRewards;
    private TextView txt_dealer_points;
    private TextView txt_dealer_wallet;
    private SharedPrefManager sharedPrefManager;
    /**
     * Holds whatever getAuthToken returns. onRefreshTokenSuccess stores the value with a "Bearer "
     * prefix before reading it back here.
     */
    private String token;
    /**
     * Installed versionName, or null when the package lookup fails; either way it is sent
     * unchanged in the update request.
     */
    private String version;

    public DealerHome() {
        // Required empty public constructor
    }

    /**
     * Shows the update prompt with the version name passed in. setCancelable(false) stops back
     * presses and outside taps from closing it, so one of the three buttons is the only way out,
     * and each of them dismisses it.
     */
    private void showCustomDialogUpdateApp(Activity activity, String version_name) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_app);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        TextView version = (TextView) dialog.findViewById(R.id.version_name);
        version.setText(version_name);
        TextView update = (TextView) dialog.findViewById(R.id.update);
        TextView dismiss = (TextView) dialog.findViewById(R.id.dismiss);
        TextView dontShowAgain = (TextView) dialog.findViewById(R.id.dontShowAgain);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A generic VIEW intent opens the store listing. The fragment's own startActivity
                // is used, so the fragment must still be attached when the button is tapped.
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=com.melvator.hondadealer"));
                startActivity(viewIntent);
                dialog.dismiss();
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dontShowAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Looks up every view the fragment touches. onViewCreated attaches listeners to six of them
     * and the user-info handlers write into the rest, so an id missing from dealer_dashboard_home
     * leaves a null field here that fails on first use.
     */
    private void viewBindings(View view) {

        dealerProfile = view.findViewById(R.id.img_dealer_profile);
        ivMelvaTor = view.findViewById(R.id.ivMelvaTor);
        txt_dealer_name = view.findViewById(R.id.txt_dealer_name_home);
        txt_dealer_id = view.findViewById(R.id.txt_dealer_home_id);
        rlManageAdvisor = view.findViewById(R.id.rl_dealer_manage_customer);
        rlMyScorecard = view.findViewById(R.id.rl_dealer_myscorecard);
        rlNews = view.findViewById(R.id.rl_dealer_news);
        rlRewards = view.findViewById(R.id.rl_dealer_myrewards);
        txt_dealer_points = view.findViewById(R.id.txt_dealer_points);
        txt_dealer_wallet = view.findViewById(R.id.txt_dealer_wallet_bal);
        txt_add_credit = view.findViewById(R.id.txt_dealer_home_add_credit);
        txt_dealer_joining_date = view.findViewById(R.id.txt_dealer_joining_date);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Routes taps by view id. Add credit starts the wallet activity, the four tiles push new
     * fragments through the host, and the logo opens the dealer about page only while
     * GlobalValues.netState reports a connection. Any exception is passed to
     * Utility.catchException instead of crashing the screen.
     */
    @Override
    public void onClick(View v) {
        try {
            Intent intent;
            switch (v.getId()) {
                case R.id.txt_dealer_home_add_credit:
                    intent = new Intent(activity, AddToWalletNewActivity.class);
                    activity.startActivity(intent);
                    break;
                case R.id.rl_dealer_myscorecard:
                    activityMessanger.addFragment(new MyPointsFragment());
                    break;
                case R.id.rl_dealer_manage_customer:
                    activityMessanger.addFragment(new ManageCustomers());
                    break;
                case R.id.rl_dealer_myrewards:
                    activityMessanger.addFragment(new Rewards());
                    break;

                case R.id.rl_dealer_news:
                    activityMessanger.addFragment(new NewsAndEvent());
                    break;
                case R.id.ivMelvaTor:
                    if (GlobalValues.netState) {

                        Bundle bundle = new Bundle();
                        // The page address travels to the web view fragment as the "url" string
                        // argument.
                        bundle.putString("url", RestEngineGenerator.ABOUT_US_URL_DEALER);
                        WebViewFragment fragobj = new WebViewFragment();
                        fragobj.setArguments(bundle);
                        activityMessanger.addFragment(fragobj);
                    } else {
                        Snackbar.make(ivMelvaTor, "No Internet", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so its fields survive rotation while
        // the views are rebuilt through onCreateView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dealer_dashboard_home, container, false);
        // A lookup failure is reported through Utility.catchException, and the inflated view is
        // still returned.
        try {
            viewBindings(view);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshTokenFailed(String error) {
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        // A null response is ignored. Otherwise the method stores the new refresh token and the
        // access token with a "Bearer " prefix, then reads the header back so the retried
        // user-info call uses exactly the stored value.
        if (response != null) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + response.getToken());
                token = sharedPrefManager.getAuthToken();
                // This fragment is passed as both the user-info and the refresh callback, so the
                // retry's results return to this class.
                userInfoApi = new UserInfoApi(activity, this, this);
                userInfoApi.getUserInfo(token);
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    /**
     * Runs on every return to the screen. It rebinds the host references and reloads the token,
     * then sends the update check before branching on connectivity, so the check goes out whether
     * or not netState is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {

            activity = getActivity();
            // Both casts throw ClassCastException for any other host. The outer catch reports it,
            // and the header stays unfilled.
            actMain = (DashBoardDealerActivity) activity;
            activityMessanger = (ActivityMessanger) activity;
            sharedPrefManager = new SharedPrefManager(activity);
            token = new SharedPrefManager(activity).getAuthToken();

            // Reset first so that a failed lookup sends null rather than the previous value.
            version = null;
            try {
                version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            AppUpdateApi appUpdateApi = new AppUpdateApi(activity, this);
            AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
            appUpdateRequest.setApplication("dealer");
            appUpdateRequest.setPlatform("android");
            appUpdateRequest.setVersion(version);
            appUpdateApi.updateApp(appUpdateRequest);

            // Online: the callbacks fill the header and refresh the cache.
            if (GlobalValues.netState) {
                userInfoApi = new UserInfoApi(activity, this, this);
                userInfoApi.getUserInfo(token);
            } else {
                // Offline: shows the values last cached by onUserInfoSuccess. The points line
                // reads "wallet", which holds the points total, and the balance line reads
                // "wallet_recharge".
                txt_dealer_name.setText(sharedPrefManager.getStringvalue(activity, "dealer_name"));
                txt_dealer_points.setText("Points Available " + sharedPrefManager.getStringvalue(activity, "wallet"));
                txt_dealer_wallet.setText("Wallet Balance " + sharedPrefManager.getStringvalue(activity, "wallet_recharge"));
                txt_dealer_joining_date.setText(sharedPrefManager.getStringvalue(activity, "dealer_city"));
                txt_dealer_id.setText(sharedPrefManager.getStringvalue(activity, "dealer_code"));

                if (!sharedPrefManager.getStringvalue(activity, "profile_pic").isEmpty()) {
                    // OFFLINE makes Picasso read the picture from its disk cache only, since the
                    // network is unavailable.
                    Picasso.with(activity)
                            .load(sharedPrefManager.getStringvalue(activity, "profile_pic"))
                            .transform(new CircleTransform())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(dealerProfile);
                } else {
                    // No cached picture path, so the bundled placeholder image is shown.
                    dealerProfile.setImageResource(R.drawable.userprofile);
                }
                Snackbar.make(txt_dealer_id, "No Internet", Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only a forceUpdate value of exactly 1 raises the dialog; any other value, or a null
     * response, leaves the screen alone. The dialog shows the server's current version, not the
     * installed one.
     */
    @Override
    public void onUpdateSuccess(AppUpdateResponse appUpdateResponse) {
        if (appUpdateResponse != null && appUpdateResponse.getData().getForceUpdate() == 1) {
            showCustomDialogUpdateApp(activity, String.valueOf(appUpdateResponse.getData().getCurrentVersion()));
        }
    }

    /**
     * Falls back to the last full response saved by setUserInfo, parsed back with Gson. A null
     * parse result leaves the views as they were. The message argument is never read, which is why
     * onUserInfoSuccess can pass null.
     */
    @Override
    public void onUserInfoFailed(String message) {
        try {
            String strRes = sharedPrefManager.getUserInfo();
            UserInfoResponse response = new Gson().fromJson(strRes, UserInfoResponse.class);
            if (response != null) {

                // The photo path is relative and is joined to HOST_URL. Unlike the success path,
                // this load sets no network policy, so Picasso may serve a cached copy.
                String str = RestEngineGenerator.HOST_URL + response.getData().getPhotoPath();
                Picasso.with(activity)
                        .load(str)
                        .placeholder(R.drawable.userprofile)
                        .transform(new CircleTransform())
                        .into(dealerProfile);
                txt_dealer_name.setText(response.getData().getHondaDealerDump().getDealerName());
                txt_dealer_id.setText(response.getData().getDealer().getDealerCode());

                if (response.getData().getWallet() != null) {
                    // The raw amount is shown with the suffix " wallet" appended, without locale
                    // formatting.
                    String bal_wallet = response.getData().getWallet().getTotalAmount() + " wallet";
                    txt_dealer_wallet.setText(bal_wallet);
                }

                if (response.getData().getPoint() != null) {
                    String bal_point = response.getData().getPoint().getTotal_points() + " points";
                    txt_dealer_points.setText(bal_point);
                }

                // The drawer is refreshed from the cached response as well, so it matches the
                // header.
                activityMessanger.setDrawerContent(response);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }


    }

    /**
     * Renders a fresh profile, mirrors each shown value into preferences under the keys the
     * offline branch reads, and saves the whole response for onUserInfoFailed. A response without
     * data is handled as a failure, so the cached copy is shown and the title is still set.
     */
    @Override
    public void onUserInfoSuccess(UserInfoResponse userInfoResponse) {

        try {

            if (userInfoResponse.getData() == null) {
                onUserInfoFailed(null);
                activityMessanger.setToolbarTitle("Partner Dealer", false);
                return;
            }

            // The full response is saved before the per-field checks, so the fallback copy is
            // always the latest response that had data.
            sharedPrefManager.setUserInfo(userInfoResponse);

            if (userInfoResponse.getData() != null && userInfoResponse.getData().getId() != null) {
                sharedPrefManager.setStringValue(getActivity(), "id", userInfoResponse.getData().getId());
            }

            if (userInfoResponse.getData() != null && userInfoResponse.getData().getPoint() != null) {
                // The "wallet" key holds the points total, not a money amount; the offline branch
                // shows it on the points line.
                sharedPrefManager.setStringValue(getActivity(), "wallet", String.valueOf(userInfoResponse.getData().getPoint().getTotal_points()));
            }

            if (userInfoResponse.getData().getPhotoPath() != null) {
                // NO_CACHE makes Picasso skip its cache lookup, so a changed photo at the same
                // path is fetched again. The full URL is cached for the offline branch, which
                // loads it with OFFLINE.
                Picasso.with(activity)
                        .load(RestEngineGenerator.HOST_URL + userInfoResponse.getData().getPhotoPath())
                        .placeholder(R.drawable.userprofile)
                        .transform(new CircleTransform())
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(dealerProfile);
                sharedPrefManager.setStringValue(getActivity(), "profile_pic", RestEngineGenerator.HOST_URL + userInfoResponse.getData().getPhotoPath());
            }
            if (userInfoResponse.getData().getHondaDealerDump().getDealerName() != null) {
                txt_dealer_name.setText(userInfoResponse.getData().getHondaDealerDump().getDealerName());
                sharedPrefManager.setStringValue(getActivity(), "dealer_name", userInfoResponse.getData().getHondaDealerDump().getDealerName());
            }

            // The city name goes into the view bound as the joining date and is cached as
            // dealer_city.
            if (userInfoResponse.getData().getCityName() != null) {
                txt_dealer_joining_date.setText(userInfoResponse.getData().getCityName());
                sharedPrefManager.setStringValue(getActivity(), "dealer_city", userInfoResponse.getData().getCityName());
            }

            if (userInfoResponse.getData().getDealer().getDealerCode() != null) {
                txt_dealer_id.setText(userInfoResponse.getData().getDealer().getDealerCode());
                sharedPrefManager.setStringValue(getActivity(), "dealer_code", userInfoResponse.getData().getDealer().getDealerCode());
            }

            if (userInfoResponse.getData().getWallet() != null) {
                // Grouped for the device locale; for example, 12500 shows as "12,500" under an
                // English locale. The cache keeps String.valueOf of the raw amount, so the offline
                // balance appears ungrouped.
                String wallet_val = NumberFormat.getNumberInstance(Locale.getDefault())
                        .format(userInfoResponse.getData().getWallet().getTotalAmount());
                txt_dealer_wallet.setText("Wallet Balance " + wallet_val);
                sharedPrefManager.setStringValue(getActivity(), "wallet_recharge", String.valueOf(userInfoResponse.getData().getWallet().getTotalAmount()));
            }else{
                // Without a wallet object the balance shows 0, and the cached "wallet_recharge"
                // keeps its previous value.
                txt_dealer_wallet.setText("Wallet Balance " +"0");
            }

            if (userInfoResponse.getData().getPoint() != null) {
               String bal_point = NumberFormat.getNumberInstance(Locale.getDefault())
                        .format(userInfoResponse.getData().getPoint().getTotal_points());
               txt_dealer_points.setText("Points Available " + bal_point);
            }else{
                // Without a point object the line shows 0, and the cached "wallet" points value is
                // left unchanged.
                txt_dealer_points.setText("Points Available " +"0");
            }

            // The drawer and toolbar are updated only after every header field has been set.
            activityMessanger.setDrawerContent(userInfoResponse);
            activityMessanger.setToolbarTitle("Partner Dealer", false);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Listeners are attached after onCreateView has run viewBindings. If binding failed these
     * fields are null, and this method throws, because it has no catch of its own.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlManageAdvisor.setOnClickListener(this);
        rlNews.setOnClickListener(this);
        rlMyScorecard.setOnClickListener(this);
        rlRewards.setOnClickListener(this);
        txt_add_credit.setOnClickListener(this);
        ivMelvaTor.setOnClickListener(this);

    }
}
