package com.melvator.hondadealer;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.api.advisor.advisorRequest.AdvisorLoginRequest;
import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorLoginResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerValidateRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.CryptoService;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Logged-in sessions for tests: logs in through the stand-in's real login endpoint (the app's own
 * RestEngine call) and stores what the app's login and home screens store.
 */
public final class TestSessions {

    private TestSessions() {
    }

    /** Logs a dealer in as ValidateDealer does (tokens, user type) and stores user info as DealerHome does. */
    public static SharedPrefManager loginDealer(String dealerCode, String pin) throws IOException {
        RestEngine engine = RestEngineGenerator.createEngine(RestEngine.class);
        DealerValidateRequest request = new DealerValidateRequest();
        request.set_dealer_code(dealerCode);
        request.set_password(pin);
        DealerCheckOTPResp login = read(engine.dealerValidateDealer("hmsi", request).execute(), DealerCheckOTPResp.class);
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        prefs.setAuthRefreshToken(login.getData().getAuthorization().getRefresh_token());
        prefs.setAuthToken("Bearer " + login.getData().getAuthorization().getToken());
        prefs.setUsertype("Dealer");
        prefs.setUserInfo(read(engine.getUserDetails(prefs.getAuthToken(), "hmsi").execute(), UserInfoResponse.class));
        return prefs;
    }

    /** Logs an advisor in as AdvisorLogin does (tokens, user type) and stores user info as AdvisorDashHome does. */
    public static SharedPrefManager loginAdvisor(String phone, String pin) throws IOException {
        RestEngine engine = RestEngineGenerator.createEngine(RestEngine.class);
        AdvisorLoginRequest request = new AdvisorLoginRequest();
        request.set_phone(phone);
        request.setPassword(pin);
        AdvisorLoginResponse login = read(engine.advisorLogin("hmsi", request).execute(), AdvisorLoginResponse.class);
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        prefs.setAuthRefreshToken(login.getData().getAuthorization().getRefresh_token());
        prefs.setAuthToken("Bearer " + login.getData().getAuthorization().getToken());
        prefs.setUsertype("Advisor");
        prefs.setUserInfo(read(engine.getUserDetails(prefs.getAuthToken(), "hmsi").execute(), UserInfoResponse.class));
        return prefs;
    }

    /** Opens the logged-in dealer's dashboard and waits until its home has loaded (see {@link #homeLoaded}). */
    public static DashBoardDealerActivity dealerDashboard() {
        return homeLoaded(Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get());
    }

    /**
     * Waits until a dashboard's home has shown the user info it asks for on every resume. Its answer
     * titles the toolbar, so a screen opened before the answer came would lose its own title to it.
     */
    public static <T extends Activity> T homeLoaded(T dashboard) {
        Toolbar toolbar = dashboard.findViewById(R.id.main_toolbar);
        String title = dashboard instanceof DashboardAdvisorActivity ? " Smart Advisor" : "Partner Dealer";
        BackendTestBase.waitFor("home loaded", () -> String.valueOf(toolbar.getTitle()).endsWith(title));
        return dashboard;
    }

    /** Opens the dealer login as the launcher's Dealer button does, fills code and PIN and taps Login. */
    public static LoginSignUp submitDealerLogin(String dealerCode, String pin) {
        LoginSignUp login = Robolectric.buildActivity(LoginSignUp.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginSignUp.class).putExtra("userType", "Dealer")).setup().get();
        ((EditText) login.findViewById(R.id.edit_validate_dealer_code)).setText(dealerCode);
        ((EditText) login.findViewById(R.id.edit_password_dealer_code)).setText(pin);
        login.findViewById(R.id.btn_validate_dealer).performClick();
        return login;
    }

    /** As the host reports a network change: the active network changes and CONNECTIVITY_ACTION is broadcast. */
    public static void setNetwork(boolean connected) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the advisor login as the launcher's Advisor button does, fills mobile and PIN and taps Login. */
    public static LoginSignUp submitAdvisorLogin(String mobile, String pin) {
        LoginSignUp login = Robolectric.buildActivity(LoginSignUp.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginSignUp.class).putExtra("userType", "Advisor")).setup().get();
        ((EditText) login.findViewById(R.id.txt_advisor_login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password_advisor_code)).setText(pin);
        login.findViewById(R.id.btn_advisor_login).performClick();
        return login;
    }

    private static <T> T read(Response<ResponseBody> response, Class<T> type) throws IOException {
        if (!response.isSuccessful()) throw new IOException("login failed: HTTP " + response.code());
        return new Gson().fromJson(CryptoService.getDecrypted(response.body().string().trim()), type);
    }
}
