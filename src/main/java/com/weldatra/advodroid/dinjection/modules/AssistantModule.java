/*
 * Supplies SubmissionStatsClickHandler to the singleton component, built from the CacheManager and
 * EventQueue bindings that the graph supplies.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Bindings of the assistant and submission screens; unscoped, so every injection gets a new
 * handler.
 */
@Module
@InstallIn(SingletonComponent.class)
public class AssistantModule {

    @Provides
    public SubmissionStatsClickHandler provideSubmissionClickHandler(CacheManager cacheManager, EventQueue eventQueue) {
        // Every call makes a new handler that shares the same two injected collaborators.
        return new SubmissionStatsClickHandler(cacheManager, eventQueue);
    }
}
