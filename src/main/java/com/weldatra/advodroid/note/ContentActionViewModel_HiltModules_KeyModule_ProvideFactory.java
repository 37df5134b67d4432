/*
 * Supplies the String key that registers ContentActionViewModel in Hilt's view model key set, as
 * the qualifier names it. get() defers to the static provideKey, and InstanceHolder keeps one
 * shared instance.
 */
package com.weldatra.advodroid.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContentActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException if the module's provide() returns null,
    // so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(ContentActionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ContentActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentActionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
