package com.melvator.hondadealer.models.interfaces;

import android.location.Location;

/**
 * Interface to Track Current Location
 */

public interface LocationTracker {

    /**
     * Call stopUserLocation when finished, because tracking is not ended from here.
     */
    public Location getUserLocation();
    public void stopUserLocation();
}
