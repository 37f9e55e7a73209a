/*
 * Stand-in for Google Play services' Api (com.google.android.gms.common.api.Api, from
 * play-services-base), part of the Play services location stand-in: under Robolectric real Play
 * services never connect, so no location would ever reach the app. Only names an API that a
 * GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
