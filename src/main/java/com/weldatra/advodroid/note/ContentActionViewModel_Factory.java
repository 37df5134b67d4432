/*
 * Builds ContentActionViewModel instances for Dagger's Factory contract. get() pulls a
 * FeatureFlagCacheManager from the held provider on every call and hands it to newInstance, which
 * calls the constructor directly.
 */
package com.weldatra.advodroid.note;

import com.weldatra.advodroid.cache.FeatureFlagCacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentActionViewModel_Factory implements Factory<ContentActionViewModel> {
  public Provider managerProvider;

  @Override
  public ContentActionViewModel get() {
    // The provider is raw, so its result is cast here, and a new view model is built on each call.
    return newInstance((FeatureFlagCacheManager) managerProvider.get());
  }

  public static ContentActionViewModel newInstance(FeatureFlagCacheManager manager) {
    return new ContentActionViewModel(manager);
  }
}
