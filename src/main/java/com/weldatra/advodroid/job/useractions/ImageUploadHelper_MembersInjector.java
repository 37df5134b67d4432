/*
 * Sets five collaborators on an ImageUploadHelper: a user action service, a RetrofitHelper, a
 * cache manager, a job repository and a submit-content service. injectMembers takes one value from
 * each provider in that order and writes it through a public static setter. ImageUploadJob's
 * injector also calls these setters, so renaming a field here affects both classes.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageUploadHelper_MembersInjector implements MembersInjector<ImageUploadHelper> {
  public Provider<UserActionService> userActionServiceProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<JobRepository> jobRepositoryProvider;

  public Provider<SubmitContentService> submitContentServiceProvider;

  @Override
  public void injectMembers(ImageUploadHelper instance) {
    // Providers are read in declaration order, so a provider that throws leaves every field after
    // it unset.
    injectUserActionService(instance, userActionServiceProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectJobRepository(instance, jobRepositoryProvider.get());
    injectSubmitContentService(instance, submitContentServiceProvider.get());
  }

  // Public and static so another injector can apply it to subtype instances without a provider.
  public static void injectUserActionService(ImageUploadHelper instance,
      UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectRetrofitHelper(ImageUploadHelper instance,
      RetrofitHelper retrofitHelper) {
    // The value goes into the m-prefixed field, not a field named like the parameter.
    instance.mRetrofitHelper = retrofitHelper;
  }

  public static void injectCacheManager(ImageUploadHelper instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectJobRepository(ImageUploadHelper instance,
      JobRepository jobRepository) {
    instance.mJobRepository = jobRepository;
  }

  public static void injectSubmitContentService(ImageUploadHelper instance,
      SubmitContentService submitContentService) {
    instance.submitContentService = submitContentService;
  }
}
