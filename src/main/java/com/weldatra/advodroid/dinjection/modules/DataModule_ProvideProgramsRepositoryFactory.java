/*
 * Supplies a ProgramsRepository by passing the ProgramsDataRepository from its provider to
 * DataModule.provideProgramsRepository and checking the result for null.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No instance is held here despite the Singleton metadata, so get() delegates to the module every
 * time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideProgramsRepositoryFactory implements Factory<ProgramsRepository> {
  public DataModule dataModule;

  public Provider<ProgramsDataRepository> programsDataRepositoryProvider;

  @Override
  public ProgramsRepository get() {
    return provideProgramsRepository(dataModule, programsDataRepositoryProvider.get());
  }

  /**
   * Usable without a factory instance when the caller already has both arguments.
   */
  public static ProgramsRepository provideProgramsRepository(DataModule instance,
      ProgramsDataRepository programsDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgramsRepository(programsDataRepository));
  }
}
