/*
 * Sets the injectable fields of an AuthorizationActivity. injectMembers takes a CacheManager from
 * the provider and passes it to injectCacheManager, which writes the activity's package-private
 * cacheManager field, so both classes must stay in this package.
 */
package com.weldatra.advodroid.login.authorization;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AuthorizationActivity_MembersInjector implements MembersInjector<AuthorizationActivity> {
  public Provider<CacheManager> cacheManagerProvider;

  @Override
  public void injectMembers(AuthorizationActivity instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  public static void injectCacheManager(AuthorizationActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
