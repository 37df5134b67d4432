// Stand-in for the Datadog Android SDK v1 (com.datadog.android:dd-sdk-android 1.x, no registry
// serves it). It keeps the set-up and the consent; nothing is sent anywhere, the SDK's loggers
// write to Android's log.
package com.datadog.android;

import android.content.Context;
import android.util.Log;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.privacy.TrackingConsent;

public final class Datadog {
    private static volatile boolean initialized;
    private static volatile Credentials credentials;
    private static volatile Configuration configuration;
    private static volatile TrackingConsent trackingConsent = TrackingConsent.PENDING;
    private static volatile int verbosity = Integer.MAX_VALUE;

    private Datadog() {
    }

    public static void initialize(Context context, Credentials credentials, Configuration configuration,
                                  TrackingConsent trackingConsent) {
        if (initialized) {
            Log.w("Datadog", "The Datadog library has already been initialized.");
            return;
        }
        Datadog.credentials = credentials;
        Datadog.configuration = configuration;
        Datadog.trackingConsent = trackingConsent;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setTrackingConsent(TrackingConsent consent) {
        trackingConsent = consent;
    }

    /**
     * The level is only stored and nothing here reads it, while the SDK uses it to filter the
     * messages it writes to logcat itself.
     */
    public static void setVerbosity(int level) {
        verbosity = level;
    }
}
