/*
 * Injects a FeedWebViewActivity. First it sets the superclass cache manager through
 * SuperActivity_MembersInjector, then the activity's feed repository and its own cacheManager
 * field. Each field has its own provider, so the two cache manager fields share an instance only
 * when the binding is scoped. All three providers must be assigned before injectMembers runs.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeedWebViewActivity_MembersInjector implements MembersInjector<FeedWebViewActivity> {
  public Provider<CacheManager> superCacheManagerProvider;

  public Provider<FeedDataRepository> feedDataRepositoryProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(FeedWebViewActivity instance) {
    // The superclass field is filled before the subclass's own fields.
    SuperActivity_MembersInjector.injectCacheManager(instance, superCacheManagerProvider.get());
    injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectFeedDataRepository(FeedWebViewActivity instance,
      FeedDataRepository feedDataRepository) {
    instance.feedRepository = feedDataRepository;
  }

  public static void injectCacheManager(FeedWebViewActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
