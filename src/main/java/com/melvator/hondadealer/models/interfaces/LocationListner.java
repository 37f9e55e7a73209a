package com.melvator.hondadealer.models.interfaces;

import android.location.Location;

/**
 * Interface to get Location Object
 */

public interface LocationListner {
    /**
     * Called on each update with the newest Location object.
     */
    void onLocationChanged(Location mCurrentLocation);
}
