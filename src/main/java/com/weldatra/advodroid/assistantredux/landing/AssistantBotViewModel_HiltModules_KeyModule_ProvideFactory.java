/*
 * Supplies the String key that registers AssistantBotViewModel in Hilt's view-model key set. get
 * and provideKey both return KeyModule.provide(), and checkNotNullFromProvides turns a null result
 * into an exception instead of a null binding.
 */
package com.weldatra.advodroid.assistantredux.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AssistantBotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(AssistantBotViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory, created when the holder class is first loaded; the private
   * constructor keeps the holder itself from being instantiated.
   */
  public static final class InstanceHolder {
    public static final AssistantBotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssistantBotViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
