/*
 * Injects a CommentsWebViewActivity. First it sets the cache manager declared in the superclass
 * through SuperActivity_MembersInjector, then the activity's own job handler and cache manager.
 * All three providers must be assigned before injectMembers runs.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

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
public final class CommentsWebViewActivity_MembersInjector implements MembersInjector<CommentsWebViewActivity> {
  // Feeds the superclass field. cacheManagerProvider feeds the subclass's own cacheManager field,
  // so the two fields receive the same instance only if the binding is scoped.
  public Provider<CacheManager> superCacheManagerProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(CommentsWebViewActivity instance) {
    // The superclass field is written first, so later subclass writes cannot be overwritten by it.
    SuperActivity_MembersInjector.injectCacheManager(instance, superCacheManagerProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectApiJobManagerHandler(CommentsWebViewActivity instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(CommentsWebViewActivity instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
