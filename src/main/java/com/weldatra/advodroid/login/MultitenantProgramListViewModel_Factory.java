/*
 * Creates a MultitenantProgramListViewModel on each get() call. It pulls the job handler, programs
 * repository, error handler and cache manager from their providers in that order and passes them
 * to the constructor. newInstance takes the same four dependencies directly for callers that
 * already hold them.
 */
package com.weldatra.advodroid.login;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultitenantProgramListViewModel_Factory implements Factory<MultitenantProgramListViewModel> {
  /**
   * All four providers must be assigned before get() is called, because each one is dereferenced
   * without a null check.
   */
  public Provider<ApiJobManagerHandler> handlerProvider;

  public Provider<ProgramsDataRepository> repositoryProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public MultitenantProgramListViewModel get() {
    return newInstance(handlerProvider.get(), repositoryProvider.get(), errorHandlerProvider.get(), cacheManagerProvider.get());
  }

  public static MultitenantProgramListViewModel newInstance(ApiJobManagerHandler handler,
      ProgramsDataRepository repository, ErrorHandler errorHandler, CacheManager cacheManager) {
    return new MultitenantProgramListViewModel(handler, repository, errorHandler, cacheManager);
  }
}
