/*
 * Builds a SearchDataRepository on demand: get() pulls a local SearchDataSource and a
 * SearchRemoteDataSource from two providers and passes both to newInstance, which calls the
 * constructor.
 */
package com.weldatra.advodroid.datarepository.search;

import com.weldatra.advodroid.datarepository.search.datasource.SearchDataSource;
import com.weldatra.advodroid.datarepository.search.datasource.SearchRemoteDataSource;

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
public final class SearchDataRepository_Factory implements Factory<SearchDataRepository> {
  // Both provider fields must be assigned before get() runs, because get() dereferences each one
  // and an unset field throws NullPointerException.
  public Provider<SearchDataSource> searchDataSourceProvider;

  public Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider;

  @Override
  public SearchDataRepository get() {
    // Java evaluates arguments left to right, so the local source is fetched before the remote
    // one; nothing is cached here, so each call yields a new repository.
    return newInstance(searchDataSourceProvider.get(), searchRemoteDataSourceProvider.get());
  }

  public static SearchDataRepository newInstance(SearchDataSource searchDataSource,
      SearchRemoteDataSource searchRemoteDataSource) {
    return new SearchDataRepository(searchDataSource, searchRemoteDataSource);
  }
}
