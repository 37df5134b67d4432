/*
 * Fills the apiJobManagerHandler field of an existing ProfileEventsHandler from a Provider, so the
 * handler gets this dependency after it has been constructed.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProfileEventsHandler_MembersInjector implements MembersInjector<ProfileEventsHandler> {
  /**
   * Must be assigned before injectMembers runs, because get() is called on it for each injection.
   */
  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  @Override
  public void injectMembers(ProfileEventsHandler instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without the provider.
   */
  public static void injectApiJobManagerHandler(ProfileEventsHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
