/*
 * Supplies a SubmitContentService by handing the ServiceInfoManager from its provider to
 * NetworkModule.provideSubmitContentService, which constructs the service.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.api.services.SubmitContentService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSubmitContentServiceFactory implements Factory<SubmitContentService> {
  public NetworkModule networkModule;

  /**
   * Must be set before get(); it is read on every call and its value goes straight to the service
   * constructor.
   */
  public Provider<ServiceInfoManager> serviceInfoManagerProvider;

  @Override
  public SubmitContentService get() {
    return provideSubmitContentService(networkModule, serviceInfoManagerProvider.get());
  }

  /**
   * The constructed service is returned as is once the null check passes.
   */
  public static SubmitContentService provideSubmitContentService(NetworkModule instance,
      ServiceInfoManager serviceInfoManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitContentService(serviceInfoManager));
  }
}
