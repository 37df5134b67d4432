/*
 * Dagger factory that builds a CacheManager from seven cache components, taking a value from each
 * Provider every time get is called. The factory keeps no instance of its own; the Singleton scope
 * annotation is metadata only. newInstance is the plain constructor call, usable without
 * providers.
 */
package com.weldatra.advodroid.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheManager_Factory implements Factory<CacheManager> {
    /**
     * All seven providers are public raw fields that must be assigned before get; a null one
     * throws NullPointerException there.
     */
    public Provider profileDataCacheManagerProvider;
    public Provider channelCacheManagerProvider;
    public Provider jobCacheManagerProvider;
    public Provider eventCacheProvider;
    public Provider assistantDataCacheManagerProvider;
    public Provider programDataCacheManagerProvider;
    public Provider featureFlagCacheManagerProvider;

    @Override // javax.inject.Provider
    public CacheManager get() {
        // Java evaluates the arguments left to right, so the providers are queried in constructor
        // order; a provider returning the wrong type fails here with ClassCastException.
        return newInstance((ProfileDataCacheManager) this.profileDataCacheManagerProvider.get(), (ChannelCacheManager) this.channelCacheManagerProvider.get(), (JobCacheManager) this.jobCacheManagerProvider.get(), (EventCache) this.eventCacheProvider.get(), (AssistantDataCacheManager) this.assistantDataCacheManagerProvider.get(), (ProgramDataCacheManager) this.programDataCacheManagerProvider.get(), (FeatureFlagCacheManager) this.featureFlagCacheManagerProvider.get());
    }

    public static CacheManager newInstance(ProfileDataCacheManager profileDataCacheManager, ChannelCacheManager channelCacheManager, JobCacheManager jobCacheManager, EventCache eventCache, AssistantDataCacheManager assistantDataCacheManager, ProgramDataCacheManager programDataCacheManager, FeatureFlagCacheManager featureFlagCacheManager) {
        return new CacheManager(profileDataCacheManager, channelCacheManager, jobCacheManager, eventCache, assistantDataCacheManager, programDataCacheManager, featureFlagCacheManager);
    }
}
