/*
 * Shows an advisor's dashboard home and keeps it in step with the server. Each resume reports the
 * installed version to an update check and fetches the user profile with the stored auth token,
 * then fills the name, points, IDs, joining date and photo from the reply and caches it in
 * preferences. If the fetch fails, the cached profile JSON is shown instead. When the profile has
 * no advisor type, a blocking dialog makes the user pick one and submits it; the submit callback
 * closes the dialog and fetches the profile again. The tiles hand new fragments to the host
 * activity through ActivityMessanger.
 */
package com.melvator.hondadealer.fragments.advisor.dashboard.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.advisor.advisorCallbacks.AdvisorTypeCallback;
import com.melvator.hondadealer.api.advisor.advisorControllerApi.AdvisorTypeApi;
import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorTypeResponse;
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
import com.melvator.hondadealer.fragments.dealer.dashboard.Rewards;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.CircleTransform;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.Picasso;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.NumberFormat;
import java.util.Locale;

public class AdvisorDashHome extends Fragment implements UserInfoCallback, View.OnClickListener, RefreshTokenCallback, AdvisorTypeCallback,AppUpdateCallback {
    /**
     * Host activity, its ActivityMessanger cast and the preferences wrapper are all assigned in
     * onResume, so every callback and click handler relies on onResume having run first.
     */
    private Activity activity;
    private ActivityMessanger activityMessanger;
    private RelativeLayout mngCustomer,myRewards,myScoreCard,newsAndEvents;
    private UserInfoApi userInfoApi;
    private SharedPrefManager sharedPrefManager;
    private TextView txt_advisor_join,txt_advisor_point,txt_advisor_name,txt_advisor_id,txt_dealer_id;
    /**
     * Advisor-type dialog built by showAdvisorTypeDialog; kept as a field so onAdvisorTypeCallback
     * can dismiss it and onUserInfoSuccess can check whether it is already showing.
     */
    private  Dialog mDialog;
    /**
     * Both fields are static, so they are shared by every instance of this fragment; the spinner
     * listener writes them and the submit button reads them.
     */
    private  static boolean isSelected;
    private static String strAdvisorType;
    private ImageView img_dealer_profile,ivMelvaTor;
    private String version;
    /**
     * Taken from the latest profile, from the server reply or from the cached copy in
     * onUserInfoFailed.
     */
    private String advisorName,advisorId;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAdvisorTypeCallback(AdvisorTypeResponse advisorTypeResponse) {
        // The dialog closes only when the reply carries a non-null advisor type; any other reply
        // leaves the blocking dialog open so the user can submit again.
        if(advisorTypeResponse!=null)
        {
            if((advisorTypeResponse.getData().getAdvisorType())!=null)
            {
                mDialog.dismiss();
                // Fetching the profile again lets onUserInfoSuccess see the stored type and cache
                // the updated profile.
                userInfoApi = new UserInfoApi(activity,this, this);
                userInfoApi.getUserInfo(sharedPrefManager.getAuthToken());
            }

        }



    }

    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        try {
            // The score card and about tiles add their fragments directly inside the switch; the
            // other tiles only set fragment, which is added after the switch. An unknown view id
            // leaves fragment null, so nothing is added.
            switch (v.getId()) {

                case R.id.rl_advisor_manage_customer:
                    fragment = new ManageCustomers();
                    break;
                case R.id.rl_advisor_myrewards:
                    fragment = new Rewards();
                    break;
                case R.id.rl_advisor_myscorecard:
                    MyPointsFragment pointsFragment = new MyPointsFragment();
                    activityMessanger.addFragment(pointsFragment);
                    break;
                case R.id.rl_advisor_news:
                    fragment = new NewsAndEvent();
                    break;
                case R.id.ivMelvaTor:
                    // The web view is opened only when GlobalValues.netState reports a connection;
                    // otherwise a short snackbar is anchored to the tapped image.
                    if (GlobalValues.netState) {
                        Bundle bundle = new Bundle();
                        // WebViewFragment receives the page to load under the "url" argument key.
                        bundle.putString("url", RestEngineGenerator.ABOUT_US_URL_ADVISOR);
                        Fragment webViewFragment = new WebViewFragment();
                        webViewFragment.setArguments(bundle);
                        activityMessanger.addFragment(webViewFragment);
                        break;
                    } else {
                        Snackbar.make(ivMelvaTor, "No Internet", Snackbar.LENGTH_SHORT).show();
                        break;
                    }

            }

            if (fragment != null) {
                activityMessanger.addFragment(fragment);
            }
        }catch (Exception e)
        {Utility.catchException(e,activity);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.advisor_dashboard_home, container, false);
        viewBindings(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefreshTokenFailed(String data) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse1) {
        // A null reply leaves the stored tokens untouched and starts no profile fetch.
        if (refreshTokenResponse1 != null) {
            try {
                sharedPrefManager.setAuthRefreshToken(refreshTokenResponse1.getRefresh_token());
                // The access token is stored with its scheme prefix, so a token "abc" is saved as
                // "Bearer abc". It must be saved before the next line, which reads it back for the
                // profile request.
                sharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse1.getToken());
                new UserInfoApi(activity,this, this).getUserInfo(sharedPrefManager.getAuthToken());


            } catch (Exception e) {
                Utility.catchException(e,activity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            activity = getActivity();
            activityMessanger = (ActivityMessanger) activity;
            // Context-dependent objects are rebuilt here on each resume, not once at creation, so
            // they always point at the current host activity.
            sharedPrefManager= new SharedPrefManager(activity);

            // Reset before each lookup. If the package cannot be found, version stays null and the
            // update request is still sent with that null version.
            version = null;
            try {
                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            AppUpdateApi appUpdateApi = new AppUpdateApi(activity, this);
            AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
            // The update check identifies this build as application "dealer" on platform
            // "android"; the reply arrives in onUpdateSuccess.
            appUpdateRequest.setApplication("dealer");
            appUpdateRequest.setPlatform("android");
            appUpdateRequest.setVersion(version);
            appUpdateApi.updateApp(appUpdateRequest);



            userInfoApi = new UserInfoApi(activity, this, this);
            // Runs on every resume, so the dashboard is refreshed each time the fragment returns
            // to the foreground. The reply goes to onUserInfoSuccess or onUserInfoFailed.
            userInfoApi.getUserInfo(sharedPrefManager.getAuthToken());


        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
        userInfoApi = new UserInfoApi(activity, this, this);
    }

    @Override
    public void onUpdateSuccess(AppUpdateResponse appUpdateResponse) {
        if (appUpdateResponse != null) {
            // Only a forceUpdate value of exactly 1 shows the update dialog; any other value does
            // nothing.
            if (appUpdateResponse.getData().getForceUpdate() == 1) {
                showCustomDialogUpdateApp(activity,String.valueOf(appUpdateResponse.getData().getCurrentVersion()));

            }
        }
    }

    @Override
    public void onUserInfoFailed(String data) {

        try {
            // Falls back to the JSON cached by onUserInfoSuccess. If nothing was cached, Gson
            // returns null for a null string and the screen is left as it is.
            String savedResponseUserInfo = sharedPrefManager.getUserInfo();
            Gson gson = new Gson();
            UserInfoResponse userInfoResponse = gson.fromJson(savedResponseUserInfo, UserInfoResponse.class);
            if (userInfoResponse != null) {
                // The cached copy restores only name, dealer code, advisor ID, drawer and title;
                // points, joining date and photo are not redrawn on this path.
                if(userInfoResponse.getData().getAdvisor()!=null){
                    {
                        advisorName=userInfoResponse.getData().getName();
                        advisorId=userInfoResponse.getData().getAdvisor().getAdvisorId();
                        txt_advisor_name.setText(userInfoResponse.getData().getName().concat(" "+userInfoResponse.getData().getLastName()));
                        txt_dealer_id.setText(userInfoResponse.getData().getAdvisor().getDealerCode());
                        txt_advisor_id.setText(userInfoResponse.getData().getAdvisor().getAdvisorId());
                        activityMessanger.setDrawerContent(userInfoResponse);
                        activityMessanger.setToolbarTitle("Honda Smart Advisor", false);
                    }
                }

            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onUserInfoSuccess(UserInfoResponse userInfoResponse) {
        try {
            if (userInfoResponse != null) {
                if(userInfoResponse.getData().getAdvisor()!=null){
                    {
                        // The whole reply is cached before any field is used, so onUserInfoFailed
                        // can later rebuild the screen from it.
                        sharedPrefManager.setUserInfo(userInfoResponse);
                            // A missing advisor type opens the blocking type dialog, unless it is
                            // already showing. Every resume refetches user info, so the dialog
                            // reappears after a resume until a type is stored.
                            if(userInfoResponse.getData().getAdvisor().getAdvisorType()==null && (mDialog == null || !mDialog.isShowing())) {
                                showAdvisorTypeDialog(activity);
                            }
                        if (userInfoResponse.getData().getId() != null) {
                            sharedPrefManager.setStringValue(getActivity(), "id", userInfoResponse.getData().getId());

                        }
                        // Points are shown only when the total is above zero, formatted for the
                        // device locale, so 12345 becomes "Smart Points 12,345" in an English
                        // locale. A missing point block or a zero total stores "0" in "wallet".
                        if (userInfoResponse.getData().getPoint() != null && userInfoResponse.getData().getPoint().getTotal_points() > 0) {
                            sharedPrefManager.setStringValue(getActivity(), "wallet", String.valueOf(userInfoResponse.getData().getPoint().getTotal_points()));
                            NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
                            txt_advisor_point.setText("Smart Points "+nf.format(userInfoResponse.getData().getPoint().getTotal_points()));
                        } else {
                            sharedPrefManager.setStringValue(getActivity(), "wallet", "0");
                            txt_advisor_point.setText("Smart Points 0");
                        }
                        if (userInfoResponse.getData().getName() != null) {
                            // Name and last name are joined with one space, shown in the header
                            // and saved under "advisorName" for other screens.
                            advisorName=userInfoResponse.getData().getName()+" "+userInfoResponse.getData().getLastName();
                            txt_advisor_name.setText(advisorName);
                            sharedPrefManager.setStringValue(getActivity(), "advisorName", advisorName);
                        }
                        if (userInfoResponse.getData().getEnrollmentId() != null) {
                            sharedPrefManager.setStringValue(getActivity(), "enrollment_id", String.valueOf(userInfoResponse.getData().getEnrollmentId()));
                        }
                        if (userInfoResponse.getData().getAdvisor().getAdvisorId() != null) {

                            sharedPrefManager.setStringValue(getActivity(), "advisor_id", String.valueOf(userInfoResponse.getData().getAdvisor().getAdvisorId()));
                        }

                        if (userInfoResponse.getData().getPhotoPath() != null) {
                            // The photo path is relative, so HOST_URL is put in front of it. The
                            // image is cropped to a circle, and the default profile drawable is
                            // shown while it loads and if loading fails.
                            Picasso.with(getActivity()).load(RestEngineGenerator.HOST_URL + userInfoResponse.getData().getPhotoPath()).placeholder(R.drawable.userprofile).error(R.drawable.userprofile).transform(new CircleTransform()).into(img_dealer_profile);
                            sharedPrefManager.setStringValue(getActivity(), "image_path", userInfoResponse.getData().getPhotoPath());
                        }

                        if (userInfoResponse.getData().getAdvisor() != null && userInfoResponse.getData().getAdvisor().getAdvisorId() != null) {
                            advisorId=userInfoResponse.getData().getAdvisor().getAdvisorId();
                            txt_advisor_id.setText(advisorId);
                        }
                        if (userInfoResponse.getData().getAdvisor().getJoiningDate() != null) {
                            // The joining date goes through Utility.changeDateZoneFromUTC before
                            // display; without a date the field shows "--".
                            txt_advisor_join.setText(Utility.changeDateZoneFromUTC(userInfoResponse.getData().getAdvisor().getJoiningDate()));

                        }  else {
                            txt_advisor_join.setText("--");
                        }

                        if (userInfoResponse.getData().getAdvisor().getDealerCode() != null) {
                            txt_dealer_id.setText(userInfoResponse.getData().getAdvisor().getDealerCode());

                        }
                        // Drawer and toolbar are updated last, after all fields from this reply
                        // have been stored.
                        activityMessanger.setDrawerContent(userInfoResponse);
                        activityMessanger.setToolbarTitle("Honda Smart Advisor", false);
                    }
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called from onCreateView; every TextView and ImageView the callbacks write to is bound here,
     * so the view must exist before any profile reply is applied.
     */
    private void viewBindings(View x) {
        mngCustomer = (RelativeLayout) x.findViewById(R.id.rl_advisor_manage_customer);
        myRewards = (RelativeLayout) x.findViewById(R.id.rl_advisor_myrewards);
        ivMelvaTor = (ImageView) x.findViewById(R.id.ivMelvaTor);
        myScoreCard = (RelativeLayout) x.findViewById(R.id.rl_advisor_myscorecard);
        newsAndEvents = (RelativeLayout) x.findViewById(R.id.rl_advisor_news);
        txt_advisor_name=(TextView)x.findViewById(R.id.txt_advisor_name_home);
        img_dealer_profile=(ImageView)x.findViewById(R.id.img_dealer_profile);
        txt_advisor_join=(TextView)x.findViewById(R.id.txt_advisor_joining_date);
        txt_advisor_point=(TextView)x.findViewById(R.id.txt_advisor_points);
        txt_advisor_id=(TextView)x.findViewById(R.id.txt_advisor_id);
        txt_dealer_id=(TextView)x.findViewById(R.id.txt_advisor_dealershipid);
        // All five tiles share this fragment's onClick, which tells them apart by view id.
        mngCustomer.setOnClickListener(this);
        myScoreCard.setOnClickListener(this);
        myRewards.setOnClickListener(this);
        newsAndEvents.setOnClickListener(this);
        ivMelvaTor.setOnClickListener(this);


    }

    public void showAdvisorTypeDialog(Activity c) {

        try {
            LayoutInflater inflater = LayoutInflater.from(c);
            // Clears any earlier choice so that a reopened dialog cannot submit a type picked last
            // time.
            isSelected = false;
            strAdvisorType = null;
            mDialog = new Dialog(c, android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setCanceledOnTouchOutside(false);
            // Neither back nor a touch outside closes the dialog; it closes only through
            // onAdvisorTypeCallback.
            mDialog.setCancelable(false);
            mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            // Fills the screen and dims what lies behind it to 75 percent.
            mDialog.getWindow().getAttributes().dimAmount = 0.75f;
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Android accepts requestWindowFeature only before content is set, so this call has to
            // come before setContentView.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = mDialog.getWindow();

            View dialogView = inflater.inflate(R.layout.dialog_select_advisor_type, null);
            mDialog.setContentView(dialogView);
            mDialog.show();

            MaterialSpinner spinner = (MaterialSpinner) dialogView.findViewById(R.id.spinner_AdvisorType);

            // Only these two labels can be chosen, and the chosen label itself is the value sent
            // to the server.
            final String[] advisorTypeArray = new String[]{  "Sales Advisor",
                    "Service Advisor"



            };

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, advisorTypeArray);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinner.setAdapter(spinnerArrayAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // A valid position sets strAdvisorType to the chosen label and marks the
                    // dialog as selected; clearing the selection in onNothingSelected blocks
                    // submission again.
                    if (position != -1) {
                        switch (advisorTypeArray[position]) {

                            case "Sales Advisor":
                                strAdvisorType = advisorTypeArray[position];
                                strAdvisorType = strAdvisorType.toString().trim();
                                isSelected=true;
                                break;

                            case "Service Advisor":
                                strAdvisorType = advisorTypeArray[position];
                                strAdvisorType = strAdvisorType.toString().trim();
                                isSelected=true;
                                break;
                            case "Select Smart Advisor Type*":
                                isSelected=false;
                                break;
                        }

                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    isSelected=false;
                }
            });
            Button btn_add_advisor_submit = (Button) dialogView.findViewById(R.id.btn_add_advisor_submit);
            btn_add_advisor_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Sends strAdvisorType only once a type has been chosen in this dialog.
                   if (isSelected) {
                       callAdvisorTypeApi();
                   } else {
                       // Without a choice the dialog stays open and only a toast is shown.
                       Toast.makeText(activity, "Select Advisor Type", Toast.LENGTH_SHORT).show();
                   }

                }
            });

        } catch (Exception e) {
            Utility.catchException(e, c);
            e.printStackTrace();
        }

    }

    /**
     * Sends the type chosen in the dialog; the reply comes back to onAdvisorTypeCallback, which
     * closes the dialog on success.
     */
    private void callAdvisorTypeApi()
    {
        AdvisorTypeApi advisorTypeApi= new AdvisorTypeApi(activity,this);
        advisorTypeApi.getAdvisorType(strAdvisorType);
    }

    /**
     * Shows the forced-update prompt with the server's current version name. Back cannot close it,
     * only its three buttons can.
     */
    private void showCustomDialogUpdateApp(Activity context, String version_name) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_app);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView txt_version_name=(TextView)dialog.findViewById(R.id.version_name);
        txt_version_name.setText(version_name);
        TextView dailog_update=(TextView)dialog.findViewById(R.id.update);
        TextView dailog_dismiss=(TextView)dialog.findViewById(R.id.dismiss);
        TextView dailog_dontshowagain=(TextView)dialog.findViewById(R.id.dontShowAgain);
        dailog_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the app's store listing through an ACTION_VIEW intent and then closes the
                // prompt.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melvator.hondadealer"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dailog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        // Like the dismiss button, this one only closes the dialog; no preference is stored, so
        // the prompt returns on the next resume if the update is still forced.
        dailog_dontshowagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
