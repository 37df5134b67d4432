/*
 * Sets the cache manager field of a MessageProcessor: injectMembers fetches one instance from the
 * provider on each call and hands it to the static setter, which can also be called directly.
 */
package com.weldatra.advodroid.assistantredux.search;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MessageProcessor_MembersInjector implements MembersInjector<MessageProcessor> {
  public Provider cacheManagerProvider;

  @Override
  public void injectMembers(MessageProcessor instance) {
    injectCacheManager(instance, (ProgramDataCacheManager) cacheManagerProvider.get());
  }

  public static void injectCacheManager(MessageProcessor instance,
      ProgramDataCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
