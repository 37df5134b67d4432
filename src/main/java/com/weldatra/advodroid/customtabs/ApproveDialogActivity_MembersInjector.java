/*
 * Fills ApproveDialogActivity's fields: injectMembers takes one EventQueue and one
 * ApiJobManagerHandler from the providers, in that order, and assigns each through a static setter
 * that writes the field directly.
 */
package com.weldatra.advodroid.customtabs;

import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ApproveDialogActivity_MembersInjector implements MembersInjector<ApproveDialogActivity> {
  public Provider<EventQueue> eventQueueProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  @Override
  public void injectMembers(ApproveDialogActivity instance) {
    injectEventQueue(instance, eventQueueProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
  }

  /**
   * Static so a single field can be set without a MembersInjector instance; it writes whatever
   * value it is given, null included.
   */
  public static void injectEventQueue(ApproveDialogActivity instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }

  public static void injectApiJobManagerHandler(ApproveDialogActivity instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }
}
