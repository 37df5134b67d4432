/*
 * Fills three injected fields of PrimarySettingsFragment. Each field has a Provider, handed in
 * through the constructor or create. injectMembers draws one value from each provider and passes
 * it to that field's static setter. The setters can also be called alone with a ready value. Each
 * writes its field directly, so the fields must stay visible within this package.
 */
package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrimarySettingsFragment_MembersInjector implements MembersInjector<PrimarySettingsFragment> {
  // Providers are held rather than values, so values are fetched at injection time, whatever scope
  // each binding has.
  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

  public PrimarySettingsFragment_MembersInjector(Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider, Provider<CacheManager> cacheManagerProvider, Provider<ProgramDataCacheManager> programDataCacheManagerProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  // Static factory taking its arguments in the same order as the constructor.
  public static MembersInjector<PrimarySettingsFragment> create(Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider, Provider<CacheManager> cacheManagerProvider, Provider<ProgramDataCacheManager> programDataCacheManagerProvider) {
    return new PrimarySettingsFragment_MembersInjector(apiJobManagerHandlerProvider, cacheManagerProvider, programDataCacheManagerProvider);
  }

  @Override
  public void injectMembers(PrimarySettingsFragment instance) {
    // Fields are filled in a fixed order: apiJobManagerHandler, cacheManager, then
    // programDataCacheManager. A provider that throws leaves the later fields unset.
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  // The annotation names the fully qualified field that this setter writes.
  @InjectedFieldSignature("com.weldatra.advodroid.preferences.PrimarySettingsFragment.apiJobManagerHandler")
  public static void injectApiJobManagerHandler(PrimarySettingsFragment instance, ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.preferences.PrimarySettingsFragment.cacheManager")
  public static void injectCacheManager(PrimarySettingsFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.preferences.PrimarySettingsFragment.programDataCacheManager")
  public static void injectProgramDataCacheManager(PrimarySettingsFragment instance, ProgramDataCacheManager programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }
}
