/*
 * Hosts the dealer or advisor sign-in flow. The userType intent extra picks the first fragment,
 * and later fragments are swapped into the same frame through addFragment, each tagged and
 * back-stacked under its class's simple name. Fragments report back through the ActivityMessanger
 * methods, where setToolbarTitle also sets the static isBackEnable flag that onBackPressed reads
 * to choose between popping the stack and a two-press exit. On creation the activity sends the
 * installed version name to the app update API, and a forced-update response opens a store dialog.
 */
package com.melvator.hondadealer.activities.registration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.api.common.callbacks.AppUpdateCallback;
import com.melvator.hondadealer.api.common.commonController.AppUpdateApi;
import com.melvator.hondadealer.api.common.commonRequest.AppUpdateRequest;
import com.melvator.hondadealer.api.common.commonResponse.AppUpdateResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.fragments.advisor.registration.AdvisorLogin;
import com.melvator.hondadealer.fragments.dealer.registration.ApprovalAwaitedFragment;
import com.melvator.hondadealer.fragments.dealer.registration.DealerCompleteFragment;
import com.melvator.hondadealer.fragments.dealer.registration.ValidateDealer;
import com.melvator.hondadealer.models.BackPressModel;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LoginSignUp extends BaseActivity implements ActivityMessanger, View.OnClickListener, AppUpdateCallback {
    private Toolbar toolbar;
    private TextView txt_toolbar_title;
    private ImageView img_toolbar_back;
    private String userType;
    /**
     * This flag is static, so every instance of the class shares it. It is true while the toolbar
     * back icon is shown, and then onBackPressed pops fragments instead of using the two-press
     * exit.
     */
    public static boolean isBackEnable = false;
    /**
     * Two-press exit flag, also static. Within this class it is set true by setDefaultFragment and
     * by a first back press, and it is cleared only by the 2000 ms timer in onBackPressed.
     */
    public static boolean onDoublePressed = false;
    public static final int CAMERA_PERMISSIONS_MULTIPLE_REQUEST = 10012;
    public static final int OTP_READ = 101;
    public static final int LOC =304;
    public static boolean PERMISSION_GRANTED = false;
    public Location location;
    private LocationManager locationManager;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        try {
            if (savedInstanceState == null)
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (getIntent().hasExtra("userType")) {
                userType = getIntent().getStringExtra("userType");
            }
            setContentView(R.layout.activity_login_sign_up);
            setBinding();
            // setSupportActionBar needs the toolbar found by setBinding, so setBinding must run
            // after setContentView and before this call.
            setSupportActionBar(toolbar);
            setDefaultFragment();

            version = null;
            // Reads the installed versionName. If the lookup throws, version stays null and the
            // update request below is still sent with it.
            try {
                version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The result arrives in onUpdateSuccess because this activity is passed as the
            // callback. The request identifies the app as the dealer build on Android.
            AppUpdateApi appUpdateApi = new AppUpdateApi(this, this);
            AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
            appUpdateRequest.setApplication("dealer");
            appUpdateRequest.setPlatform("android");
            appUpdateRequest.setVersion(version);
            appUpdateApi.updateApp(appUpdateRequest);
        } catch (Exception e) {
            Utility.catchException(e, LoginSignUp.this);
            e.printStackTrace();
        }
    }

    private void setBinding() {
        toolbar = findViewById(R.id.my_advisor_toolbar);
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        img_toolbar_back = findViewById(R.id.img_toolbar_icon);
        img_toolbar_back.setOnClickListener(this);
    }

    /**
     * Both known user types set onDoublePressed to true. The first fragment is also pushed onto
     * the back stack, so the count is 1 while it is the only screen, and onBackPressed treats that
     * count as the root.
     */
    private void setDefaultFragment() {
        Fragment fragment = null;
        try {
            switch (userType) {
                case "Dealer":
                    fragment = new ValidateDealer();
                    onDoublePressed = true;
                    break;
                case "Advisor":
                    fragment = new AdvisorLogin();
                    onDoublePressed = true;
                    break;
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.loginsignup_frame, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        } catch (Exception e) {
            Utility.catchException(e, LoginSignUp.this);
            e.printStackTrace();
        }
    }

    /**
     * Reuses an existing instance instead of stacking a duplicate. If a fragment tagged with the
     * same simple class name is already held, the stack is popped back to that entry and the new
     * instance is dropped. For example, with the stack ValidateDealer then X, adding a new
     * ValidateDealer pops X and shows the original ValidateDealer. Otherwise the fragment replaces
     * the frame content and is pushed under its class name.
     */
    @Override
    public void addFragment(Fragment fragment) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (manager.getBackStackEntryCount() > 0) {
                Fragment fragment1 = manager.findFragmentByTag(fragment.getClass().getSimpleName());
                if (fragment1 != null) {
                    // Flag 0 keeps the named entry itself and pops only the entries above it. The
                    // transaction begun above is never committed on this path.
                    manager.popBackStack(fragment.getClass().getSimpleName(), 0);
                    return;
                } else {
                    transaction.replace(R.id.loginsignup_frame, fragment, fragment.getClass().getSimpleName());
                }
            } else {
                transaction.replace(R.id.loginsignup_frame, fragment, fragment.getClass().getSimpleName());
            }
            transaction.addToBackStack(fragment.getClass().getSimpleName());
            transaction.commit();
        } catch (Exception e) {
            Utility.catchException(e, LoginSignUp.this);
            e.printStackTrace();
        }
    }

    /**
     * Both dialog methods satisfy ActivityMessanger by forwarding to BaseActivity.
     */
    @Override
    public void showDialog(String message) {
        super.showDialog(message);
    }

    @Override
    public void hideDialog() {
        super.hideDialog();
    }

    /**
     * Fragments call this through ActivityMessanger. The hidden case uses INVISIBLE, which keeps
     * the icon's layout space so the title does not shift, and it disables the icon so clicks are
     * ignored.
     */
    @Override
    public void setToolbarTitle(String msg, boolean imgVisibility) {
        txt_toolbar_title.setText(msg);
        if (imgVisibility) {
            isBackEnable = true;
            img_toolbar_back.setImageResource(R.drawable.backbtn);
            img_toolbar_back.setVisibility(View.VISIBLE);
            img_toolbar_back.setEnabled(true);
        } else {
            img_toolbar_back.setEnabled(false);
            isBackEnable = false;
            img_toolbar_back.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setDrawerContent(UserInfoResponse data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home item runs the same back logic as the toolbar icon and the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The outcome depends on isBackEnable, the back stack count and which fragment is visible. Any
     * exception goes to Utility.catchException instead of propagating.
     */
    @Override
    public void onBackPressed() {
        try {
            if (isBackEnable) {
                int count = getSupportFragmentManager().getBackStackEntryCount();
                // Away from the root, a plain back pops the top fragment. While
                // DealerCompleteFragment is visible, the press is posted instead as a
                // BackPressModel event on the default EventBus for subscribers to handle.
                if (count != 1) {
                    DealerCompleteFragment dealerCompleteFragment = (DealerCompleteFragment) getSupportFragmentManager()
                            .findFragmentByTag(new DealerCompleteFragment().getClass().getSimpleName());
                    if (dealerCompleteFragment == null || !dealerCompleteFragment.isVisible()) {
                        super.onBackPressed();
                    } else {
                        EventBus.getDefault().post(new BackPressModel());
                    }
                } else {
                    // At the root the two-press rule applies. The first press shows a warning and
                    // opens a 2000 ms window, and a second press inside that window finishes the
                    // activity.
                    if (onDoublePressed) {
                        finish();
                    } else {
                        onDoublePressed = true;
                        Toast.makeText(this, R.string.pressAgain, Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onDoublePressed = false;
                            }
                        }, 2000);
                    }
                }
            } else {
                // With the back icon hidden, a confirmed second press from the approval-awaited
                // screen restarts this activity from its own intent with NEW_TASK and CLEAR_TOP.
                // finishAffinity then closes this activity and those below it in the task with the
                // same affinity. From any other screen the press just finishes this activity.
                if (onDoublePressed) {
                    ApprovalAwaitedFragment approvalAwaitedFragment = (ApprovalAwaitedFragment) getSupportFragmentManager()
                            .findFragmentByTag(new ApprovalAwaitedFragment().getClass().getSimpleName());
                    if (approvalAwaitedFragment != null && approvalAwaitedFragment.isVisible()) {
                        startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        LoginSignUp.this.finishAffinity();
                    } else {
                        this.finish();
                    }
                } else {
                    onDoublePressed = true;
                    Toast.makeText(this, R.string.pressAgain, Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onDoublePressed = false;
                        }
                    }, 2000);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, LoginSignUp.this);
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Delivers each result to every fragment the support manager holds. Each fragment receives
        // every result, so each must check requestCode itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
        }
    }

    /**
     * Only a forceUpdate value of 1 opens the dialog, and the text shown is the server's current
     * version converted to a string.
     */
    @Override
    public void onUpdateSuccess(AppUpdateResponse response) {
        if (response != null && response.getData().getForceUpdate() == 1) {
            showCustomDialogUpdateApp(this, String.valueOf(response.getData().getCurrentVersion()));
        }
    }

    /*
     * Shows a non-cancelable dialog asking the user to update to the current version.
     */
    private void showCustomDialogUpdateApp(Activity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //lets set layout for dialog
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.update_app);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView versionName = (TextView) dialog.findViewById(R.id.version_name);
        versionName.setText(message);
        TextView update = (TextView) dialog.findViewById(R.id.update);
        TextView dismiss = (TextView) dialog.findViewById(R.id.dismiss);
        TextView dontShowAgain = (TextView) dialog.findViewById(R.id.dontShowAgain);

        // Opens the store listing with ACTION_VIEW, leaving the choice of handling app to the
        // system, then closes the dialog.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.melvator.hondadealer"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // Dismiss and dontShowAgain only close the dialog. Because the dialog is non-cancelable,
        // the back key and touches outside it do not close it.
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
}
