/*
 * Supplies SubmissionStatsClickHandler instances by calling
 * AssistantModule.provideSubmissionClickHandler with a CacheManager and an EventQueue. get() pulls
 * both dependencies from their providers on each call, while the static method can be used with
 * values already at hand.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssistantModule_ProvideSubmissionClickHandlerFactory implements Factory<SubmissionStatsClickHandler> {
  public AssistantModule module;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<EventQueue> eventQueueProvider;

  @Override
  public SubmissionStatsClickHandler get() {
    return provideSubmissionClickHandler(module, cacheManagerProvider.get(), eventQueueProvider.get());
  }

  public static SubmissionStatsClickHandler provideSubmissionClickHandler(AssistantModule instance,
      CacheManager cacheManager, EventQueue eventQueue) {
    // A null return from the module method is turned into a NullPointerException here, so this
    // binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmissionClickHandler(cacheManager, eventQueue));
  }
}
