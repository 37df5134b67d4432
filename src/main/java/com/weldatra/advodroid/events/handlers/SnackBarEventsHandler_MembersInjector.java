/*
 * Fills the apiJobManagerHandler field of an existing SnackBarEventsHandler from a Provider, so
 * the handler gets this dependency after it has been constructed.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SnackBarEventsHandler_MembersInjector implements MembersInjector<SnackBarEventsHandler> {
  /**
   * Must be assigned before injectMembers runs, because get() is called on it for each injection.
   */
  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  @Override
  public void injectMembers(SnackBarEventsHandler instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without the provider.
   */
  public static void injectApiJobManagerHandler(SnackBarEventsHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
