/*
 * Hosts the dealer dashboard: a navigation drawer whose menu items swap fragments into one
 * container, a toolbar with a cart badge, and a drawer header showing the dealer's photo, points,
 * wallet and name. onCreate binds the views, then shows DealerHome through addFragment.
 * addFragment tags and back-stacks each fragment by its simple class name, so reopening a screen
 * pops back to it. Callers reach the activity through setDrawerContent and setToolbarTitle; the
 * latter may start an order summary request whose reply arrives in onAddToCartUpdate. Back presses
 * close the drawer first, then walk the fragment stack, and on the last entry need a second press
 * within two seconds to leave.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.activities.basic.IntroSelection;
import com.melvator.hondadealer.activities.payment.AddToWalletActivity;
import com.melvator.hondadealer.api.common.callbacks.AddCartCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.OrderSummarApi;
import com.melvator.hondadealer.api.common.commonResponse.AddToCartResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.fragments.common.TrackOrder.TrackOrderFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ExchangeFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.FAQFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.HelpDeskFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.LeaderBoardAdvisorFragement;
import com.melvator.hondadealer.fragments.common.dashboardFragments.LeaderBoardFragement;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyReimbursementsFragments;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NewsAndEvent;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NotificationFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ReferredCustomer;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ReimbursementFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.TransactionHistory;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ValidateVoucherFragment;
import com.melvator.hondadealer.fragments.dealer.dashboard.DealerHome;
import com.melvator.hondadealer.fragments.dealer.dashboard.EditProfileDealer;
import com.melvator.hondadealer.fragments.dealer.dashboard.ManageAdvisor;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.DownloadPdfApi;
import com.melvator.hondadealer.utils.HondaDealerApplication;
import com.melvator.hondadealer.utils.RoundImageView;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.notifications.CheckForPushId;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Implements the drawer, click, navigation, cart and token callback interfaces itself, so this one
 * instance is registered as the listener in viewBindings and handed to OrderSummarApi.
 */
public class DashBoardDealerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ActivityMessanger, View.OnClickListener, DrawerLayout.DrawerListener, AddCartCallback, RefreshTokenCallback {

