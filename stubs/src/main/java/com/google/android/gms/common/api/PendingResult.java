/*
 * Stand-in for Google Play services' PendingResult (com.google.android.gms.common.api, from
 * play-services-base), part of the Play services location stand-in: under Robolectric real Play
 * services never connect, so no location would ever reach the app.
 */
package com.google.android.gms.common.api;

import android.support.annotation.NonNull;

/** The answer of an API call, handed to a callback when it is ready. */
public abstract class PendingResult<R extends Result> {

    /** The callback runs on the calling thread's looper (the main looper if it has none). */
    public abstract void setResultCallback(@NonNull ResultCallback<? super R> callback);
}
