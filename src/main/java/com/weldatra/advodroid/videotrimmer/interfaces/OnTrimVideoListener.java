/*
 * Callback contract through which a video trimmer reports start, the trimmed result's Uri,
 * cancellation, and errors to its caller.
 */
package com.weldatra.advodroid.videotrimmer.interfaces;

import android.net.Uri;

/**
 * What the video trimmer reports back to its screen.
 */
public interface OnTrimVideoListener {
    void onTrimStarted();

    void onFinishTrim(Uri uri);

    void onCancel();

    void onError(String message, Throwable throwable);

    void onDurationError(long duration);

    void onSizeError(long size);
}
