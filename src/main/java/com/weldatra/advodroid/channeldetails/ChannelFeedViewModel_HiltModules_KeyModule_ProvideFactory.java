/*
 * Supplies the string key under which ChannelFeedViewModel joins the Hilt view-model key set. get
 * delegates to provideKey, which returns the key module's value and fails through Preconditions if
 * that value is null. InstanceHolder keeps one shared factory instance.
 */
package com.weldatra.advodroid.channeldetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChannelFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ChannelFeedViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ChannelFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelFeedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
