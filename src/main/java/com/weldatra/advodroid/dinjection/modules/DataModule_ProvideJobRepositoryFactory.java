/*
 * Supplies a JobRepository by fetching a JobDataRepository from its provider and passing it to
 * DataModule.provideJobRepository, with a null check on the result.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideJobRepositoryFactory implements Factory<JobRepository> {
  public DataModule dataModule;

  /**
   * Read once per get() call; whatever this provider returns is handed straight to the module.
   */
  public Provider<JobDataRepository> jobDataRepositoryProvider;

  @Override
  public JobRepository get() {
    return provideJobRepository(dataModule, jobDataRepositoryProvider.get());
  }

  /**
   * Static entry so a caller that already holds both objects can bypass the provider fields.
   */
  public static JobRepository provideJobRepository(DataModule instance,
      JobDataRepository jobDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideJobRepository(jobDataRepository));
  }
}
