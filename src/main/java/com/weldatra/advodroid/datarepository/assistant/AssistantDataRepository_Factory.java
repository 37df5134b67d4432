/*
 * Builds AssistantDataRepository for Dagger dependency injection. get() pulls a data source and a
 * cache manager from the two providers and passes them to the constructor. Both providers must be
 * set before get() is called.
 */
package com.weldatra.advodroid.datarepository.assistant;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssistantDataRepository_Factory implements Factory<AssistantDataRepository> {
  public Provider<AssistantDataSource> dataSourceProvider;

  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  @Override
  public AssistantDataRepository get() {
    return newInstance(dataSourceProvider.get(), cacheManagerProvider.get());
  }

  public static AssistantDataRepository newInstance(AssistantDataSource dataSource,
      ProgramDataCacheManager cacheManager) {
    return new AssistantDataRepository(dataSource, cacheManager);
  }
}
