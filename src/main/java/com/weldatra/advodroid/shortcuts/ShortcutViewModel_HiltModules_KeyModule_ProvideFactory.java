/*
 * Supplies the String key returned by ShortcutViewModel_HiltModules.KeyModule.provide, marked with
 * the HiltViewModelMap.KeySet qualifier.
 */
package com.weldatra.advodroid.shortcuts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ShortcutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws if provide returns null, so get and provideKey never hand
    // out null.
    return Preconditions.checkNotNullFromProvides(ShortcutViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory holds no state, so this single shared instance can serve every caller.
   */
  public static final class InstanceHolder {
    public static final ShortcutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShortcutViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
