/*
 * Declares the channel queries screens use and, through getInstance, hands out one process-wide
 * FeedMemory created when the interface is first used.
 */
package com.weldatra.advodroid.util;

import android.util.LruCache;

/**
 * What screens ask of the app's caches about channels, and the in-memory cache of feed items
 * opened recently, keyed by feed id.
 */
public interface Cache {

    boolean isFollowingChannel(String channelId);

    String getChannelName(String channelId);

    static FeedMemory getInstance() {
        return FeedMemory.INSTANCE;
    }

    /** Holds the most recently used feed items in memory. */
    final class FeedMemory {

        private static final int MAX_FEED_ITEMS = 100;

        static final FeedMemory INSTANCE = new FeedMemory();

        /**
         * LruCache's default size counts entries, so adding a 101st item drops the least recently
         * used one.
         */
        private final LruCache<String, Object> feedCache = new LruCache<>(MAX_FEED_ITEMS);

        private FeedMemory() {
        }

        public LruCache<String, Object> getFeedCache() {
            return feedCache;
        }
    }
}
