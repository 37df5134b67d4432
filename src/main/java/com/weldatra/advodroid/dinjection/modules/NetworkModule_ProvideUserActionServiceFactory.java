/*
 * Supplies a UserActionService by passing the ServiceInfoManager from its provider to
 * NetworkModule.provideUserActionService, which creates a new service from it.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideUserActionServiceFactory implements Factory<UserActionService> {
  /**
   * Must be assigned before get(), since get() hands it to the static method, which calls through
   * it.
   */
  public NetworkModule networkModule;

  public Provider<ServiceInfoManager> serviceInfoManagerProvider;

  @Override
  public UserActionService get() {
    return provideUserActionService(networkModule, serviceInfoManagerProvider.get());
  }

  /**
   * Static form for callers that already hold the module and the manager.
   */
  public static UserActionService provideUserActionService(NetworkModule instance,
      ServiceInfoManager serviceInfoManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserActionService(serviceInfoManager));
  }
}
