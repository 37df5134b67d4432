/*
 * Dagger factory that creates a new NotificationCenterDataRepository on each get() call, handing
 * it the NotificationCenterRemoteDataSource from sourceProvider; the Singleton scope is only
 * annotation metadata, not caching in this class.
 */
package com.weldatra.advodroid.datarepository.notificationcenter;

import com.weldatra.advodroid.datarepository.notificationcenter.datasource.NotificationCenterRemoteDataSource;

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
public final class NotificationCenterDataRepository_Factory implements Factory<NotificationCenterDataRepository> {
  // Assigned from outside; must be set before get() runs.
  public Provider<NotificationCenterRemoteDataSource> sourceProvider;

  @Override
  public NotificationCenterDataRepository get() {
    return newInstance(sourceProvider.get());
  }

  public static NotificationCenterDataRepository newInstance(
      NotificationCenterRemoteDataSource source) {
    return new NotificationCenterDataRepository(source);
  }
}
