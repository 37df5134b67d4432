/*
 * Forwards list-item impression callbacks to a ViewVisibilityTracker whose life follows the
 * activity's. The constructor registers this object as a lifecycle observer, onCreate builds the
 * tracker, and onDestroy destroys it and removes the cacheKey location from the visible cache
 * manager.
 */
package com.weldatra.advodroid.assistantredux;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.weldatra.advodroid.analytics.tracking.impressions.ViewVisibilityTracker;
import com.weldatra.advodroid.cache.CacheManager;

public class ImpressionTracker<T> implements ViewVisibilityTracker.OnImpressionListener<T>,
    DefaultLifecycleObserver {
    @Override
    public void onImpression(View mainView, int verticalDirection, String event, ViewVisibilityTracker.TrackEvent<T> trackEvent, T object) {
        // visibilityTracker is created in the lifecycle callback onCreate, so an impression that arrives
        // before it runs hits a null tracker.
        visibilityTracker.trackImpression(mainView, verticalDirection, event, trackEvent, object);
    }

    public final Activity activity;
    public final String cacheKey;
    public ViewVisibilityTracker visibilityTracker;

    public ImpressionTracker(ComponentActivity activity, String cacheKey) {
        this.activity = activity;
        this.cacheKey = cacheKey;
        // Registration happens in the constructor; the lifecycle then delivers onCreate, replaying
        // it at once if the activity is already past that state.
        if (activity.getLifecycle() != null) {
            activity.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        visibilityTracker = new ViewVisibilityTracker(activity);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        visibilityTracker.destroy();
        // Removal goes through the CacheManager.instance singleton, keyed by the cacheKey given at
        // construction.
        CacheManager.instance.getVisibleCacheManager().removeLocation(cacheKey);
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}
