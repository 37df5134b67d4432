/*
 * Writes four dependencies into an existing SubmissionContainerViewModel's fields: injectMembers
 * pulls one value from each provider in a fixed order and passes it to a static setter.
 * SubmissionContainerViewModel_Factory calls the same setters after construction, so a new
 * dependency field needs a setter here and a call there. The provider fields are public and must
 * be set before injectMembers runs.
 */
package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubmissionContainerViewModel_MembersInjector implements MembersInjector<SubmissionContainerViewModel> {
  public Provider<JobRepository> jobRepositoryProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Unlike the factory, this does not supply the RetrofitHelper; that arrives only through the
   * constructor.
   */
  @Override
  public void injectMembers(SubmissionContainerViewModel instance) {
    injectJobRepository(instance, jobRepositoryProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * Each setter assigns the m-prefixed field directly with no null check, so a null provider value
   * leaves the field null.
   */
  public static void injectApiJobManagerHandler(SubmissionContainerViewModel instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(SubmissionContainerViewModel instance,
      CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectJobRepository(SubmissionContainerViewModel instance,
      JobRepository jobRepository) {
    instance.mJobRepository = jobRepository;
  }

  public static void injectProfileRepository(SubmissionContainerViewModel instance,
      ProfileRepository profileRepository) {
    instance.mProfileRepository = profileRepository;
  }
}
