package com.melvator.hondadealer.utils;

import android.location.Location;

/**
 * Process-wide values shared between screens. netState is kept current by
 * HondaDealerApplication from ConnectivityManager.
 */
public class GlobalValues {

    public static final String DATE_PATTERN = AppConstants.DATE_PATTERN;
    public static final String MONTH_DATE_PATTERN = AppConstants.MONTH_DATE_PATTERN;

    /** True while a network connection is up. */
    public static boolean netState;

    public static String token;

    /** OTP countdown length in seconds, as text. */
    public static String timerTime;

    /** Last location fix taken by a registration screen. */
    public static Location location;

    private static boolean termsCondition;

    public static void setToken(String token) {
        GlobalValues.token = token;
    }

    public static String getTimerTime() {
        return timerTime;
    }

    public static void setTimerTime(String timerTime) {
        GlobalValues.timerTime = timerTime;
    }

    public static void setLocation(Location location) {
        GlobalValues.location = location;
    }

    public static boolean isTermsCondition() {
        return termsCondition;
    }

    public static void setTermsCondition(boolean termsCondition) {
        GlobalValues.termsCondition = termsCondition;
    }
}
