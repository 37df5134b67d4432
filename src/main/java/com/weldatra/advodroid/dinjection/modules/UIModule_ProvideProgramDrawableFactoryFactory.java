/*
 * Supplies a ProgramDrawableFactory from UIModule.provideProgramDrawableFactory, which builds a
 * new one on each call.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks this binding as unscoped, unlike the EventQueue binding, so callers
 * may receive distinct instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UIModule_ProvideProgramDrawableFactoryFactory implements Factory<ProgramDrawableFactory> {
  public UIModule uiModule;

  @Override
  public ProgramDrawableFactory get() {
    return provideProgramDrawableFactory(uiModule);
  }

  public static ProgramDrawableFactory provideProgramDrawableFactory(UIModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgramDrawableFactory());
  }
}
