/*
 * Dagger factory for TopicMembersViewModel. get takes a ChannelRepository from the provider field,
 * which must be assigned first, and hands it to newInstance, which calls the constructor.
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
public final class TopicMembersViewModel_Factory implements Factory<TopicMembersViewModel> {
  public Provider<ChannelRepository> repositoryProvider;

  @Override
  public TopicMembersViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TopicMembersViewModel newInstance(ChannelRepository repository) {
    return new TopicMembersViewModel(repository);
  }
}
