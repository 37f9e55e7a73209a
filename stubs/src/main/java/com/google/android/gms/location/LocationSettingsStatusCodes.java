/*
 * Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes,
 * part of the Play services location stand-in (play-services-location is not used: under Robolectric its client never connects, so no location would ever reach the app). The stand-in hands on to Android's LocationManager.
 * SUCCESS and RESOLUTION_REQUIRED come from the real CommonStatusCodes (play-services-basement).
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    /** Location settings are not satisfied and no dialog can fix them. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
