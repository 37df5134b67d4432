/*
 * Writes ConfigurationReader's cacheManager field after the reader is built. injectMembers takes
 * one CacheManager from the provider on each call and passes it to injectCacheManager, which
 * assigns the field directly. The field must therefore stay accessible from Java and keep the name
 * recorded in the field signature.
 */
package com.weldatra.advodroid.appconfiguration;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationReader_MembersInjector implements MembersInjector<ConfigurationReader> {
  public Provider<CacheManager> cacheManagerProvider;

  public ConfigurationReader_MembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<ConfigurationReader> create(Provider<CacheManager> cacheManagerProvider) {
    return new ConfigurationReader_MembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(ConfigurationReader instance) {
    // Each injection asks the provider again, so whether readers share one CacheManager depends on
    // the provider.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.appconfiguration.ConfigurationReader.cacheManager")
  public static void injectCacheManager(ConfigurationReader instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
