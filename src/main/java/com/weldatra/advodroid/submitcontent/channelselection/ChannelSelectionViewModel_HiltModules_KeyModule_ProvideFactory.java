/*
 * Supplies the string key for ChannelSelectionViewModel under the key-set qualifier that Hilt uses
 * for view models. get() and provideKey() both return the value of KeyModule.provide() after a
 * non-null check, and InstanceHolder keeps one shared instance of this factory.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChannelSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException if provide() returns null.
    return Preconditions.checkNotNullFromProvides(ChannelSelectionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ChannelSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
