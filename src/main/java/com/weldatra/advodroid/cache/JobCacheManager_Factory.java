/*
 * Builds JobCacheManager objects for Dagger. get fetches a JobRepository from repositoryProvider
 * and hands it to newInstance, which passes it to the constructor; the Singleton scope metadata
 * marks the binding as shared.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.jobs.JobRepository;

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
public final class JobCacheManager_Factory implements Factory<JobCacheManager> {
  // Dereferenced on each get call, so it must be set before the first one.
  public Provider<JobRepository> repositoryProvider;

  @Override
  public JobCacheManager get() {
    return newInstance(repositoryProvider.get());
  }

  public static JobCacheManager newInstance(JobRepository repository) {
    return new JobCacheManager(repository);
  }
}
