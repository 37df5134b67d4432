/*
 * Creates a CacheCardsModelFactory around a CacheApplicationDataBase. get takes the database from
 * baseProvider and passes it to newInstance, which calls the constructor; no scope is named, so
 * each call builds a new object.
 */
package com.weldatra.advodroid.cache_content;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheCardsModelFactory_Factory implements Factory<CacheCardsModelFactory> {
  // Dereferenced on every get, so it must be assigned before use.
  public Provider<CacheApplicationDataBase> baseProvider;

  @Override
  public CacheCardsModelFactory get() {
    return newInstance(baseProvider.get());
  }

  public static CacheCardsModelFactory newInstance(CacheApplicationDataBase base) {
    return new CacheCardsModelFactory(base);
  }
}
