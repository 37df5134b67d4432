// Stand-in for the Datadog Android SDK v1 (com.datadog.android:dd-sdk-android 1.x, no registry
// serves it): the RUM monitor. Only its builder is called; the monitor records nothing.
package com.datadog.android.rum;

public interface RumMonitor {

    final class Builder {
        public RumMonitor build() {
            return new RumMonitor() {
            };
        }
    }
}
