/*
 * Dagger factory for ChannelFeedViewModel. get reads one value from each of four provider fields
 * and passes them to newInstance in constructor order: repository, job manager handler, channel
 * cache manager, error handler. All four providers must be set before get is called.
 */
package com.weldatra.advodroid.channeldetails;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelFeedViewModel_Factory implements Factory<ChannelFeedViewModel> {
  public Provider<ChannelRepository> repositoryProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<ChannelCacheManager> channelCacheManagerProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  @Override
  public ChannelFeedViewModel get() {
    // Every call asks each provider again and builds a new view model; whether the dependencies
    // are shared is decided by the providers.
    return newInstance(repositoryProvider.get(), apiJobManagerHandlerProvider.get(), channelCacheManagerProvider.get(), errorHandlerProvider.get());
  }

  public static ChannelFeedViewModel newInstance(ChannelRepository repository,
      ApiJobManagerHandler apiJobManagerHandler, ChannelCacheManager channelCacheManager,
      ErrorHandler errorHandler) {
    return new ChannelFeedViewModel(repository, apiJobManagerHandler, channelCacheManager, errorHandler);
  }
}
