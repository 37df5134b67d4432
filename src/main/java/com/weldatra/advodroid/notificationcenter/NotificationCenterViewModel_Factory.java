/*
 * Builds NotificationCenterViewModel instances. get() fetches a ProgramDataCacheManager, a
 * NotificationCenterRepository and an ApiJobManagerHandler from its three providers and passes
 * them to newInstance, which calls the constructor with the arguments in that order.
 */
package com.weldatra.advodroid.notificationcenter;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  public Provider managerProvider;

  public Provider repositoryProvider;

  public Provider handlerProvider;

  @Override
  public NotificationCenterViewModel get() {
    // Java evaluates the arguments left to right, so on every call the providers are queried in
    // the order manager, repository, handler, and each result is cast from the raw Provider type.
    return newInstance((ProgramDataCacheManager) managerProvider.get(),
        (NotificationCenterRepository) repositoryProvider.get(),
        (ApiJobManagerHandler) handlerProvider.get());
  }

  public static NotificationCenterViewModel newInstance(ProgramDataCacheManager manager,
      NotificationCenterRepository repository, ApiJobManagerHandler handler) {
    return new NotificationCenterViewModel(manager, repository, handler);
  }
}
