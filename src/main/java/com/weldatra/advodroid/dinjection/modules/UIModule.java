package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.util.EventQueue;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn({SingletonComponent.class})
public class UIModule {

    // The EventQueue process-wide instance is bound, so injected and direct getOrCreate() callers
    // share one queue.
    @Singleton
    @Provides
    public EventQueue provideEventQueue() {
        return EventQueue.getOrCreate();
    }

    // This binding is unscoped, so every injection receives a new ProgramDrawableFactory.
    @Provides
    public ProgramDrawableFactory provideProgramDrawableFactory() {
        return new ProgramDrawableFactory();
    }

}
