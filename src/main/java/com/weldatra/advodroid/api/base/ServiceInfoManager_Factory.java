/*
 * Supplies ServiceInfoManager instances for dependency injection. get() asks each provider for its
 * current value and passes the values to newInstance, so every call builds a new manager with no
 * caching here. newInstance also lets the manager be built directly from values that are already
 * available.
 */
package com.weldatra.advodroid.api.base;

import android.content.Context;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.programs.datasource.ProgramsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceInfoManager_Factory implements Factory<ServiceInfoManager> {
  // Expected to yield the application context, per the ApplicationContext qualifier metadata.
  public Provider<Context> contextProvider;

  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  public Provider<ProgramsDataSource> dataSourceProvider;

  public ServiceInfoManager_Factory(Provider<Context> contextProvider,
      Provider<ProgramDataCacheManager> cacheManagerProvider,
      Provider<ProgramsDataSource> dataSourceProvider) {
    this.contextProvider = contextProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ServiceInfoManager get() {
    // Arguments follow the ServiceInfoManager constructor order: context, cache manager, data
    // source.
    return newInstance(contextProvider.get(), cacheManagerProvider.get(), dataSourceProvider.get());
  }

  public static ServiceInfoManager newInstance(Context context,
      ProgramDataCacheManager cacheManager, ProgramsDataSource dataSource) {
    return new ServiceInfoManager(context, cacheManager, dataSource);
  }
}
