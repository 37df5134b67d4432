/*
 * Fills the injected fields of a FeedsFragment from providers, one provider per dependency.
 * injectMembers first sets the two base-class fields through BaseToolbarFragment_MembersInjector,
 * then the four fields FeedsFragment declares, calling get on each provider at injection time.
 * Each static inject method assigns one field directly, so those fields must stay visible within
 * the package for the assignments to compile.
 */
package com.weldatra.advodroid.activityfeed.filters;

import com.weldatra.advodroid.activityfeed.fragments.BaseToolbarFragment_MembersInjector;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeedsFragment_MembersInjector implements MembersInjector<FeedsFragment> {
  /**
   * All six providers must be set before injectMembers runs, since each is dereferenced there.
   */
  public Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

  public Provider<AssistantRepository> assistantRepositoryProvider;

  public Provider<ApiJobManagerHandler> jobManagerHandlerProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  public Provider<FeedsCacheManager> feedsCacheManagerProvider;

  public Provider<ProgramDataHelper> programDataHelperProvider;

  @Override
  public void injectMembers(FeedsFragment instance) {
    BaseToolbarFragment_MembersInjector.injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
    BaseToolbarFragment_MembersInjector.injectAssistantRepository(instance, assistantRepositoryProvider.get());
    injectJobManagerHandler(instance, jobManagerHandlerProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    injectProgramDataHelper(instance, programDataHelperProvider.get());
  }

  public static void injectJobManagerHandler(FeedsFragment instance,
      ApiJobManagerHandler jobManagerHandler) {
    instance.jobManagerHandler = jobManagerHandler;
  }

  public static void injectFeedRepository(FeedsFragment instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectFeedsCacheManager(FeedsFragment instance,
      FeedsCacheManager feedsCacheManager) {
    instance.feedsCacheManager = feedsCacheManager;
  }

  public static void injectProgramDataHelper(FeedsFragment instance,
      ProgramDataHelper programDataHelper) {
    instance.programDataHelper = programDataHelper;
  }
}
