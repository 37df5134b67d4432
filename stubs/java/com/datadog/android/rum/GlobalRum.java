// Stand-in for the Datadog Android SDK v1 (com.datadog.android:dd-sdk-android 1.x, no registry
// serves it): holds the one registered RUM monitor.
package com.datadog.android.rum;

public final class GlobalRum {
    private static RumMonitor monitor;

    private GlobalRum() {
    }

    public static synchronized boolean registerIfAbsent(RumMonitor rumMonitor) {
        if (monitor != null) {
            return false;
        }
        monitor = rumMonitor;
        return true;
    }

    public static synchronized boolean isRegistered() {
        return monitor != null;
    }

    public static synchronized RumMonitor get() {
        return monitor != null ? monitor : new RumMonitor.Builder().build();
    }
}
