/*
 * Supplies ProgramsDataRepository for injection by combining three providers: the remote programs
 * source, the local programs source and the program cache manager. get() reads each provider once
 * per call and passes the results to newInstance. The order must match the repository
 * constructor's parameter order: remote, local, then cache.
 */
package com.weldatra.advodroid.datarepository.programs;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.programs.datasource.ProgramsDataSource;
import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;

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
public final class ProgramsDataRepository_Factory implements Factory<ProgramsDataRepository> {
  public Provider<RemoteProgramsDataSource> remoteSourceProvider;

  public Provider<ProgramsDataSource> localSourceProvider;

  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  @Override
  public ProgramsDataRepository get() {
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get(), cacheManagerProvider.get());
  }

  public static ProgramsDataRepository newInstance(RemoteProgramsDataSource remoteSource,
      ProgramsDataSource localSource, ProgramDataCacheManager cacheManager) {
    return new ProgramsDataRepository(remoteSource, localSource, cacheManager);
  }
}
