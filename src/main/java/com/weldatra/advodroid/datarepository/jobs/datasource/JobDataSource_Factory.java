/*
 * Dagger factory that builds a new JobDataSource on each get() call around the ApplicationDataBase
 * read from dataBaseProvider.
 */
package com.weldatra.advodroid.datarepository.jobs.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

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
public final class JobDataSource_Factory implements Factory<JobDataSource> {
  // Public and assigned outside this class; get() fails if it is still unset.
  public Provider<ApplicationDataBase> dataBaseProvider;

  @Override
  public JobDataSource get() {
    return newInstance(dataBaseProvider.get());
  }

  public static JobDataSource newInstance(ApplicationDataBase dataBase) {
    return new JobDataSource(dataBase);
  }
}
