/*
 * Supplies the string key for ContentListsActivityViewModel in the view-model key set named by the
 * qualifier, by delegating to KeyModule.provide and failing on a null result instead of returning
 * it.
 */
package com.weldatra.advodroid.contentlists;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContentListsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ContentListsActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared instance; the factory has no fields, so every caller can reuse it.
   */
  public static final class InstanceHolder {
    public static final ContentListsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentListsActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
