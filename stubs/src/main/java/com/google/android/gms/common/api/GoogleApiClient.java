/*
 * Stand-in for Google Play services' GoogleApiClient (com.google.android.gms.common.api, from
 * play-services-base), part of the Play services location stand-in: under Robolectric real Play
 * services never connect (no Play services on the host), so no location would ever reach the app.
 * This client always connects: connect() calls onConnected on the handler's looper (the main
 * looper unless setHandler chose another). The location APIs it serves (LocationServices) hand on
 * to Android's LocationManager. OneSignal also uses this class (Builder, connect, disconnect,
 * isConnected).
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(@Nullable Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    private final Context context;
    private final Handler handler;
    private final List<Api> apis;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private volatile boolean connecting;
    private volatile boolean connected;

    private final Runnable finishConnect = new Runnable() {
        @Override
        public void run() {
            if (!connecting) {
                return;
            }
            connecting = false;
            connected = true;
            for (ConnectionCallbacks callbacks : connectionCallbacks) {
                callbacks.onConnected(null);
            }
        }
    };

    private GoogleApiClient(Builder builder) {
        context = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        handler = builder.handler != null ? builder.handler : new Handler(Looper.getMainLooper());
        apis = new ArrayList<>(builder.apis);
        connectionCallbacks = new CopyOnWriteArrayList<>(builder.connectionCallbacks);
        failedListeners = new CopyOnWriteArrayList<>(builder.failedListeners);
    }

    public Context getContext() {
        return context;
    }

    /** Connects asynchronously; the connection callbacks hear onConnected. */
    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        handler.post(finishConnect);
    }

    /** Drops the connection; location updates requested through this client stop. */
    public void disconnect() {
        connecting = false;
        connected = false;
        handler.removeCallbacks(finishConnect);
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public static final class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private Handler handler;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder addApi(@NonNull Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /** Connection callbacks run on this handler's looper. */
        public Builder setHandler(@NonNull Handler handler) {
            this.handler = handler;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
