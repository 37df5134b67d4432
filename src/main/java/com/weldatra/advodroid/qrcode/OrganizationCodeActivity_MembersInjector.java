/*
 * Sets OrganizationCodeActivity.programDataCacheManager: injectMembers takes one object from the
 * provider field, casts it to ProgramDataCacheManager and passes it to the static setter, which
 * overwrites whatever the field held.
 */
package com.weldatra.advodroid.qrcode;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OrganizationCodeActivity_MembersInjector implements MembersInjector<OrganizationCodeActivity> {
  public Provider provider;

  @Override
  public void injectMembers(OrganizationCodeActivity instance) {
    injectProgramDataCacheManager(instance, (ProgramDataCacheManager) provider.get());
  }

  public static void injectProgramDataCacheManager(OrganizationCodeActivity instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }
}
