/*
 * Sets the single injectable field of a SubmitContentActivity: injectMembers takes one
 * CacheManager from its provider and passes it to the static setter, which assigns the activity's
 * cacheManager field.
 */
package com.weldatra.advodroid.submitcontent;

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
public final class SubmitContentActivity_MembersInjector implements MembersInjector<SubmitContentActivity> {
  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(SubmitContentActivity instance) {
    // cacheManagerProvider must be assigned first, or this call throws NullPointerException.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(SubmitContentActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
