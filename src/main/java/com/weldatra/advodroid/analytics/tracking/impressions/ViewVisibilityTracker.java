/*
 * Watches registered views and sends one behavior analytics event per tracking key the first time
 * its view is visible enough on screen. trackImpression registers or updates a view, and both it
 * and a pre-draw listener on the activity's decor view request a check, posted on the main looper
 * 500 ms later; the scheduled flag folds many requests into one pending check. The runnable
 * measures every registered view, records first sightings in the visible cache, trackedViews and
 * trackedIds, then reports visible and invisible sets to the listener. destroy cancels the pending
 * check and stops new ones.
 */
package com.weldatra.advodroid.analytics.tracking.impressions;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class ViewVisibilityTracker<T> {

    public Handler handler;
    public boolean scheduled;
    public VisibilityTrackerListener listener;
    public VisibilityChecker visibilityChecker;
    public Runnable visibilityRunnable;
    /**
     * Keyed weakly by view, so an entry disappears once its view is no longer referenced
     * elsewhere; a recycled view keeps a single entry whose tracking key is replaced.
     */
    public WeakHashMap<View, TrackingInfo<T>> trackingInfos;
    /**
     * Tracking keys already reported, mapped to the view that reported them; while a key stays
     * here its event is not sent again.
     */
    public Map<String, View> trackedViews;
    public List<String> trackedIds;

    public interface OnImpressionListener<T> {
        void onImpression(View view, int position, String id, TrackEvent<T> event, T item);
    }

    public interface VisibilityTrackerListener {
        void onVisibilityChanged(Set<View> visible, Set<View> invisible);
    }

    public static class TrackEvent<T> implements Serializable {
        public final String category;
        public final String eventName;
        public final Map<String, Object> params;

        public TrackEvent(String category, Map<String, Object> params, String eventName) {
            this.category = category;
            this.params = params;
            this.eventName = eventName;
        }
    }

    public static class TrackingInfo<T> {
        public View view;
        public int position;
        public String trackingKey;
        public TrackEvent<T> event;
        public T data;

        private TrackingInfo() {}
    }

    public ViewVisibilityTracker(Activity activity) {
        handler = new Handler(Looper.getMainLooper());
        visibilityChecker = new VisibilityChecker();
        visibilityRunnable = new VisibilityRunnable();
        trackingInfos = new WeakHashMap<>();
        trackedViews = Collections.synchronizedMap(new HashMap<String, View>());
        trackedIds = Collections.synchronizedList(new ArrayList<String>());

        // With a null activity no pre-draw listener is added, so checks are scheduled only when
        // trackImpression registers a new key.
        if (activity != null) {
            ViewTreeObserver treeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
            if (treeObserver.isAlive()) {
                treeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        scheduleVisibilityCheck();
                        return true;
                    }
                });
            } else
                Timber.d("Visibility tracker root view is not alive");
        }
    }

    public void trackImpression(View view, int position, String trackingKey, TrackEvent<T> event, T data) {
        TrackingInfo<T> trackingInfo = trackingInfos.get(view);
        // A fresh TrackingInfo and a check are needed only for a new view or a new key on a reused
        // view; otherwise the existing entry is just updated in place below.
        if (trackingInfo == null || !StringUtils.equals(trackingInfo.trackingKey, trackingKey)) {
            trackingInfo = new TrackingInfo<>();
            trackingInfo.trackingKey = trackingKey;
            trackingInfos.put(view, trackingInfo);
            scheduleVisibilityCheck();
        }
        trackingInfo.view = view;
        trackingInfo.position = position;
        trackingInfo.event = event;
        trackingInfo.data = data;
    }

    /**
     * Schedule visibility to run after a certain delay
     */
    public final void scheduleVisibilityCheck() {
        // While a check is pending further calls do nothing, and after destroy the null handler
        // blocks all scheduling.
        if (!scheduled && handler != null) {
            scheduled = true;
            if (handler!= null) {
                handler.postDelayed(visibilityRunnable, 500);
            }
        }
    }

    public void destroy() {
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    public static class VisibilityChecker {
        public final Rect visibleRect = new Rect();

        private VisibilityChecker() {}

        /**
         * Needs the visible part of the view to cover at least minPercent of its full area; e.g. a
         * 200x100 view showing 200x50 gives 10000*100 = 1000000 against 20000*50 = 1000000, so it
         * passes at 50 percent but not at 51. Areas are long so multiplying by 100 cannot overflow
         * int, and a zero-size view is never visible.
         */
        public synchronized boolean isViewVisible(View view, int minPercent) {
            boolean visible;
            if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null)
                return false;

            visible = view.getGlobalVisibleRect(visibleRect);
            if (visible) {
                long visibleViewArea = visibleRect.height() * (long) visibleRect.width();
                long viewArea = view.getHeight() * (long) view.getWidth();
                visible = viewArea > 0 && (visibleViewArea * 100) >= (viewArea * minPercent);
            }

            return visible;
        }
    }

    public class VisibilityRunnable implements Runnable {
        public final Set<View> visibleViews = Collections.synchronizedSet(new HashSet<View>());
        public final Set<View> invisibleViews = Collections.synchronizedSet(new HashSet<View>());

        @Override
        public void run() {
            // Cleared first so that a pre-draw or new registration during this run can post the
            // next check.
            scheduled = false;
            for (Map.Entry<View, TrackingInfo<T>> entry : trackingInfos.entrySet()) {
                View view = entry.getKey();
                int percent = entry.getValue().position > 100 ? 100 : entry.getValue().position;
                String id = entry.getValue().trackingKey;
                if (visibilityChecker.isViewVisible(view, percent)) {
                    visibleViews.add(view);
                    invisibleViews.remove(view);
                    if(!trackedViews.containsKey(id)) {
                        TrackEvent<T> event = entry.getValue().event;
                        if (event != null)
                            CacheManager.instance.getVisibleCacheManager().putFeed(event.category, id);
                        // A null event skips the cache and analytics, but the key is still
                        // recorded below as tracked, so a later event for it is not sent.
                        sendAnalyticsEvent(event);
                        trackedViews.put(id, view);
                        trackedIds.add(id);
                    }
                } else {
                    invisibleViews.add(view);
                    visibleViews.remove(view);
                }
            }

            if (listener != null) {
                listener.onVisibilityChanged(visibleViews, invisibleViews);
            }

            // The sets are reused across runs, so a listener that keeps them must copy them before
            // returning.
            visibleViews.clear();
            invisibleViews.clear();
        }
    }

    public final void sendAnalyticsEvent(TrackEvent<T> event) {
        if (event != null)
            BehaviorAnalytics.newBuilder()
                .addProperties(event.params)
                .track(event.eventName);
    }

}
