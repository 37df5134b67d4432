/*
 * Builds a new SubmissionContainerViewModel on each get(). The RetrofitHelper goes through the
 * constructor, then the four remaining dependencies are written into its fields by the static
 * setters of SubmissionContainerViewModel_MembersInjector. All five provider fields are public and
 * must be set before get() is called.
 */
package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmissionContainerViewModel_Factory implements Factory<SubmissionContainerViewModel> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<JobRepository> jobRepositoryProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  @Override
  public SubmissionContainerViewModel get() {
    // The setters need an instance, so construction comes first; the four injected fields stay
    // unset until get() returns.
    SubmissionContainerViewModel instance = newInstance(retrofitHelperProvider.get());
    SubmissionContainerViewModel_MembersInjector.injectJobRepository(instance, jobRepositoryProvider.get());
    SubmissionContainerViewModel_MembersInjector.injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    SubmissionContainerViewModel_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    SubmissionContainerViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes only the constructor argument and leaves the four injected fields for the caller to set.
   */
  public static SubmissionContainerViewModel newInstance(RetrofitHelper retrofitHelper) {
    return new SubmissionContainerViewModel(retrofitHelper);
  }
}
