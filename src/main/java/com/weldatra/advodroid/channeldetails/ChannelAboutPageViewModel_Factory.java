/*
 * Dagger factory for ChannelAboutPageViewModel. get takes a ChannelRepository from the provider
 * field, which must be assigned first, and passes it to newInstance, which calls the constructor.
 */
package com.weldatra.advodroid.channeldetails;

import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelAboutPageViewModel_Factory implements Factory<ChannelAboutPageViewModel> {
  public Provider<ChannelRepository> repositoryProvider;

  @Override
  public ChannelAboutPageViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChannelAboutPageViewModel newInstance(ChannelRepository repository) {
    return new ChannelAboutPageViewModel(repository);
  }
}
