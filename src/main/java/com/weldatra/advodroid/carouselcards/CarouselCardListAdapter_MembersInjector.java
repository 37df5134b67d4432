package com.weldatra.advodroid.carouselcards;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CarouselCardListAdapter_MembersInjector implements MembersInjector<CarouselCardListAdapter> {
  /**
   * Dereferenced on every injectMembers call, so it must be set first.
   */
  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(CarouselCardListAdapter instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * Writes the field directly, so the adapter's cacheManager field must stay visible to this
   * package.
   */
  public static void injectCacheManager(CarouselCardListAdapter instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
