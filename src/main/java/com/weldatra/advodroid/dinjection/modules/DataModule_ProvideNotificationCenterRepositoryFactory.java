/*
 * Supplies a NotificationCenterRepository: get() pulls a NotificationCenterDataRepository from its
 * provider and hands it with dataModule to the static method. That method returns the module's
 * result after a non-null check. Both public fields must be assigned before get() is called, or it
 * throws NullPointerException.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterDataRepository;
import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideNotificationCenterRepositoryFactory implements Factory<NotificationCenterRepository> {
  public DataModule dataModule;

  public Provider<NotificationCenterDataRepository> notificationCenterDataRepositoryProvider;

  @Override
  public NotificationCenterRepository get() {
    // The provider is queried before the module method runs, so an exception from it stops the
    // call before the module is reached.
    return provideNotificationCenterRepository(dataModule, notificationCenterDataRepositoryProvider.get());
  }

  public static NotificationCenterRepository provideNotificationCenterRepository(DataModule instance,
      NotificationCenterDataRepository notificationCenterDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCenterRepository(notificationCenterDataRepository));
  }
}
