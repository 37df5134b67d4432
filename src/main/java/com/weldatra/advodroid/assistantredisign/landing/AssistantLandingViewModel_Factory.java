/*
 * Builds AssistantLandingViewModel instances for Dagger: get() takes a RetrofitHelper and an
 * AssistantRepository from the two providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AssistantLandingViewModel_Factory implements Factory<AssistantLandingViewModel> {
  public Provider helperProvider;

  public Provider repositoryProvider;

  public static AssistantLandingViewModel newInstance(RetrofitHelper helper,
      AssistantRepository repository) {
    return new AssistantLandingViewModel(helper, repository);
  }

  @Override
  public AssistantLandingViewModel get() {
    // Both providers are raw types, so their results are cast; a mismatched type throws
    // ClassCastException here.
    return newInstance((RetrofitHelper) helperProvider.get(),
        (AssistantRepository) repositoryProvider.get());
  }
}
