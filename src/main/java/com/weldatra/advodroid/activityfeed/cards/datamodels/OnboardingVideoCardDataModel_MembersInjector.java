/*
 * Sets the injected job manager on OnboardingVideoCardDataModel: injectMembers takes a value from
 * the provider on each call and passes it to a static helper that writes the model's
 * package-private field. The provider field must be set before injectMembers runs.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingVideoCardDataModel_MembersInjector implements MembersInjector<OnboardingVideoCardDataModel> {
  public Provider<ApiJobManagerHandler> jobManagerHandlerProvider;

  @Override
  public void injectMembers(OnboardingVideoCardDataModel instance) {
    injectJobManagerHandler(instance, jobManagerHandlerProvider.get());
  }

  public static void injectJobManagerHandler(OnboardingVideoCardDataModel instance,
      ApiJobManagerHandler jobManagerHandler) {
    instance.jobManagerHandler = jobManagerHandler;
  }
}
