/*
 * Runs the advisor's main screen. onCreate binds the toolbar, cart badge and drawer header in
 * viewBindings, then places AdvisorDashHome in frame_advisor. Drawer selections and the overridden
 * addFragment, setDrawerContent and setToolbarTitle then swap content, fill the header and show or
 * hide the cart. Showing the cart calls OrderSummarApi with this activity passed for all three
 * arguments, and a successful token refresh repeats that request. Most members use drawer, toolbar
 * or the header views, which stay null until viewBindings has run. Logout wipes stored data and
 * restarts the app at IntroSelection.
 */
package com.melvator.hondadealer.activities.advisorDash;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.activities.basic.IntroSelection;
import com.melvator.hondadealer.activities.dealerDash.MyOrderDetail;
import com.melvator.hondadealer.api.common.callbacks.AddCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.OrderSummarApi;
import com.melvator.hondadealer.api.common.commonResponse.AddToCartResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.fragments.advisor.dashboard.home.AdvisorDashHome;
import com.melvator.hondadealer.fragments.common.TrackOrder.TrackOrderFragment;
import com.melvator.hondadealer.fragments.common.customer.ManageCustomers;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ContactUsFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.LeaderBoardAdvisorSideFragement;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyPointsFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyProfileFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NewsAndEvent;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NotificationFragment;
import com.melvator.hondadealer.fragments.dealer.dashboard.Rewards;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.HondaDealerApplication;
import com.melvator.hondadealer.utils.RoundImageView;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.notifications.CheckForPushId;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Advisor dashboard: hosts the advisor's fragments in frame_advisor under a navigation drawer,
 * the same way the dealer dashboard hosts the dealer's. AdvisorDashHome is the first fragment.
 */
public class DashboardAdvisorActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ActivityMessanger, View.OnClickListener, DrawerLayout.DrawerListener, AddCartCallback, RefreshTokenCallback {

    /**
     * Only onCreate uses this field, to clear enrollment data; onResume, onRefreshTokenSuccess and
     * logout each build their own local SharedPrefManager.
     */
    SharedPrefManager sharedPrefManager;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Set by the first back press on the home fragment, and reset to false by a delayed Runnable
     * 2000 ms later; finishAffinity runs only while it is still true.
     */
    public boolean onDoublePressed;
    private ImageView drawerAdvisorProfile, img_close_drawer, img_cart_icon;
    /**
     * tvCartCount is the cart badge on the toolbar: onAddToCartUpdate makes it visible with a
     * count, and setToolbarTitle hides it together with the cart icon.
     */
    private TextView txt_drawer_point, txt_drawer_name, tvCartCount;
    public Toolbar toolbar;

