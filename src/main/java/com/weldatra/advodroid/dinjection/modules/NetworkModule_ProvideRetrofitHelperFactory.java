/*
 * Supplies a RetrofitHelper by collecting a ServiceInfoManager, an application Context and a
 * ProgramDataCacheManager from three providers and passing them, in that order, to
 * NetworkModule.provideRetrofitHelper. The result is null-checked before it is returned.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  public NetworkModule networkModule;

  public Provider<ServiceInfoManager> serviceInfoManagerProvider;

  /**
   * Carries the ApplicationContext-qualified Context named in the class metadata.
   */
  public Provider<Context> contextProvider;

  public Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

  @Override
  public RetrofitHelper get() {
    // All three providers are read on each call and must be assigned beforehand; a null provider
    // field throws NullPointerException before the module is reached.
    return provideRetrofitHelper(networkModule, serviceInfoManagerProvider.get(), contextProvider.get(), programDataCacheManagerProvider.get());
  }

  public static RetrofitHelper provideRetrofitHelper(NetworkModule instance,
      ServiceInfoManager serviceInfoManager, Context context,
      ProgramDataCacheManager programDataCacheManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitHelper(serviceInfoManager, context, programDataCacheManager));
  }
}
