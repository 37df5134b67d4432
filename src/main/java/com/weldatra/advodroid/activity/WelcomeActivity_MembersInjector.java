/*
 * Assigns WelcomeActivity's injected programsRepository: injectMembers takes one
 * ProgramsRepository from the raw provider, casts it, and passes it to the static setter, which
 * writes the package-private field that onSessionToken uses to save the program.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;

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
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  public Provider programsRepositoryProvider;

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectProgramsRepository(instance, (ProgramsRepository) programsRepositoryProvider.get());
  }

  public static void injectProgramsRepository(WelcomeActivity instance,
      ProgramsRepository programsRepository) {
    instance.programsRepository = programsRepository;
  }
}
