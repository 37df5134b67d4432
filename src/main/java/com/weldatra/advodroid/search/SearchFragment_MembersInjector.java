/*
 * Writes SearchFragment.cacheManager: injectMembers casts the provider field's object to
 * ProgramDataCacheManager and passes it to the static setter, which can also be called directly.
 */
package com.weldatra.advodroid.search;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  public Provider provider;

  @Override
  public void injectMembers(SearchFragment instance) {
    injectProgramDataCacheManager(instance, (ProgramDataCacheManager) provider.get());
  }

  public static void injectProgramDataCacheManager(SearchFragment instance,
      ProgramDataCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
