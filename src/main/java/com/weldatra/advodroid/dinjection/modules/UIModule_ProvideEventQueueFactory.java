/*
 * Supplies the EventQueue that UIModule.provideEventQueue returns, with a null check on the
 * result.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.util.EventQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded as metadata only; repeated get() calls still invoke the module method each
 * time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UIModule_ProvideEventQueueFactory implements Factory<EventQueue> {
  public UIModule uiModule;

  @Override
  public EventQueue get() {
    return provideEventQueue(uiModule);
  }

  public static EventQueue provideEventQueue(UIModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventQueue());
  }
}
