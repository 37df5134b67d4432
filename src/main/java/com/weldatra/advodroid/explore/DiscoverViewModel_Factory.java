/*
 * Builds a DiscoverViewModel from a channel repository, an API job manager handler and an error
 * handler, each taken from its Provider, and passes them to the constructor in that order.
 */
package com.weldatra.advodroid.explore;

import com.weldatra.advodroid.api.network.ErrorHandler;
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
public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  /**
   * All three providers must be assigned before get() is called.
   */
  public Provider<ChannelRepository> repositoryProvider;

  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Every call constructs a new DiscoverViewModel.
   */
  @Override
  public DiscoverViewModel get() {
    return newInstance(repositoryProvider.get(), apiJobManagerHandlerProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Builds a view model straight from values the caller already has, with no providers involved.
   */
  public static DiscoverViewModel newInstance(ChannelRepository repository,
      ApiJobManagerHandler apiJobManagerHandler, ErrorHandler errorHandler) {
    return new DiscoverViewModel(repository, apiJobManagerHandler, errorHandler);
  }
}
