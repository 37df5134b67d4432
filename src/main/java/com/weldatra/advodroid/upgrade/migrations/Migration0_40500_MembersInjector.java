/*
 * Dagger members injector that fills the programsRepository field of a Migration0_40500 from the
 * provider passed to create or the constructor. injectMembers takes a value from the provider on
 * each call and passes it to the static setter, which can also be called directly with a ready
 * repository.
 */
package com.weldatra.advodroid.upgrade.migrations;

import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class Migration0_40500_MembersInjector implements MembersInjector<Migration0_40500> {
  private final Provider<ProgramsRepository> programsRepositoryProvider;

  public Migration0_40500_MembersInjector(Provider<ProgramsRepository> programsRepositoryProvider) {
    this.programsRepositoryProvider = programsRepositoryProvider;
  }

  public static MembersInjector<Migration0_40500> create(
      Provider<ProgramsRepository> programsRepositoryProvider) {
    return new Migration0_40500_MembersInjector(programsRepositoryProvider);
  }

  @Override
  public void injectMembers(Migration0_40500 instance) {
    injectProgramsRepository(instance, programsRepositoryProvider.get());
  }

  /**
   * The setter writes straight to the field from another class, so that field must stay accessible
   * within this package.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.upgrade.migrations.Migration0_40500.programsRepository")
  public static void injectProgramsRepository(Migration0_40500 instance,
      ProgramsRepository programsRepository) {
    instance.programsRepository = programsRepository;
  }
}
