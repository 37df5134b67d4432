/*
 * Supplies a CompositeDisposable by calling DataModule.provideCompositeDisposable and failing on a
 * null result.
 */
package com.weldatra.advodroid.dinjection.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Singleton appears only as metadata; the class stores no instance, so every get() call runs the
 * module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideGlobalCompositeDisposableFactory implements Factory<CompositeDisposable> {
  public DataModule dataModule;

  @Override
  public CompositeDisposable get() {
    return provideGlobalCompositeDisposable(dataModule);
  }

  /**
   * Throws NullPointerException if instance is null or the module returns null.
   */
  public static CompositeDisposable provideGlobalCompositeDisposable(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
