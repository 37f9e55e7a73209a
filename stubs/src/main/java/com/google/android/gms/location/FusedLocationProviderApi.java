/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderApi,
 * part of the Play services location stand-in (play-services-location is not used: under Robolectric its client never connects, so no location would ever reach the app). The stand-in hands on to Android's LocationManager.
 * The signatures are also those OneSignal 3.16.1 calls.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface FusedLocationProviderApi {

    /** @return the newest location Android knows, or null */
    Location getLastLocation(GoogleApiClient client);

    /**
     * Sends each new location to the listener on the calling thread's looper (the main looper if
     * it has none) while the client stays connected. Asking again with the same listener replaces
     * its earlier request.
     */
    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
