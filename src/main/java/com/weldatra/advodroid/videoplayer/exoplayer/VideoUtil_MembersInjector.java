/*
 * Fills the two cache-manager fields of a VideoUtil. injectMembers asks each provider for an
 * instance once per call and passes it to the matching static setter, first the feeds cache
 * manager and then the cache manager. The static setters assign the fields directly, so they also
 * work on their own, and both fields must stay reachable from this package.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.FeedsCacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoUtil_MembersInjector implements MembersInjector<VideoUtil> {
  private final Provider<FeedsCacheManager> feedsCacheManagerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public VideoUtil_MembersInjector(Provider<FeedsCacheManager> feedsCacheManagerProvider, Provider<CacheManager> cacheManagerProvider) {
    this.feedsCacheManagerProvider = feedsCacheManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  // Same as the constructor: the providers are stored here and are not called until injectMembers
  // runs.
  public static MembersInjector<VideoUtil> create(Provider<FeedsCacheManager> feedsCacheManagerProvider, Provider<CacheManager> cacheManagerProvider) {
    return new VideoUtil_MembersInjector(feedsCacheManagerProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(VideoUtil instance) {
    // get is called again on every injection, so whether instances are shared depends on each
    // provider's scope.
    injectFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.videoplayer.exoplayer.VideoUtil.mFeedsCacheManager")
  public static void injectFeedsCacheManager(VideoUtil instance, FeedsCacheManager feedsCacheManager) {
    instance.mFeedsCacheManager = feedsCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.videoplayer.exoplayer.VideoUtil.mCacheManager")
  public static void injectCacheManager(VideoUtil instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }
}
