/*
 * Dagger members injector that assigns a ProgramDrawableFactory from its public provider to
 * UserProfileActivity's drawableFactory field. The provider must be set before injectMembers is
 * called, because it calls get once per injection.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  public Provider<ProgramDrawableFactory> programDrawableFactoryProvider;

  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectProgramDrawableFactory(instance, programDrawableFactoryProvider.get());
  }

  public static void injectProgramDrawableFactory(UserProfileActivity instance,
      ProgramDrawableFactory programDrawableFactory) {
    instance.drawableFactory = programDrawableFactory;
  }
}
