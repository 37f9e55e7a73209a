package com.melvator.hondadealer.models.interfaces;

import com.melvator.hondadealer.api.common.commonResponse.NewsEventsResponse;

/**
 * Interface for news and event list
 */

public interface NewsAndEventCallback {

    /**
     * Receives the whole response at once. No failure callback exists here.
     */
    public void  onNewsSuccess(NewsEventsResponse newsEventsResponse);
}
