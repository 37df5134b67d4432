/*
 * Fills the two transient dependencies of UpdateProgramMemberShipJob by assigning its
 * package-private fields directly, which works because both classes share a package. injectMembers
 * takes one fresh value from each provider per call.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UpdateProgramMemberShipJob_MembersInjector implements MembersInjector<UpdateProgramMemberShipJob> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<FeedRepository> feedRepositoryProvider;

  @Override
  public void injectMembers(UpdateProgramMemberShipJob instance) {
    // Each get() call can supply a new instance, so each injection of a job takes its own pair of
    // values.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectRetrofitHelper(UpdateProgramMemberShipJob instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectFeedRepository(UpdateProgramMemberShipJob instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
