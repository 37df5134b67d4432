/*
 * Dagger members injector for ApproveContentJob that takes one feed repository and one Retrofit
 * helper from its providers on each injectMembers call. The helper is stored in the job's field
 * mRetrofitHelper, whose name differs from the parameter's.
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
public final class ApproveContentJob_MembersInjector implements MembersInjector<ApproveContentJob> {
  public Provider<FeedRepository> feedRepositoryProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public void injectMembers(ApproveContentJob instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  public static void injectFeedRepository(ApproveContentJob instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  /**
   * Writes to mRetrofitHelper, so renaming that field on the job means changing this assignment
   * too.
   */
  public static void injectRetrofitHelper(ApproveContentJob instance,
      RetrofitHelper retrofitHelper) {
    instance.mRetrofitHelper = retrofitHelper;
  }
}