    /**
     * Created in onCreate only to clear enrollment data; onResume and the logout handler build
     * their own local managers.
     */
    SharedPrefManager sharedPrefManager;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Becomes true on a first back press at the last back-stack entry and is reset two seconds
     * later; a second press while it is true exits.
     */
    public boolean onDoublePressed;
    /**
     * The profile image, close icon and header texts live in the navigation header rather than the
     * activity layout, so they are found through navHeader; the cart icon and count come from the
     * main layout.
     */
    private ImageView drawerDealerProfile, img_close_drawer, img_cart_icon;
    private TextView txt_drawer_point, txt_drawer_wallet, txt_drawer_name, tvCartCount;
    public Toolbar toolbar;

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout. If any
     * step throws, the failure goes to Utility.catchException and the fields after that point stay
     * null.
     */
    private void viewBindings() {
        try {
            drawer = (DrawerLayout) findViewById(R.id.drawer_layout_dealer);
            navigationView = (NavigationView) findViewById(R.id.navigation_dealer);
            // Index 0 is the first header view inflated into the NavigationView.
            View navHeader = navigationView.getHeaderView(0);
            toolbar = (Toolbar) findViewById(R.id.main_toolbar);
            img_cart_icon = (ImageView) findViewById(R.id.img_cart_icon);
            tvCartCount = (TextView) findViewById(R.id.cart_Count);
            setSupportActionBar(toolbar);

            drawerDealerProfile = (ImageView) navHeader.findViewById(R.id.img_drawer_profile);
            img_close_drawer = (ImageView) navHeader.findViewById(R.id.img_drawer_close);
            txt_drawer_point = (TextView) navHeader.findViewById(R.id.txt_drawer_point);
            txt_drawer_wallet = (TextView) navHeader.findViewById(R.id.txt_drawer_wallet);
            txt_drawer_name = (TextView) navHeader.findViewById(R.id.txt_drawer_name);
            // The toggle ties the toolbar's hamburger icon to the drawer; its arrow drawable is
            // tinted black.
            drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawerToggle.getDrawerArrowDrawable().setColor(Color.BLACK);
            drawer.addDrawerListener(drawerToggle);
            navigationView.setNavigationItemSelectedListener(this);

            img_close_drawer.setOnClickListener(this);
            // Registers the activity for drawer events as well, so opening or closing the drawer
            // hides the soft keyboard; the toggle added above keeps receiving events too.
            drawer.setDrawerListener(this);
            img_cart_icon.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Puts DealerHome on the stack as the first entry, which onBackPressed treats as the root
     * screen that needs a double press to exit.
     */
    private void setDefaultFragment() {
        try {
            addFragment(new DealerHome());
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }


    /**
     * Uses the fragment's simple class name as both tag and back-stack name. If a fragment with
     * that tag is already in the manager, the stack is popped back to the entry of that name with
     * flag 0, which keeps that entry and discards everything above it; the passed frag is then not
     * used. Otherwise frag replaces the content of frame_dealer and is pushed. Example: Home, then
     * TransactionHistory, then Home again pops TransactionHistory and leaves one entry.
     */
    @Override
    public void addFragment(Fragment frag) {
        FragmentManager fragmentManager = null;
        try {
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentManager.findFragmentByTag(frag.getClass().getSimpleName()) != null) {
                // The found fragment has the same class as frag, so this name equals frag's own
                // simple name.
                fragmentManager.popBackStackImmediate(fragmentManager.findFragmentByTag(frag.getClass().getSimpleName()).getClass().getSimpleName(), 0);
            } else {
                fragmentTransaction.replace(R.id.frame_dealer, frag, frag.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(frag.getClass().getSimpleName());
            }
            // Commits in both branches; after a pop the transaction holds no operations.
            fragmentTransaction.commit();

        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }


    @Override
    public void onAddToCartUpdate(AddToCartResponse addToCartResponse) {
        try {
            // The badge is shown only when the response and its item list are non-null. The number
            // is the server's items_count, not the list size. The badge is hidden again only by
            // setToolbarTitle with showCart false.
            if (addToCartResponse != null && addToCartResponse.getItems() != null) {
                int cartCount = addToCartResponse.getItems_count();
                tvCartCount.setVisibility(View.VISIBLE);
                tvCartCount.setText("" + cartCount);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Checks in order: an open drawer is closed first. With exactly one back-stack entry, the
     * first press arms onDoublePressed and shows a toast. A second press within 2000 ms calls
     * finishAffinity, which finishes this activity and those below it with the same affinity. With
     * more entries, the default handling pops the top fragment.
     */
    @Override
    public void onBackPressed() {
        try {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers();
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                if (onDoublePressed)
                    finishAffinity();
                else {
                    onDoublePressed = true;
                    Toast.makeText(this, "Press Again to exit", Toast.LENGTH_SHORT).show();
                    // A Handler created here is bound to the main looper, so the flag is cleared
                    // on the UI thread two seconds later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onDoublePressed = false;
                        }
                    }, 2000);
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Views are told apart by id: the header close icon closes the drawer, the cart icon
            // opens the order detail screen, and any other view does nothing.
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
        // Forwards the change so the toggle can reload its resources for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before viewBindings, and viewBindings before
        // setDefaultFragment, because addFragment targets frame_dealer in this layout. Enrollment
        // data is cleared on every creation, including recreation.
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        Utility.logCustomView(this, "Dealer Dashboard");
        setContentView(R.layout.activity_dashboard_dealer);
        try {
            viewBindings();
            setDefaultFragment();
            Utility.hideKeyboard(this);
            sharedPrefManager = new SharedPrefManager(this);
            sharedPrefManager.clearEnrollMentData();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests a collection after teardown; the runtime may ignore the request.
        Runtime.getRuntime().gc();
    }

    @Override
    public void onDrawerClosed(@NonNull View view) {
        // Hides the soft keyboard whenever the drawer finishes closing, and likewise below when it
        // finishes opening.
        Utility.hideSoftKeyboard(this);
    }

    @Override
    public void onDrawerOpened(@NonNull View view) {
        Utility.hideSoftKeyboard(this);
    }

    /**
     * Required by DrawerListener; slide progress and state changes are not used.
     */
    @Override
    public void onDrawerSlide(@NonNull View view, float v) {

    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    /**
     * Closes the drawer first, then maps the item id to a new fragment. Fragment cases only set
     * loadFragment and continue to addFragment after the switch. welcome_kit, signout and unknown
     * ids return early and never load a fragment. Returning true marks the tapped item as selected
     * in the NavigationView.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawers();
        Fragment fragment = null;
        boolean loadFragment = false;
        try {
            switch (item.getItemId()) {
                case R.id.dashboard:
                    fragment = new DealerHome();
                    loadFragment = true;
                    break;


                case R.id.leaderboard_advisor:
                    fragment = new LeaderBoardAdvisorFragement();
                    loadFragment = true;
                    break;

                case R.id.leaderboard:
                    fragment = new LeaderBoardFragement();
                    loadFragment = true;
                    break;

                case R.id.my_reimburse:
                    fragment = new MyReimbursementsFragments();
                    loadFragment = true;
                    break;

                case R.id.voucher_reimburse:
                    fragment = new ReimbursementFragment();
                    loadFragment = true;
                    break;

                case R.id.edit:
                    fragment = new EditProfileDealer();
                    loadFragment = true;
                    break;

                case R.id.transaction:
                    fragment = new TransactionHistory();
                    loadFragment = true;
                    break;

                case R.id.mng_advisor:
                    fragment = new ManageAdvisor();
                    loadFragment = true;
                    break;

                // HelpDeskFragment and FAQFragment both receive their page address under the key
                // URL, each taking the dealer variant from RestEngineGenerator.
                case R.id.helpdesk:
                    fragment = new HelpDeskFragment();
                    Bundle helpURLBndl = new Bundle();
                    helpURLBndl.putString("URL", RestEngineGenerator.HELP_DESK_URL_DEALER);
                    fragment.setArguments(helpURLBndl);
                    loadFragment = true;
                    break;

                case R.id.faq:
                    fragment = new FAQFragment();
                    Bundle bndl = new Bundle();
                    String url = RestEngineGenerator.FAQ_URL_DEALER;
                    bndl.putString("URL", url);
                    fragment.setArguments(bndl);
                    loadFragment = true;
                    break;
                case R.id.use_voucher:
                    fragment = new ValidateVoucherFragment();
                    loadFragment = true;
                    break;

                case R.id.news:
                    fragment = new NewsAndEvent();
                    loadFragment = true;
                    break;

                case R.id.referred_customer:
                    fragment = new ReferredCustomer();
                    loadFragment = true;
                    break;

                case R.id.notification:
                    fragment = new NotificationFragment();
                    loadFragment = true;
                    break;

                case R.id.exchangeCode:
                    fragment = new ExchangeFragment();
                    loadFragment = true;
                    break;

                case R.id.my_order:
                    fragment = new TrackOrderFragment();
                    loadFragment = true;
                    break;

                // Looks for WelcomeKit.pdf in the app-specific external Downloads folder. If it
                // exists, it is opened in an external PDF viewer; if not, DownloadPdfApi requests
                // it from WELCOME_KIT_URL under the same file name.
                case R.id.welcome_kit:
                    Uri path;
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "WelcomeKit.pdf");
                    if (file.exists()) {
                        try {
                            // The authority string must match a FileProvider declared for the app,
                            // or getUriForFile throws and the toast below is shown.
                            path = FileProvider.getUriForFile(this, "com.melvator.hondadealer.fileprovider", file);
                            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                            pdfIntent.setDataAndType(path, "application/pdf");
                            pdfIntent.setFlags(0x40000000);
                            // Grants the receiving viewer read access to the content URI, which it
                            // could not open otherwise.
                            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(pdfIntent);
                        } catch (Exception e) {
                            Toast.makeText(this, "Unable to open the welcome kit", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    } else {
                        DownloadPdfApi downloadData = new DownloadPdfApi(this);
                        String fileUrl = RestEngineGenerator.WELCOME_KIT_URL;
                        downloadData.getWelcomeKitPdf("WelcomeKit.pdf", fileUrl);
                    }
                    return true;

                case R.id.signout:
                    logOutPop();
                    return true;
                default:
                    return true;


            }

            // Reached only from the fragment cases, which set fragment whenever they set
            // loadFragment.
            if (loadFragment)
                addFragment(fragment);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is handled as a back press; every item is still passed to the
        // superclass, and its result is returned.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.main_search:
                Toast.makeText(this, "Search Clicked", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Matches the hamburger icon to the drawer's open or closed state once the activity state
        // has been restored.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground. When an auth token is stored, CheckForPushId
        // re-checks the push device id; with no token the check is skipped.
        super.onResume();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
        String token = sharedPrefManager.getAuthToken();
        if (token != null) {
            CheckForPushId pushId = new CheckForPushId(this);
            pushId.checkDeviceIdOneSignal();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fills the drawer header from the user info and may show the low-balance popup. Points use
     * the default locale's grouping, for example 12345 becomes 12,345 in an English locale. The
     * wallet line and the name line are each set only when their part of the data is present. The
     * popup needs both the wallet and the dealer dump.
     */
    @Override
    public void setDrawerContent(UserInfoResponse userInfoResponse) {
        if (userInfoResponse != null) {
            // The photo address is HOST_URL joined with the returned path. The placeholder shows
            // while the image loads, and RoundImageView transforms the result.
            Picasso.with(this).load(RestEngineGenerator.HOST_URL + userInfoResponse.getData().getPhotoPath()).placeholder(R.drawable.userprofile).transform(new RoundImageView()).into(drawerDealerProfile);
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
            txt_drawer_point.setText("Points Available\n" + numberFormat.format(userInfoResponse.getData().getPoint().getTotal_points()));
            if (userInfoResponse.getData().getWallet() != null)
                txt_drawer_wallet.setText("Wallet Balance\n" + numberFormat.format(userInfoResponse.getData().getWallet().getTotalAmount()));
            if (userInfoResponse.getData().getHondaDealerDump() != null)
                txt_drawer_name.setText(userInfoResponse.getData().getHondaDealerDump().getDealerName() + "\n" + userInfoResponse.getData().getDealer().getDealerCode());
            toolbar.setTitle("Dealer Portal");
            // Low-balance rule: a zero wallet shows the full initial kit value as the required
            // minimum; otherwise a balance below one tenth of that value shows the one-tenth
            // figure. Example: kit value 5000 and balance 300, so 300 is not 0 and 300 < 500, and
            // the popup asks for 500. A balance of 600 shows nothing.
            if (userInfoResponse.getData().getWallet() != null && userInfoResponse.getData().getHondaDealerDump() != null) {
                if (userInfoResponse.getData().getWallet().getTotalAmount() == 0) {
                    showLowBalancePopUp(String.valueOf(userInfoResponse.getData().getHondaDealerDump().getInitialKitValue()));
                } else {
                    if (userInfoResponse.getData().getWallet().getTotalAmount() < userInfoResponse.getData().getHondaDealerDump().getInitialKitValue() / 10) {
                        showLowBalancePopUp(String.valueOf(userInfoResponse.getData().getHondaDealerDump().getInitialKitValue() / 10));
                    }
                }
            }
        }
    }

    /**
     * With showCart true, shows the cart icon and starts an order summary request, passing this
     * activity, which implements both callback interfaces; the count badge is filled in
     * onAddToCartUpdate. With false, hides both the icon and the badge.
     */
    @Override
    public void setToolbarTitle(String s, boolean showCart) {
        toolbar.setTitle(s);
        if (showCart) {
            img_cart_icon.setVisibility(View.VISIBLE);
            //hit cart count
            OrderSummarApi orderSummarApi = new OrderSummarApi(this, this, this);
            orderSummarApi.getOrderSummary();
        } else {
            img_cart_icon.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
    }

    /**
     * Token refresh results are accepted but not acted on here.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {

    }

    @Override
    public void onRefreshTokenFailed(String message) {

    }

    /**
     * Asks for confirmation in a custom dialog; Cancel only dismisses it. Confirming resets the
     * stored device id, clears shared preferences and application data, then starts
     * IntroSelection.
     */
    private void logOutPop() {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            LayoutInflater inflater = getLayoutInflater();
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
                    alertDialog.dismiss();
                    Utility.logCustomView(DashBoardDealerActivity.this, "Dealer Logout");
                    SharedPrefManager sharedPrefManager = new SharedPrefManager(DashBoardDealerActivity.this);
                    sharedPrefManager.setDeviceId("Default");
                    sharedPrefManager.clearSharedPrefrence();
                    HondaDealerApplication.getInstance().clearApplicationData();
                    Intent intent = new Intent(DashBoardDealerActivity.this, IntroSelection.class);
                    // NEW_TASK together with CLEAR_TASK removes this activity and the rest of its
                    // task, so Back cannot return to the dashboard after logout.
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

    /**
     * low_balance is the minimum amount as text, inserted as the format argument of the message
     * string resource. Add to wallet dismisses the dialog and opens AddToWalletActivity; Skip only
     * dismisses it.
     */
    private void showLowBalancePopUp(String low_balance) {
        try {
            Utility.logCustomView(this, "Low Balance Popup");
            // The LowWalletAlert theme styles this dialog apart from the logout dialog.
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.LowWalletAlert).create();
            LayoutInflater inflater = getLayoutInflater();
            View alertView = inflater.inflate(R.layout.alert_low_balance, null);
            Button btnAddToWallet = (Button) alertView.findViewById(R.id.btn_action_add_wallet);
            Button btnSkip = (Button) alertView.findViewById(R.id.btn_action_skip);
            TextView title = (TextView) alertView.findViewById(R.id.txt_wallet_alert);
            title.setText(getString(R.string.you_need_to_maintain_a_minimum_of_balance_in_your_wallet_please_recharge_at_the_earliest, low_balance));

            alertDialog.setView(alertView);

            btnAddToWallet.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    Intent addToWalletIntent = new Intent(DashBoardDealerActivity.this, AddToWalletActivity.class);
                    startActivity(addToWalletIntent);
                }
            });

            btnSkip.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

}
