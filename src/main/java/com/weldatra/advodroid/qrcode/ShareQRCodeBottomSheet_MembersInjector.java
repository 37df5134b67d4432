/*
 * Sets ShareQRCodeBottomSheet.mProgramDataCacheManager: injectMembers casts the one object the
 * provider field yields to ProgramDataCacheManager and delegates to the static setter, whose
 * method name omits the field's m prefix.
 */
package com.weldatra.advodroid.qrcode;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ShareQRCodeBottomSheet_MembersInjector implements MembersInjector<ShareQRCodeBottomSheet> {
  public Provider provider;

  @Override
  public void injectMembers(ShareQRCodeBottomSheet instance) {
    injectProgramDataCacheManager(instance, (ProgramDataCacheManager) provider.get());
  }

  public static void injectProgramDataCacheManager(ShareQRCodeBottomSheet instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
