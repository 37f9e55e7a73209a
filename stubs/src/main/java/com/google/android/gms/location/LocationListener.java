/*
 * Stand-in for com.google.android.gms.location.LocationListener,
 * part of the Play services location stand-in (play-services-location is not used: under Robolectric its client never connects, so no location would ever reach the app). The stand-in hands on to Android's LocationManager.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
