// Stand-in for the Datadog Android SDK v1 (com.datadog.android:dd-sdk-android 1.x, no registry
// serves it): the user's consent to being tracked.
package com.datadog.android.privacy;

public enum TrackingConsent {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
