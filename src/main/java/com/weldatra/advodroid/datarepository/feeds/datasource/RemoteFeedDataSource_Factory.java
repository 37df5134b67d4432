/*
 * Dagger factory that builds a new RemoteFeedDataSource on each get() call from a
 * UserActionService, the ProgramDataCacheManager and a RetrofitHelper, each read from its provider
 * field.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;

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
public final class RemoteFeedDataSource_Factory implements Factory<RemoteFeedDataSource> {
  // The three provider fields are public and assigned from outside; get() calls each one, so all
  // must be set first.
  public Provider<UserActionService> serviceProvider;

  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  public Provider<RetrofitHelper> helperProvider;

  @Override
  public RemoteFeedDataSource get() {
    return newInstance(serviceProvider.get(), cacheManagerProvider.get(), helperProvider.get());
  }

  // Can be called directly with ready objects, skipping the providers.
  public static RemoteFeedDataSource newInstance(UserActionService service,
      ProgramDataCacheManager cacheManager, RetrofitHelper helper) {
    return new RemoteFeedDataSource(service, cacheManager, helper);
  }
}
