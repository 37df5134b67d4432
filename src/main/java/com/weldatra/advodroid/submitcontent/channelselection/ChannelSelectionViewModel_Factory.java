/*
 * Builds ChannelSelectionViewModel instances for Dagger. get() takes one ChannelRepository and one
 * ChannelCacheManager from the providers and passes them to the constructor through newInstance,
 * which can also be called directly with ready-made arguments.
 */
package com.weldatra.advodroid.submitcontent.channelselection;

import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChannelSelectionViewModel_Factory implements Factory<ChannelSelectionViewModel> {
  public Provider<ChannelRepository> repositoryProvider;

  public Provider<ChannelCacheManager> cacheManagerProvider;

  @Override
  public ChannelSelectionViewModel get() {
    // Both provider fields must be assigned first. Every get() queries the providers again and
    // constructs a new view model.
    return newInstance(repositoryProvider.get(), cacheManagerProvider.get());
  }

  public static ChannelSelectionViewModel newInstance(ChannelRepository repository,
      ChannelCacheManager cacheManager) {
    return new ChannelSelectionViewModel(repository, cacheManager);
  }
}
