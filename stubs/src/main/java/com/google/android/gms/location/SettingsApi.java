/*
 * Stand-in for com.google.android.gms.location.SettingsApi,
 * part of the Play services location stand-in (play-services-location is not used: under Robolectric its client never connects, so no location would ever reach the app). The stand-in hands on to Android's LocationManager.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {

    /**
     * Answers SUCCESS when the GPS provider is on, otherwise RESOLUTION_REQUIRED with a Status
     * whose startResolutionForResult opens the device's location settings.
     */
    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
