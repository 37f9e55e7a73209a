/*
 * Stand-in for com.google.android.gms.location.LocationSettingsResult,
 * part of the Play services location stand-in (play-services-location is not used: under Robolectric its client never connects, so no location would ever reach the app). The stand-in hands on to Android's LocationManager.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Answer of SettingsApi.checkLocationSettings. */
public final class LocationSettingsResult implements Result {

    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
