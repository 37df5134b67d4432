/*
 * Gives a NotificationCenterApiJob its single NotificationCenterRepository. injectMembers reads
 * the provider once and passes the result to the static setter, which writes it into the job's
 * notificationsCenterRepository field.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCenterApiJob_MembersInjector implements MembersInjector<NotificationCenterApiJob> {
  public Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  @Override
  public void injectMembers(NotificationCenterApiJob instance) {
    injectNotificationCenterRepository(instance, notificationCenterRepositoryProvider.get());
  }

  // Can be called directly when a repository is already at hand, without going through a provider.
  public static void injectNotificationCenterRepository(NotificationCenterApiJob instance,
      NotificationCenterRepository notificationCenterRepository) {
    instance.notificationsCenterRepository = notificationCenterRepository;
  }
}
