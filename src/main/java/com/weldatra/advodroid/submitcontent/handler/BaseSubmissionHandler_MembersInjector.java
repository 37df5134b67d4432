/*
 * Fills the dependency fields of an existing BaseSubmissionHandler from nine providers.
 * injectMembers fetches one instance from each provider in a fixed order and hands it to a static
 * setter, which writes the matching field on the handler. The setters are public, so other code
 * can set a single field without going through the providers. The provider fields have no
 * constructor here and must all be set before injectMembers runs, since a null provider throws
 * NullPointerException at its get() call.
 */
package com.weldatra.advodroid.submitcontent.handler;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseSubmissionHandler_MembersInjector implements MembersInjector<BaseSubmissionHandler> {
  /**
   * Supplies the value for submitContentService; like every provider field here it is public and
   * can be reassigned.
   */
  public Provider<SubmitContentService> submitContentServiceProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<ChannelCacheManager> channelCacheManagerProvider;

  public Provider<EventQueue> eventQueueProvider;

  public Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  public Provider<ConfigurationReader> configurationReaderProvider;

  public Provider<ApplicationDataBase> applicationDataBaseProvider;

  /**
   * Each provider's get() runs once per call, in the order written, so any work a provider does on
   * get() happens in that order. All nine fields are assigned, and a null value from a provider is
   * written as null rather than skipped.
   */
  @Override
  public void injectMembers(BaseSubmissionHandler instance) {
    injectSubmitContentService(instance, submitContentServiceProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectChannelCacheManager(instance, channelCacheManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    injectConfigurationReader(instance, configurationReaderProvider.get());
    injectApplicationDataBase(instance, applicationDataBaseProvider.get());
  }

  /**
   * Writes appDatabase, a field whose name differs from the method's, so search for that name when
   * tracing where the database comes from.
   */
  public static void injectApplicationDataBase(BaseSubmissionHandler instance,
      ApplicationDataBase applicationDataBase) {
    instance.appDatabase = applicationDataBase;
  }

  public static void injectCacheManager(BaseSubmissionHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  /**
   * Writes channelManager rather than a field named after ChannelCacheManager.
   */
  public static void injectChannelCacheManager(BaseSubmissionHandler instance,
      ChannelCacheManager channelCacheManager) {
    instance.channelManager = channelCacheManager;
  }

  public static void injectConfigurationReader(BaseSubmissionHandler instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }

  public static void injectFeedsActionRepository(BaseSubmissionHandler instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  /**
   * The handler's field carries the m prefix, mApiJobManagerHandler, as does mEventQueue below.
   */
  public static void injectApiJobManagerHandler(BaseSubmissionHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectEventQueue(BaseSubmissionHandler instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  public static void injectRetrofitHelper(BaseSubmissionHandler instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectSubmitContentService(BaseSubmissionHandler instance,
      SubmitContentService submitContentService) {
    instance.submitContentService = submitContentService;
  }
}
