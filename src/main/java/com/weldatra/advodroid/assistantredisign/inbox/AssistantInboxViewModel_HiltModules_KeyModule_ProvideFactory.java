/*
 * Supplies, as a Dagger factory, the String that AssistantInboxViewModel_HiltModules.KeyModule
 * provides, under the qualifier Hilt uses for its view-model key set; get() and the static
 * provide() give the same value.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AssistantInboxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, so callers never receive a
    // null key.
    return Preconditions.checkNotNullFromProvides(AssistantInboxViewModel_HiltModules.KeyModule.provide());
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    public static final AssistantInboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssistantInboxViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
