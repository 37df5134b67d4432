/*
 * Supplies a SearchRepository by feeding the SearchDataRepository from its provider into
 * DataModule.provideSearchRepository and null-checking what comes back.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.search.SearchDataRepository;
import com.weldatra.advodroid.datarepository.search.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  public DataModule dataModule;

  /**
   * Dereferenced on every get() call, so it must be assigned first or get() throws
   * NullPointerException.
   */
  public Provider<SearchDataRepository> searchDataRepositoryProvider;

  @Override
  public SearchRepository get() {
    return provideSearchRepository(dataModule, searchDataRepositoryProvider.get());
  }

  /**
   * Returns exactly what the module returns once it passes the null check.
   */
  public static SearchRepository provideSearchRepository(DataModule instance,
      SearchDataRepository searchDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(searchDataRepository));
  }
}
