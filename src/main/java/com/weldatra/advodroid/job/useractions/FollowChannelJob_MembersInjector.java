/*
 * Copies a RetrofitHelper and a ChannelRepository from their providers into a FollowChannelJob's
 * package-private fields. injectMembers reads each provider once per call and hands the value to a
 * public static setter, which can also be used on its own.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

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
public final class FollowChannelJob_MembersInjector implements MembersInjector<FollowChannelJob> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<ChannelRepository> channelRepositoryProvider;

  @Override
  public void injectMembers(FollowChannelJob instance) {
    // The Retrofit helper is set first; if its provider throws, the repository is left unset as
    // well.
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectChannelRepository(instance, channelRepositoryProvider.get());
  }

  public static void injectRetrofitHelper(FollowChannelJob instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectChannelRepository(FollowChannelJob instance,
      ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }
}
