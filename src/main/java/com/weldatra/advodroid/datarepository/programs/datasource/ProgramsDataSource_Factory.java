/*
 * Builds a ProgramsDataSource from the database provider for injection. Each get() reads the
 * provider and calls the constructor through newInstance, keeping no instance of its own.
 */
package com.weldatra.advodroid.datarepository.programs.datasource;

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
public final class ProgramsDataSource_Factory implements Factory<ProgramsDataSource> {
  public Provider<ApplicationDataBase> dataBaseProvider;

  @Override
  public ProgramsDataSource get() {
    return newInstance(dataBaseProvider.get());
  }

  public static ProgramsDataSource newInstance(ApplicationDataBase dataBase) {
    return new ProgramsDataSource(dataBase);
  }
}
