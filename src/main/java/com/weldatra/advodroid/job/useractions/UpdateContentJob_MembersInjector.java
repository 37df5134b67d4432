/*
 * Fills the six injected fields of an UpdateContentJob, each from its own raw Provider whose get()
 * result is cast to the field's type. Each static setter writes one package-private field, which
 * it can reach because both classes share a package, and injectMembers calls all six in a fixed
 * order. Nothing here checks for null, so a provider that returns null leaves that field null.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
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
public final class UpdateContentJob_MembersInjector implements MembersInjector<UpdateContentJob> {
  // get() runs once per field on every injectMembers call, so whether two jobs share an instance
  // depends on how each provider is scoped.
  public Provider feedRepositoryProvider;

  public Provider configurationReaderProvider;

  public Provider feedsActionRepositoryProvider;

  public Provider serviceProvider;

  public Provider retrofitHelperProvider;

  public Provider jobManagerHandlerProvider;

  // This field is what createFailureEvent()'s Retry action uses to queue the new job, so the retry
  // needs this setter to have run.
  public static void setJobManagerHandler(UpdateContentJob updateContentJob,
      ApiJobManagerHandler jobManagerHandler) {
    updateContentJob.jobManagerHandler = jobManagerHandler;
  }

  public static void setConfigurationReader(UpdateContentJob updateContentJob,
      ConfigurationReader configurationReader) {
    updateContentJob.configurationReader = configurationReader;
  }

  public static void setFeedsActionRepository(UpdateContentJob updateContentJob,
      FeedsActionRepository feedsActionRepository) {
    updateContentJob.feedsActionRepository = feedsActionRepository;
  }

  public static void setFeedRepository(UpdateContentJob updateContentJob,
      FeedRepository feedRepository) {
    updateContentJob.feedRepository = feedRepository;
  }

  public static void setRetrofitHelper(UpdateContentJob updateContentJob,
      RetrofitHelper retrofitHelper) {
    updateContentJob.retrofitHelper = retrofitHelper;
  }

  public static void setService(UpdateContentJob updateContentJob,
      SubmitContentService service) {
    updateContentJob.service = service;
  }

  // Sets all six transient fields on the instance. It must run before onRun() or any callback uses the
  // services, repositories or jobManagerHandler.
  @Override
  public void injectMembers(UpdateContentJob instance) {
    setService(instance, (SubmitContentService) serviceProvider.get());
    setRetrofitHelper(instance, (RetrofitHelper) retrofitHelperProvider.get());
    setFeedRepository(instance, (FeedRepository) feedRepositoryProvider.get());
    setJobManagerHandler(instance, (ApiJobManagerHandler) jobManagerHandlerProvider.get());
    setConfigurationReader(instance, (ConfigurationReader) configurationReaderProvider.get());
    setFeedsActionRepository(instance, (FeedsActionRepository) feedsActionRepositoryProvider.get());
  }
}