    /**
     * The profile image, close button and text views live in the navigation header, so they are
     * found through getHeaderView(0) and not the activity layout.
     */
    private void viewBindings() {
        try {
            // findViewById only works after setContentView, which onCreate calls before
            // viewBindings.
            drawer = (DrawerLayout) findViewById(R.id.drawer_layout_advisor);
            navigationView = (NavigationView) findViewById(R.id.navigation_advisor);
            View navHeader = navigationView.getHeaderView(0);
            toolbar = (Toolbar) findViewById(R.id.main_toolbar);
            img_cart_icon = (ImageView) findViewById(R.id.img_cart_icon);
            tvCartCount = (TextView) findViewById(R.id.cart_Count);
            // Makes the toolbar the support action bar, so the activity's options-menu callbacks,
            // including onOptionsItemSelected below, act on it.
            setSupportActionBar(toolbar);

            drawerAdvisorProfile = (ImageView) navHeader.findViewById(R.id.img_drawer_profile);
            img_close_drawer = (ImageView) navHeader.findViewById(R.id.img_drawer_close);
            txt_drawer_point = (TextView) navHeader.findViewById(R.id.txt_drawer_point);
            txt_drawer_name = (TextView) navHeader.findViewById(R.id.txt_drawer_name);
            // Passing the toolbar lets the toggle draw the drawer icon on it and open or close the
            // drawer when the icon is tapped; the two string ids are the accessibility
            // descriptions for the open and closed states.
            drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawerToggle.getDrawerArrowDrawable().setColor(Color.BLACK);
            // The drawer keeps a list of listeners, so the toggle registered here and the activity
            // registered below are both notified of every drawer event.
            drawer.addDrawerListener(drawerToggle);
            navigationView.setNavigationItemSelectedListener(this);

            img_close_drawer.setOnClickListener(this);
            // Also listens to the drawer so the soft keyboard is hidden whenever it opens or closes.
            drawer.addDrawerListener(this);
            img_cart_icon.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    private void setDefaultFragment() {
        try {
            // Goes through addFragment, so the home fragment becomes the first back-stack entry;
            // onBackPressed relies on this when it treats a count of 1 as "only home is left".
            addFragment(new AdvisorDashHome());
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Every fragment is tagged and back-stacked under its simple class name, so only one instance
     * per class is kept. Selecting a class that is already present pops back to its entry.
     */
    @Override
    public void addFragment(Fragment frag) {
        FragmentManager fragmentManager = null;
        try {
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The tag and the back-stack name are the same simple class name, so this lookup tells
            // whether an entry for this class already exists.
            if (fragmentManager.findFragmentByTag(frag.getClass().getSimpleName()) != null) {
                // With flags 0 the pop removes only the entries above the named one, leaving it on
                // top, and the new instance passed in is dropped. Example: with the stack
                // [AdvisorDashHome, ManageCustomers, Rewards], choosing ManageCustomers pops
                // Rewards and leaves [AdvisorDashHome, ManageCustomers]; choosing AdvisorDashHome
                // next leaves [AdvisorDashHome], a count of 1.
                fragmentManager.popBackStackImmediate(frag.getClass().getSimpleName(), 0);
            } else {
                fragmentTransaction.replace(R.id.frame_advisor, frag, frag.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(frag.getClass().getSimpleName());
            }
            // In the pop branch the transaction is still empty when it is committed here; only the
            // else branch gives it a replace.
            fragmentTransaction.commit();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * The badge shows the response's items_count; a response without items leaves the old count.
     */
    @Override
    public void onAddToCartUpdate(AddToCartResponse addToCartResponse) {
        try {
            // Only getItems is checked for null; the count comes from the separate items_count
            // field.
            if (addToCartResponse != null && addToCartResponse.getItems() != null) {
                int cartCount = addToCartResponse.getItems_count();
                tvCartCount.setVisibility(View.VISIBLE);
                // The number is turned into a String first, because TextView.setText(int) would
                // treat an int as a string resource id.
                tvCartCount.setText("" + cartCount);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * With only the home fragment left (back-stack count 1), leaving takes two presses within
     * 2000 ms.
     */
    @Override
    public void onBackPressed() {
        try {
            // An open drawer takes the back press first, so no fragment is popped while the drawer
            // is showing.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers();
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, not just the dashboard.
                if (onDoublePressed)
                    finishAffinity();
                else {
                    onDoublePressed = true;
                    Toast.makeText(this, "Press Again to exit", Toast.LENGTH_SHORT).show();
                    // The Handler is created on the main thread, so the reset Runnable runs there
                    // too. Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms
                    // only show the toast twice.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onDoublePressed = false;
                        }
                    }, 2000);
                }
            } else {
                // With more than one entry, the default handling pops the top fragment. Example:
                // [AdvisorDashHome, Rewards] becomes [AdvisorDashHome], and the next press reaches
                // the double-press check.
                super.onBackPressed();
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    /**
     * The cart icon opens the order detail screen with "comingFrom" set to "SignUp".
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.img_drawer_close:
                    drawer.closeDrawers();
                    break;
                case R.id.img_cart_icon:
                    Intent intent = new Intent(this, MyOrderDetail.class);
                    intent.putExtra("comingFrom", "SignUp");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle does not learn about configuration changes by itself, so it is told here to
        // refresh its icon.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        Utility.logCustomView(this, AppConstants.ADVISOR_DASHBOARD);
        // The layout is set outside the try, before viewBindings, because every findViewById in
        // viewBindings depends on it.
        setContentView(R.layout.activity_dashboard_advisor);
        try {
            viewBindings();
            setDefaultFragment();
            Utility.hideKeyboard(this);
            sharedPrefManager = new SharedPrefManager(this);
            // Runs each time the dashboard is created, so stored enrollment data does not outlast
            // a return to this screen.
            sharedPrefManager.clearEnrollMentData();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onDrawerClosed(@NonNull View view) {
        Utility.hideSoftKeyboard(this);
    }

    @Override
    public void onDrawerOpened(@NonNull View view) {
        Utility.hideSoftKeyboard(this);
    }

    @Override
    public void onDrawerSlide(@NonNull View view, float v) {

    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    /**
     * The drawer closes on every selection. Fragment items are added after the switch; sign out
     * and unknown ids return early.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawers();
        // Every case either assigns a fragment or returns, so addFragment below never receives
        // null.
        Fragment fragment = null;
        try {
            switch (item.getItemId()) {
                case R.id.dashboard:
                    fragment = new AdvisorDashHome();
                    break;
                case R.id.mng_customer:
                    fragment = new ManageCustomers();
                    break;
                case R.id.rewards:
                    fragment = new Rewards();
                    break;
                case R.id.point_statement:
                    fragment = new MyPointsFragment();
                    break;
                case R.id.leaderboard:
                    fragment = new LeaderBoardAdvisorSideFragement();
                    break;
                case R.id.news:
                    fragment = new NewsAndEvent();
                    break;
                case R.id.notification:
                    fragment = new NotificationFragment();
                    break;
                case R.id.my_order:
                    fragment = new TrackOrderFragment();
                    break;
                case R.id.my_profile:
                    fragment = new MyProfileFragment();
                    break;
                case R.id.contact_us:
                    fragment = new ContactUsFragment();
                    break;
                case R.id.signout:
                    logOutPop();
                    return true;
                default:
                    return true;
            }
            // Goes through addFragment, so reselecting a screen that is already in the back stack
            // pops back to it instead of stacking a copy.
            addFragment(fragment);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up id is handled as a back press, and super still runs afterwards for any
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after the state is restored, so the toggle icon matches whether the drawer was
        // left open or closed.
        drawerToggle.syncState();
    }

    /**
     * Runs on every resume; the push-id check happens only once an auth token is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        String token = sharedPrefManager.getAuthToken();
        // Only a stored token starts the push-id check; without a login, resuming does nothing
        // beyond the superclass call.
        if (token != null) {
            CheckForPushId pushId = new CheckForPushId(this);
            pushId.checkDeviceIdOneSignal();
        }
    }

    /**
     * Fills the drawer header from the advisor's user info: name and advisor id, points and photo.
     */
    @Override
    public void setDrawerContent(UserInfoResponse userInfoResponse) {
        if (userInfoResponse != null && userInfoResponse.getData() != null) {
            UserInfoResponse.Data data = userInfoResponse.getData();
            if (data.getPhotoPath() != null) {
                // The photo path is relative and is appended to HOST_URL. The placeholder shows
                // while loading, and RoundImageView is applied to the image as a Picasso
                // transformation. Without a photo path the header image is left as it is.
                Picasso.with(this).load(RestEngineGenerator.HOST_URL + data.getPhotoPath()).placeholder(R.drawable.userprofile).transform(new RoundImageView()).into(drawerAdvisorProfile);
            }
            // Uses the device locale's grouping. Example: 12500 points show as "12,500" in an
            // English locale.
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
            // Missing point data shows 0 points, not an empty line.
            int points = data.getPoint() != null ? data.getPoint().getTotal_points() : 0;
            txt_drawer_point.setText("Points Available\n" + numberFormat.format(points));
            // Without advisor data the second line of the name block is empty.
            String advisorId = data.getAdvisor() != null ? data.getAdvisor().getAdvisorId() : "";
            txt_drawer_name.setText(data.getName() + " " + data.getLastName() + "\n" + advisorId);
        }
    }

    /**
     * Showing the cart starts an order-summary request, so onAddToCartUpdate fills the badge later.
     * Hiding the cart also hides the count.
     */
    @Override
    public void setToolbarTitle(String s, boolean showCart) {
        toolbar.setTitle(s);
        if (showCart) {
            img_cart_icon.setVisibility(View.VISIBLE);
            // A new OrderSummarApi is built on every call, so each showing of the cart requests a
            // fresh count.
            new OrderSummarApi(this, this, this).getOrderSummary();
        } else {
            img_cart_icon.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the refreshed tokens ("Bearer " before the access token) and asks for the cart count
     * again.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        // A null response is ignored, so the stored tokens stay as they were and no request is
        // repeated.
        if (response != null) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
                sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + response.getToken());
                new OrderSummarApi(this, this, this).getOrderSummary();
            } catch (Exception e) {
                Utility.catchException(e, this);
            }
        }
    }

    /**
     * Left empty: on a failed refresh the badge keeps whatever it showed before.
     */
    @Override
    public void onRefreshTokenFailed(String message) {

    }

    /**
     * Logout needs confirmation. Cancel only dismisses; OK clears stored preferences and
     * application data and starts the intro screen in a new, emptied task.
     */
    private void logOutPop() {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent, because the dialog only receives the view through setView
            // below.
            View alertView = inflater.inflate(R.layout.alert_dialog, null);
            TextView title = (TextView) alertView.findViewById(R.id.txt_alert_msg);
            title.setText("You sure you want to Logout ?");
            Button btnCancel = (Button) alertView.findViewById(R.id.btn_alert_cancel);
            Button btnOk = (Button) alertView.findViewById(R.id.btn_alert_ok);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the screens are torn down, so its window is
                    // not left attached to a finishing activity.
                    alertDialog.dismiss();
                    Utility.logCustomView(DashboardAdvisorActivity.this, AppConstants.ADVISOR_LOGOUT);
                    SharedPrefManager sharedPrefManager = new SharedPrefManager(DashboardAdvisorActivity.this);
                    sharedPrefManager.setDeviceId("Default");
                    // Stored preferences are cleared after the device id is set and before
                    // application data is cleared and the intro screen starts.
                    sharedPrefManager.clearSharedPrefrence();
                    HondaDealerApplication.getInstance().clearApplicationData();
                    Intent intent = new Intent(DashboardAdvisorActivity.this, IntroSelection.class);
                    // CLEAR_TASK together with NEW_TASK removes this dashboard and every screen
                    // under it, so back from IntroSelection cannot return to the logged-out
                    // session.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });

            alertDialog.setView(alertView);
            alertDialog.show();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }
}
