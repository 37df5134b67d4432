/*
 * Supplies the in-memory CacheApplicationDataBase by passing the application context from its
 * provider to DataModule.provideCacheDataBase. The module method builds a new database on every
 * call, so sharing one instance relies on the singleton scope recorded above.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideCacheDBFactory implements Factory<CacheApplicationDataBase> {
  public DataModule module;

  public Provider<Context> contextProvider;

  @Override
  public CacheApplicationDataBase get() {
    return provideCacheDataBase(module, contextProvider.get());
  }

  public static CacheApplicationDataBase provideCacheDataBase(DataModule instance, Context context) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDataBase(context));
  }
}
