/*
 * Supplies a RestrictionHandler straight from DataModule.provideRestrictionHandler, which takes no
 * arguments, so dataModule is the only field.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.restrictions.RestrictionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideRestrictionHandlerFactory implements Factory<RestrictionHandler> {
  public DataModule dataModule;

  @Override
  public RestrictionHandler get() {
    return provideRestrictionHandler(dataModule);
  }

  /**
   * A null from the module throws NullPointerException here instead of being returned.
   */
  public static RestrictionHandler provideRestrictionHandler(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestrictionHandler());
  }
}
