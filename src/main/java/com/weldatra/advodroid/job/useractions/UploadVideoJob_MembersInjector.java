/*
 * Fills the six @Inject fields of UploadVideoJob, each from its own Provider, through one static
 * setter per field that writes the package-visible field directly. injectMembers takes a value
 * from every provider in declaration order and assigns it. The job asks the application's
 * injection component for this at the start of each run, because those fields are transient.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UploadVideoJob_MembersInjector implements MembersInjector<UploadVideoJob> {
  /**
   * The providers are public fields with no constructor shown, so they must be assigned before
   * injectMembers runs.
   */
  public Provider<SubmitContentService> submitContentServiceProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<JobRepository> jobRepositoryProvider;

  public Provider<ChannelCacheManager> channelCacheManagerProvider;

  public Provider<ConfigurationReader> configurationReaderProvider;

  @Override
  public void injectMembers(UploadVideoJob instance) {
    injectSubmitContentService(instance, submitContentServiceProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectJobRepository(instance, jobRepositoryProvider.get());
    injectChannelCacheManager(instance, channelCacheManagerProvider.get());
    injectConfigurationReader(instance, configurationReaderProvider.get());
  }

  public static void injectSubmitContentService(UploadVideoJob instance,
      SubmitContentService submitContentService) {
    instance.submitContentService = submitContentService;
  }

  public static void injectRetrofitHelper(UploadVideoJob instance, RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectCacheManager(UploadVideoJob instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectJobRepository(UploadVideoJob instance, JobRepository jobRepository) {
    instance.jobRepository = jobRepository;
  }

  public static void injectChannelCacheManager(UploadVideoJob instance,
      ChannelCacheManager channelCacheManager) {
    instance.channelCacheManager = channelCacheManager;
  }

  public static void injectConfigurationReader(UploadVideoJob instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }
}
