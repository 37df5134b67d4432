/*
 * Dagger members injector for FeedAnalytics: injectMembers reads one CacheManager from
 * cacheManagerProvider, which must be assigned first or the call throws a NullPointerException,
 * and hands it to injectCacheManager, which writes mCacheManager directly.
 */
package com.weldatra.advodroid.analytics.tracking;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FeedAnalytics_MembersInjector implements MembersInjector<FeedAnalytics> {
    public Provider<CacheManager> cacheManagerProvider;

    @Override
    public void injectMembers(FeedAnalytics instance) {
        injectCacheManager(instance, this.cacheManagerProvider.get());
    }

    public static void injectCacheManager(FeedAnalytics instance, CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }
}
