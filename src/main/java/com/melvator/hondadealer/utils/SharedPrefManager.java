/*
 * Persists login tokens, device ids, terms text, user type and Gson-serialized user, dealer and
 * enrollment records in the app's default SharedPreferences under the keys below. Getters return
 * the stored value or a default of "", null or false when the key is absent. Object setters store
 * JSON that callers read back as a raw string and parse themselves. Setters that use the static
 * editor without creating it need the constructor or setBooleanValue to have run first.
 */
package com.melvator.hondadealer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.models.bean.UserEnrollmentDetails;

/**
 * Wraps the default SharedPreferences. The preferences and the editor are static and shared by
 * every instance. The constructor or setBooleanValue creates the editor, and every setter writes
 * through it.
 */
public class SharedPrefManager {
    /**
     * Keys in the default preferences file; renaming one leaves data saved under the old key
     * unread.
     */
    private static final String REFRESH_TOKEN = "refreshToken";
    private static final String TOKEN = "token";
    private static final String USER_ENROLL = "userenroll";
    private static final String TERMS = "terms";
    private static final String DEVICE_ID = "deviceId";
    private static final String ID = "id";
    private static final String IS_LOGGED_IN = "logged_in";
    private static final String NEW_DEVICE_ID = "newDeviceId";
    private static final String USER_INFO = "userInfo";
    private static final String DEALER_INFO = "dealerInfo";
    private static final String WALLET = "wallet";
    private static final String USERTYPE = "userType";
    private static final String DEALERCODE = "dealercode";
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    private Context context;
    /**
     * Each construction rebinds the static preferences to this context's default file but keeps an
     * existing editor, so the first editor created serves every later instance.
     */
    public SharedPrefManager(Context context) {
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (editor == null)
            editor = sharedPreferences.edit();
    }


    /**
     * Static, so it works without an instance; returns false when the key is absent.
     */
    public static  boolean getBoolValue(Context context, String Key) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(Key,false);
    }

    public static void setBooleanValue(Context context, String Key, boolean Value) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Writes through the static editor, creating it if no instance has been constructed yet.
        if (editor == null)
            editor = sharedPreferences.edit();
        editor.putBoolean(Key, Value);
        editor.apply();
    }


    /**
     * Stores an empty string instead of removing the key, so getUserEnrollment returns "" both
     * after this and when nothing was ever saved.
     */
    public void clearEnrollMentData() {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor.putString(USER_ENROLL, "");
        editor.apply();
    }



    public void clearSharedPrefrence() {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Uses a fresh editor rather than the static one and removes every key in the default
        // file, including values written by setBooleanValue and setStringValue.
        sharedPreferences.edit().clear().apply();

    }


    public String getAuthRefreshToken() {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Both token getters return an empty string, not null, when nothing is stored.
        return sharedPreferences.getString(REFRESH_TOKEN, "");
    }

    public String getAuthToken() {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(TOKEN, "");
    }

    public String getDealerInfo() {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns the raw JSON written by setDealerInfo, or "" if none.
        return sharedPreferences.getString(DEALER_INFO, "");
    }

    /**
     * Gets the device token id from the shared preferences or returns null
     *
     * @return String deviceTokenId or null
     */
    public String getDeviceId() {
        // The static preferences must already be bound, which the constructor does; unlike most
        // getters this one does not bind them itself.
        return sharedPreferences.getString(DEVICE_ID, null);
    }


    /**
     * Gets the login status from the shared preferences or returns false
     *
     * @return Boolean true or false
     */
    public Boolean getIsLoggedIn() {
        return sharedPreferences.getBoolean(IS_LOGGED_IN, false);
    }

    public String getNewDeviceId() {
        return sharedPreferences.getString(NEW_DEVICE_ID, null);
    }

    /**
     * The context argument is used only while the static preferences are unbound; a missing key
     * gives "".
     */
    public String getStringvalue(Context context, String Key) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(Key, "");
    }

    public String getTAndC() {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(TERMS, "");
    }

    public String getUserEnrollment() {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(USER_ENROLL, "");
    }


    public String getUserInfo() {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(USER_INFO, "");
    }

    public String getUserType() {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(USERTYPE, "");
    }

    public void setAuthRefreshToken(String authRefreshToken) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor.putString(REFRESH_TOKEN, authRefreshToken);
        editor.apply();
    }

    public void setAuthToken(String authToken) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor.putString(TOKEN, authToken);
        editor.apply();
    }

    public void setDealerInfo(DealerCheckOTPResp dealerCheckOTPResp) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        // Serializes the whole response with Gson into one JSON string, replacing any earlier
        // dealer info.
        String json = gson.toJson(dealerCheckOTPResp, DealerCheckOTPResp.class);
        editor.putString(DEALER_INFO, json);
        editor.apply();
    }

    public void setDeviceId(String token) {
        editor.putString(DEVICE_ID, token);
        // commit writes synchronously and returns a success flag, which is ignored here; the apply
        // calls elsewhere update memory at once and write to disk in the background.
        editor.commit();
    }

    /**
     * Updates the login status in the shared preferences
     *
     * @param isLoggedIn Login status Boolean
     */
    public void setIsLoggedIn(boolean isLoggedIn) {
        editor.putBoolean(IS_LOGGED_IN, isLoggedIn);
        // Also committed synchronously, so the login flag is on disk before this returns.
        editor.commit();
    }

    public void setNewDeviceId(String deviceToken) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor.putString(NEW_DEVICE_ID, deviceToken);
        editor.commit();
    }

    /**
     * Writes any string under a caller-chosen key; a key equal to one of the constants above
     * overwrites that value.
     */
    public void setStringValue(Context context, String key, String value) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor.putString(key, value);
        editor.apply();
    }

    public void setTandC(String tAndC) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor.putString(TERMS, tAndC);
        editor.apply();
    }

    public void setUserEnrollmentData(UserEnrollmentDetails userEnrollmentDetails) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = gson.toJson(userEnrollmentDetails, UserEnrollmentDetails.class);
        editor.putString(USER_ENROLL, json);
        editor.apply();
    }


    public void setUserInfo(UserInfoResponse userInfoResponse) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = gson.toJson(userInfoResponse, UserInfoResponse.class);
        editor.putString(USER_INFO, json);
        editor.apply();
    }

    /**
     * Stores the parameter under USERTYPE, which getUserType reads back.
     */
    public void setUsertype(String date) {
        if (sharedPreferences == null)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor.putString(USERTYPE, date);
        editor.apply();
    }



}
