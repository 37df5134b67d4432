// Stand-in for the Datadog Android SDK v1 (com.datadog.android:dd-sdk-android 1.x, no registry
// serves it): a logger that keeps its tags and attributes and writes each entry, with them, to
// Android's log.
package com.datadog.android.log;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Logger {
    private final String loggerName;
    private final boolean enabled;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Set<String> tags = new LinkedHashSet<>();

    Logger(String loggerName, boolean enabled) {
        this.loggerName = loggerName;
        this.enabled = enabled;
    }

    /**
     * These overloads take no per-entry attributes; the SDK's v, d, i, w and e also accept an
     * attributes map.
     */
    public void v(String message) { log(Log.VERBOSE, message, null); }
    public void v(String message, Throwable throwable) { log(Log.VERBOSE, message, throwable); }
    public void d(String message) { log(Log.DEBUG, message, null); }
    public void d(String message, Throwable throwable) { log(Log.DEBUG, message, throwable); }
    public void i(String message) { log(Log.INFO, message, null); }
    public void i(String message, Throwable throwable) { log(Log.INFO, message, throwable); }
    public void w(String message) { log(Log.WARN, message, null); }
    public void w(String message, Throwable throwable) { log(Log.WARN, message, throwable); }
    public void e(String message) { log(Log.ERROR, message, null); }
    public void e(String message, Throwable throwable) { log(Log.ERROR, message, throwable); }

    public void log(int priority, String message) {
        log(priority, message, null, Collections.emptyMap());
    }

    public void log(int priority, String message, Throwable throwable) {
        log(priority, message, throwable, Collections.emptyMap());
    }

    public synchronized void log(int priority, String message, Throwable throwable, Map<String, ?> localAttributes) {
        if (!enabled) {
            return;
        }
        Map<String, Object> all = new LinkedHashMap<>(attributes);
        all.putAll(localAttributes);
        String line = message + (tags.isEmpty() ? "" : " tags=" + tags) + (all.isEmpty() ? "" : " " + all);
        if (throwable != null) {
            line += "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, loggerName, line);
    }

    public synchronized void addTag(String key, String value) {
        tags.add(key + ":" + value);
    }

    public synchronized void addTag(String tag) {
        tags.add(tag);
    }

    public synchronized void removeTag(String tag) {
        tags.remove(tag);
    }

    public synchronized void addAttribute(String key, int value) { attributes.put(key, value); }
    public synchronized void addAttribute(String key, long value) { attributes.put(key, value); }
    public synchronized void addAttribute(String key, boolean value) { attributes.put(key, value); }
    public synchronized void addAttribute(String key, String value) { attributes.put(key, value); }

    public synchronized void removeAttribute(String key) {
        attributes.remove(key);
    }

    public static final class Builder {
        private String loggerName = "Datadog";
        private boolean logcatLogsEnabled = true;
        private boolean datadogLogsEnabled = true;

        public Builder setLoggerName(String name) {
            loggerName = name;
            return this;
        }

        /** No network details are gathered by this stand-in, so the flag changes nothing. */
        public Builder setNetworkInfoEnabled(boolean enabled) {
            return this;
        }

        public Builder setLogcatLogsEnabled(boolean enabled) {
            logcatLogsEnabled = enabled;
            return this;
        }

        public Builder setDatadogLogsEnabled(boolean enabled) {
            datadogLogsEnabled = enabled;
            return this;
        }

        public Logger build() {
            // Either flag turns on logcat output here, so a logger with logcat off but Datadog
            // logs on still prints every entry, which the SDK would only send to Datadog.
            return new Logger(loggerName, logcatLogsEnabled || datadogLogsEnabled);
        }
    }
}
