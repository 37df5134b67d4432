/*
 * Creates a CacheContentListDataSource from a CacheApplicationDataBase and a
 * CacheContentListCommunicator. get fetches one value from each provider and passes them, in that
 * order, to newInstance and on to the constructor. No scope is named, so each get builds a new
 * data source.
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
public final class CacheContentListDataSource_Factory implements Factory<CacheContentListDataSource> {
  // Both providers must be set before get is called, since neither is null-checked.
  public Provider<CacheApplicationDataBase> baseProvider;

  public Provider<CacheContentListCommunicator> communicatorProvider;

  @Override
  public CacheContentListDataSource get() {
    return newInstance(baseProvider.get(), communicatorProvider.get());
  }

  public static CacheContentListDataSource newInstance(CacheApplicationDataBase base,
      CacheContentListCommunicator communicator) {
    return new CacheContentListDataSource(base, communicator);
  }
}
