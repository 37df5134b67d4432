/*
 * Dagger factory for ChannelCacheManager: get constructs it from the channel repository and then
 * sets its ProgramDataCacheManager through the members injector.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChannelCacheManager_Factory implements Factory<ChannelCacheManager> {
    public Provider channelRepositoryProvider;
    public Provider programDataCacheManagerProvider;

    @Override // javax.inject.Provider
    public ChannelCacheManager get() {
        ChannelCacheManager instance = newInstance((ChannelRepository) this.channelRepositoryProvider.get());
        // The program manager is injected only after the constructor returns, so it is not yet set
        // while ChannelCacheManager's constructor runs.
        ChannelCacheManager_MembersInjector.injectProgramDataCacheManager(instance, (ProgramDataCacheManager) this.programDataCacheManagerProvider.get());
        return instance;
    }

    public static ChannelCacheManager newInstance(ChannelRepository channelRepository) {
        return new ChannelCacheManager(channelRepository);
    }
}
