/*
 * Builds SearchViewModel instances from three providers. get() pulls a ProgramDataCacheManager, a
 * SearchRepository and a CacheManager, casts each from the raw Provider result, and passes them to
 * newInstance, which calls the constructor in that same order.
 */
package com.weldatra.advodroid.search;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.search.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  public Provider programDataCacheManagerProvider;

  public Provider searchRepositoryProvider;

  public Provider cacheManagerProvider;

  @Override
  public SearchViewModel get() {
    // Every call asks all three providers again and constructs a new view model; a provider
    // yielding the wrong type makes its cast throw ClassCastException.
    return newInstance((ProgramDataCacheManager) programDataCacheManagerProvider.get(), (SearchRepository) searchRepositoryProvider.get(), (CacheManager) cacheManagerProvider.get());
  }

  public static SearchViewModel newInstance(ProgramDataCacheManager programDataCacheManager,
      SearchRepository searchRepository, CacheManager cacheManager) {
    return new SearchViewModel(programDataCacheManager, searchRepository, cacheManager);
  }
}
