/*
 * Supplies a ProgramDataHelper built by DataModule.provideProgramDataHelper from a Context taken
 * from contextProvider.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata names ApplicationContext, the qualifier on the Context this factory
 * depends on.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataModule_ProvideProgramDataHelperFactory implements Factory<ProgramDataHelper> {
  public DataModule dataModule;

  public Provider<Context> contextProvider;

  @Override
  public ProgramDataHelper get() {
    return provideProgramDataHelper(dataModule, contextProvider.get());
  }

  /**
   * A null helper from the module raises NullPointerException rather than reaching the caller.
   */
  public static ProgramDataHelper provideProgramDataHelper(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgramDataHelper(context));
  }
}
