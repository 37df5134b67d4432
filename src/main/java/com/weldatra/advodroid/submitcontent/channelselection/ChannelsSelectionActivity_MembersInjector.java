/*
 * Injects the only dependency of a ChannelsSelectionActivity: injectMembers fetches a CacheManager
 * from managerProvider, and the static injectManager assigns it to the activity's mCacheManager
 * field.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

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
public final class ChannelsSelectionActivity_MembersInjector implements MembersInjector<ChannelsSelectionActivity> {
  public Provider<CacheManager> managerProvider;

  @Override
  public void injectMembers(ChannelsSelectionActivity instance) {
    // managerProvider must be assigned first, or this call throws NullPointerException.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(ChannelsSelectionActivity instance, CacheManager manager) {
    instance.mCacheManager = manager;
  }
}
