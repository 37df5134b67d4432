/*
 * Assigns the four injected fields of BaseArticleCardClickHandler. injectMembers draws one
 * instance from each provider and hands it to a static setter, which writes the package-private
 * field directly because both classes share a package. The public provider fields must be set
 * before injectMembers runs, or it fails on a null provider.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseArticleCardClickHandler_MembersInjector implements MembersInjector<BaseArticleCardClickHandler> {
    /**
     * Each provider's get is called once for every injectMembers call.
     */
    public Provider<ApiJobManagerHandler> apiJobManagerProvider;

    public Provider<CacheManager> cacheManagerProvider;

    public Provider<ChannelRepository> channelRepositoryProvider;

    public Provider<EventQueue> eventQueueProvider;

    /**
     * Static setters let a single field be assigned without going through a provider.
     */
    public static void injectApiJobManager(BaseArticleCardClickHandler baseArticleCardClickHandler, ApiJobManagerHandler apiJobManagerHandler) {
        baseArticleCardClickHandler.apiJobManager = apiJobManagerHandler;
    }

    public static void injectCacheManager(BaseArticleCardClickHandler baseArticleCardClickHandler, CacheManager cacheManager) {
        baseArticleCardClickHandler.cacheManager = cacheManager;
    }

    public static void injectChannelRepository(BaseArticleCardClickHandler baseArticleCardClickHandler, ChannelRepository channelRepository) {
        baseArticleCardClickHandler.channelRepository = channelRepository;
    }

    public static void injectEventQueue(BaseArticleCardClickHandler baseArticleCardClickHandler, EventQueue eventQueue) {
        baseArticleCardClickHandler.eventQueue = eventQueue;
    }

    @Override
    public void injectMembers(BaseArticleCardClickHandler baseArticleCardClickHandler) {
        // Assignments run in a fixed order, and none of them depends on another.
        BaseArticleCardClickHandler_MembersInjector.injectEventQueue(baseArticleCardClickHandler, this.eventQueueProvider.get());
        BaseArticleCardClickHandler_MembersInjector.injectCacheManager(baseArticleCardClickHandler, this.cacheManagerProvider.get());
        BaseArticleCardClickHandler_MembersInjector.injectApiJobManager(baseArticleCardClickHandler, this.apiJobManagerProvider.get());
        BaseArticleCardClickHandler_MembersInjector.injectChannelRepository(baseArticleCardClickHandler, this.channelRepositoryProvider.get());
    }
}
