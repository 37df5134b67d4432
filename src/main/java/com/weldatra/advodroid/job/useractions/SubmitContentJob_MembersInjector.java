/*
 * Fills the four injected fields of a SubmitContentJob, each from its own Provider. Each static
 * setter writes one field, reaching the package-private fields directly because both classes share
 * a package, and injectMembers calls all four in turn. The providers are raw types, so each get()
 * result is cast to the field's type.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitContentJob_MembersInjector implements MembersInjector<SubmitContentJob> {
  // get() runs once per field on every injectMembers call, so whether jobs share an instance
  // depends on how each provider is scoped.
  public Provider cacheManagerProvider;

  public Provider configurationReaderProvider;

  public Provider retrofitHelperProvider;

  public Provider serviceProvider;

  public static void setCacheManager(SubmitContentJob submitContentJob,
      CacheManager cacheManager) {
    submitContentJob.cacheManager = cacheManager;
  }

  public static void setConfigurationReader(SubmitContentJob submitContentJob,
      ConfigurationReader configurationReader) {
    submitContentJob.configurationReader = configurationReader;
  }

  public static void setRetrofitHelper(SubmitContentJob submitContentJob,
      RetrofitHelper retrofitHelper) {
    submitContentJob.retrofitHelper = retrofitHelper;
  }

  public static void setService(SubmitContentJob submitContentJob, SubmitContentService service) {
    submitContentJob.service = service;
  }

  // Sets all four transient fields on the instance. It must run before onRun() uses them.
  @Override
  public void injectMembers(SubmitContentJob instance) {
    setService(instance, (SubmitContentService) serviceProvider.get());
    setRetrofitHelper(instance, (RetrofitHelper) retrofitHelperProvider.get());
    setCacheManager(instance, (CacheManager) cacheManagerProvider.get());
    setConfigurationReader(instance, (ConfigurationReader) configurationReaderProvider.get());
  }
}
