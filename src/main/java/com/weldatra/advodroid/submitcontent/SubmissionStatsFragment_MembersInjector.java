/*
 * Fills the injectable fields of a SubmissionStatsFragment from three providers. injectMembers
 * takes one value from each provider, in the order error handler, click handler, cache manager,
 * and hands each to a static setter that writes the fragment field directly.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.CacheManager;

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
public final class SubmissionStatsFragment_MembersInjector implements MembersInjector<SubmissionStatsFragment> {
  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<SubmissionStatsClickHandler> clickHandlerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(SubmissionStatsFragment instance) {
    // Each provider field must be assigned before this runs, or the get() call throws
    // NullPointerException.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectClickHandler(instance, clickHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectErrorHandler(SubmissionStatsFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectClickHandler(SubmissionStatsFragment instance,
      SubmissionStatsClickHandler clickHandler) {
    instance.clickHandler = clickHandler;
  }

  public static void injectCacheManager(SubmissionStatsFragment instance,
      CacheManager cacheManager) {
    // The cache manager goes into the field named mCacheManager, not cacheManager.
    instance.mCacheManager = cacheManager;
  }
}
