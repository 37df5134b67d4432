/*
 * Injects an ImageUploadJob by reusing ImageUploadHelper_MembersInjector's static setters for the
 * five fields it shares with ImageUploadHelper, then sets its own ConfigurationReader. Passing the
 * job to those setters compiles only because ImageUploadJob is a subtype of ImageUploadHelper.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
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
public final class ImageUploadJob_MembersInjector implements MembersInjector<ImageUploadJob> {
  public Provider<UserActionService> userActionServiceProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<JobRepository> jobRepositoryProvider;

  public Provider<SubmitContentService> submitContentServiceProvider;

  // The only provider with no counterpart in ImageUploadHelper's injector.
  public Provider<ConfigurationReader> configurationReaderProvider;

  @Override
  public void injectMembers(ImageUploadJob instance) {
    ImageUploadHelper_MembersInjector.injectUserActionService(instance, userActionServiceProvider.get());
    ImageUploadHelper_MembersInjector.injectRetrofitHelper(instance, retrofitHelperProvider.get());
    ImageUploadHelper_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    ImageUploadHelper_MembersInjector.injectJobRepository(instance, jobRepositoryProvider.get());
    ImageUploadHelper_MembersInjector.injectSubmitContentService(instance, submitContentServiceProvider.get());
    // Set last, after all five shared fields; it is the only field this injector writes through
    // its own setter.
    injectConfigurationReader(instance, configurationReaderProvider.get());
  }

  public static void injectConfigurationReader(ImageUploadJob instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }
}
