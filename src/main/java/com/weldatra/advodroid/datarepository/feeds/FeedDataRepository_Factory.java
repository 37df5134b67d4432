/*
 * Dagger factory for FeedDataRepository: get() pulls one value from each of the six provider
 * fields and hands them to newInstance, which builds a fresh repository. The Singleton scope
 * appears only as annotation metadata; this class creates a new object on every get() call, so
 * keeping a single instance is left to whoever calls it.
 */
package com.weldatra.advodroid.datarepository.feeds;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.cache_content.ActionDataSource;
import com.weldatra.advodroid.cache_content.CacheCardsModelFactory;
import com.weldatra.advodroid.cache_content.CacheContentListDataSource;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;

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
public final class FeedDataRepository_Factory implements Factory<FeedDataRepository> {
  // All six provider fields are public and assigned outside this class; get() dereferences each
  // one, so an unset field fails with a NullPointerException.
  public Provider<FeedDataSource> dataSourceProvider;

  public Provider<CardsModelFactory> cardsModelFactoryProvider;

  public Provider<CacheContentListDataSource> contentListDataSourceProvider;

  public Provider<CacheCardsModelFactory> cacheCardsModelFactoryProvider;

  public Provider<ActionDataSource> actionDataSourceProvider;

  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  @Override
  public FeedDataRepository get() {
    // Providers are read left to right, in the same order as the parameters of newInstance and the
    // FeedDataRepository constructor.
    return newInstance(dataSourceProvider.get(), cardsModelFactoryProvider.get(), contentListDataSourceProvider.get(), cacheCardsModelFactoryProvider.get(), actionDataSourceProvider.get(), cacheManagerProvider.get());
  }

  public static FeedDataRepository newInstance(FeedDataSource dataSource,
      CardsModelFactory cardsModelFactory, CacheContentListDataSource contentListDataSource,
      CacheCardsModelFactory cacheCardsModelFactory, ActionDataSource actionDataSource,
      ProgramDataCacheManager cacheManager) {
    return new FeedDataRepository(dataSource, cardsModelFactory, contentListDataSource, cacheCardsModelFactory, actionDataSource, cacheManager);
  }
}
