/*
 * Fills the apiJobManagerHandler field of an existing PushNotificationManager: injectMembers takes
 * one object from the provider field and hands it to the static setter, which callers can also use
 * on their own.
 */
package com.weldatra.advodroid.pushnotification;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PushNotificationManager_MembersInjector implements MembersInjector<PushNotificationManager> {
  public Provider provider;

  @Override
  public void injectMembers(PushNotificationManager instance) {
    // The raw Provider returns Object, so this cast throws ClassCastException if it yields
    // anything other than an ApiJobManagerHandler.
    injectApiJobManagerHandler(instance, (ApiJobManagerHandler) provider.get());
  }

  public static void injectApiJobManagerHandler(PushNotificationManager instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
