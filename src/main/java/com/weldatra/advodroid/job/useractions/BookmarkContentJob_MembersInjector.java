/*
 * Dagger members injector for BookmarkContentJob that takes one Retrofit helper and one feed
 * repository from its providers per injectMembers call. It stores them in the job's fields
 * mRetrofitHelper and mFeedRepository.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BookmarkContentJob_MembersInjector implements MembersInjector<BookmarkContentJob> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  @Override
  public void injectMembers(BookmarkContentJob instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  /**
   * Writes to mRetrofitHelper, so the job's field must keep that name.
   */
  public static void injectRetrofitHelper(BookmarkContentJob instance,
      RetrofitHelper retrofitHelper) {
    instance.mRetrofitHelper = retrofitHelper;
  }

  public static void injectFeedRepository(BookmarkContentJob instance,
      FeedRepository feedRepository) {
    instance.mFeedRepository = feedRepository;
  }
}
