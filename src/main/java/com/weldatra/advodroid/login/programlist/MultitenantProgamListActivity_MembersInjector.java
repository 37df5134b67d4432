/*
 * Fills the six injected fields of MultitenantProgamListActivity. injectMembers asks each provider
 * for one instance, in this order: job handler, programs repository, error handler, event queue,
 * cache manager, Retrofit helper. It assigns each one through a matching static setter. The
 * setters write the activity's fields directly, so those fields must be visible from this package.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MultitenantProgamListActivity_MembersInjector implements MembersInjector<MultitenantProgamListActivity> {
  // All six providers must be set before injectMembers is called. A null provider throws partway
  // through, leaving the earlier fields assigned and the later ones still unset.
  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<ProgramsDataRepository> programsDataRepositoryProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<EventQueue> eventQueueProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  // Each get() is called once per injection. Whether the same object comes back across activities
  // depends on how each type is bound.
  @Override
  public void injectMembers(MultitenantProgamListActivity instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectProgramsDataRepository(instance, programsDataRepositoryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
  }

  // The static setters let a caller assign one dependency directly, without a provider or the
  // other five fields.
  public static void injectErrorHandler(MultitenantProgamListActivity instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApiJobManagerHandler(MultitenantProgamListActivity instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectCacheManager(MultitenantProgamListActivity instance,
      CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  public static void injectEventQueue(MultitenantProgamListActivity instance,
      EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  public static void injectProgramsDataRepository(MultitenantProgamListActivity instance,
      ProgramsDataRepository programsDataRepository) {
    instance.mProgramsDataRepository = programsDataRepository;
  }

  public static void injectRetrofitHelper(MultitenantProgamListActivity instance,
      RetrofitHelper retrofitHelper) {
    instance.mRetrofitHelper = retrofitHelper;
  }
}
