/*
 * Creates a SearchDataSource backed by the cache database: get() fetches a
 * CacheApplicationDataBase from its provider and hands it to the static newInstance, which wraps
 * it in a new SearchDataSource.
 */
package com.weldatra.advodroid.datarepository.search.datasource;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchDataSource_Factory implements Factory<SearchDataSource> {
  // Must be assigned before get(); an unset provider throws NullPointerException.
  public Provider<CacheApplicationDataBase> cacheApplicationDataBaseProvider;

  @Override
  public SearchDataSource get() {
    return newInstance(cacheApplicationDataBaseProvider.get());
  }

  public static SearchDataSource newInstance(CacheApplicationDataBase cacheApplicationDataBase) {
    return new SearchDataSource(cacheApplicationDataBase);
  }
}
