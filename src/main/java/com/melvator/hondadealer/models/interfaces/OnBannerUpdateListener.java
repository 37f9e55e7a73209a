package com.melvator.hondadealer.models.interfaces;

import java.util.HashMap;

/**
 * Interface to update banner url
 */

public interface OnBannerUpdateListener {
    /**
     * Receives the complete banner map in one call, not single changes.
     */
    void onBannerListUpdate(HashMap<String,String> bannerMap);
}
