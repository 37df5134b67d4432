/*
 * Sets the fragment's eventQueue field. injectMembers asks eventQueueProvider for one EventQueue
 * on each call and passes it to the static injectEventQueue, which can also be called on its own.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import com.weldatra.advodroid.util.EventQueue;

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
    "KotlinInternalInJava"
})
public final class MultitenantLoginRegistrationFragment_MembersInjector implements MembersInjector<MultitenantLoginRegistrationFragment> {
  // Must be set before injectMembers runs, or the get() call fails with a NullPointerException.
  public Provider<EventQueue> eventQueueProvider;

  @Override
  public void injectMembers(MultitenantLoginRegistrationFragment instance) {
    injectEventQueue(instance, eventQueueProvider.get());
  }

  public static void injectEventQueue(MultitenantLoginRegistrationFragment instance,
      EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }
}
