/*
 * Fills a ChannelAboutFragment's channelRepository field with a value taken from a Provider
 * whenever its members are injected.
 */
package com.weldatra.advodroid.channeldetails.fragments;

import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelAboutFragment_MembersInjector implements MembersInjector<ChannelAboutFragment> {
  public Provider<ChannelRepository> channelRepositoryProvider;

  @Override
  public void injectMembers(ChannelAboutFragment instance) {
    // The provider is asked anew on every call, so whether the same repository instance returns
    // depends on how it is bound.
    injectChannelRepository(instance, channelRepositoryProvider.get());
  }

  public static void injectChannelRepository(ChannelAboutFragment instance,
      ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }
}
