/*
 * Stand-in for com.google.android.gms.location.LocationServices, part of the Play services
 * location stand-in (play-services-location is not used: under Robolectric its client never
 * connects, so no location would ever reach the app). The fused location API and the settings API
 * here hand on to Android's LocationManager, so a location the host reports (on a device the GPS
 * or network provider; under Robolectric ShadowLocationManager) reaches the screens. OneSignal
 * 3.16.1 uses API and FusedLocationApi too.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new LocationManagerFusedApi();

    public static final SettingsApi SettingsApi = new LocationManagerSettingsApi();

    private LocationServices() {
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    private static Looper callingLooper() {
        return Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    }

    /** A result that is ready at once; its callback is posted to the calling thread's looper. */
    private static final class ReadyResult<R extends Result> extends PendingResult<R> {
        private final R result;

        ReadyResult(R result) {
            this.result = result;
        }

        @Override
        public void setResultCallback(@NonNull final ResultCallback<? super R> callback) {
            new Handler(callingLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(result);
                }
            });
        }
    }

    private static final class LocationManagerFusedApi implements FusedLocationProviderApi {

        /** Each app listener's registration with LocationManager. Guarded by itself. */
        private final Map<LocationListener, Registration> registrations = new IdentityHashMap<>();

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            checkConnected(client);
            LocationManager manager = locationManager(client);
            Location newest = null;
            // This stub takes the newest last-known fix by timestamp from every provider, whether
            // enabled or not, and ignores accuracy, unlike the fused provider, which blends its
            // sources into one location.
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                            LocationListener listener) {
            checkConnected(client);
            removeLocationUpdates(client, listener);
            LocationManager manager = locationManager(client);
            Registration registration = new Registration(client, manager, listener);
            List<String> providers = new ArrayList<>();
            if (request.getPriority() == LocationRequest.PRIORITY_NO_POWER) {
                providers.add(LocationManager.PASSIVE_PROVIDER);
            } else {
                providers.add(LocationManager.GPS_PROVIDER);
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
            Looper looper = callingLooper();
            synchronized (registrations) {
                registrations.put(listener, registration);
            }
            for (String provider : providers) {
                if (manager.getAllProviders().contains(provider)) {
                    // The stub asks each provider for updates at the request's fastest interval
                    // and ignores the interval, the maximum wait time and every priority except
                    // PRIORITY_NO_POWER; the real API treats the interval as the wanted rate and
                    // the fastest interval only as a limit.
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, registration, looper);
                }
            }
            return new ReadyResult<>(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            Registration registration;
            synchronized (registrations) {
                registration = registrations.remove(listener);
            }
            if (registration != null) {
                registration.manager.removeUpdates(registration);
            }
            return new ReadyResult<>(Status.RESULT_SUCCESS);
        }

        /** Hands LocationManager's locations to the app's listener while its client is connected. */
        private final class Registration implements android.location.LocationListener {
            private final GoogleApiClient client;
            private final LocationManager manager;
            private final LocationListener listener;

            Registration(GoogleApiClient client, LocationManager manager, LocationListener listener) {
                this.client = client;
                this.manager = manager;
                this.listener = listener;
            }

            @Override
            public void onLocationChanged(Location location) {
                if (!client.isConnected()) {
                    removeLocationUpdates(client, listener);
                    return;
                }
                synchronized (registrations) {
                    if (registrations.get(listener) != this) {
                        return;
                    }
                }
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }
    }

    private static final class LocationManagerSettingsApi implements SettingsApi {

        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                           LocationSettingsRequest request) {
            checkConnected(client);
            Status status;
            // The stub checks only whether the GPS provider is on and ignores the requests and
            // alwaysShow in the LocationSettingsRequest; the real API checks the settings that
            // each of those requests needs.
            if (locationManager(client).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                status = new Status(CommonStatusCodes.SUCCESS);
            } else {
                Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                PendingIntent resolution = PendingIntent.getActivity(client.getContext(), 0, settings,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution);
            }
            return new ReadyResult<>(new LocationSettingsResult(status));
        }
    }
}
