/*
 * Dagger factory that builds a new JobDataRepository on each get() call from the JobDataSource in
 * sourceProvider, which must be assigned from outside first.
 */
package com.weldatra.advodroid.datarepository.jobs;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;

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
public final class JobDataRepository_Factory implements Factory<JobDataRepository> {
  public Provider<JobDataSource> sourceProvider;

  @Override
  public JobDataRepository get() {
    return newInstance(sourceProvider.get());
  }

  // Direct construction without going through the provider.
  public static JobDataRepository newInstance(JobDataSource source) {
    return new JobDataRepository(source);
  }
}
