/*
 * Builds ShortcutViewModel instances from a ChannelRepository.
 */
package com.weldatra.advodroid.shortcuts;

import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ShortcutViewModel_Factory implements Factory<ShortcutViewModel> {
  public Provider<ChannelRepository> channelRepositoryProvider;

  @Override
  public ShortcutViewModel get() {
    // Each call takes a fresh value from channelRepositoryProvider, which must be set beforehand,
    // and passes it to newInstance. newInstance only calls the constructor.
    return newInstance(channelRepositoryProvider.get());
  }

  public static ShortcutViewModel newInstance(ChannelRepository channelRepository) {
    return new ShortcutViewModel(channelRepository);
  }
}
