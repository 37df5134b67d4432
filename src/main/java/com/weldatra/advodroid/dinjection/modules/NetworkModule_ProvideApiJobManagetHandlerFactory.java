/*
 * Supplies an ApiJobManagerHandler by taking a Context and a JobCacheManager from their providers
 * and passing both to NetworkModule.provideApiJobManagerHandler, which constructs and initializes
 * the handler.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier metadata matches the qualified Context parameter of the module
 * method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideApiJobManagetHandlerFactory implements Factory<ApiJobManagerHandler> {
  public NetworkModule networkModule;

  public Provider<Context> contextProvider;

  public Provider<JobCacheManager> jobCacheManagerProvider;

  @Override
  public ApiJobManagerHandler get() {
    // The Context is fetched before the job cache, following the module method's parameter order.
    return provideApiJobManagerHandler(networkModule, contextProvider.get(), jobCacheManagerProvider.get());
  }

  public static ApiJobManagerHandler provideApiJobManagerHandler(NetworkModule instance,
      Context applicationContext, JobCacheManager jobCacheManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiJobManagerHandler(applicationContext, jobCacheManager));
  }
}
