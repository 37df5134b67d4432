/*
 * Dagger factory that builds a new ProfileDataRepository on each get() call from a
 * ProfileDataSource and a RemoteFeedDataSource, each taken from its provider field in constructor
 * order.
 */
package com.weldatra.advodroid.datarepository.profile;

import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;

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
public final class ProfileDataRepository_Factory implements Factory<ProfileDataRepository> {
  // Both provider fields are public and set from outside; get() calls each, so neither may be left
  // null.
  public Provider<ProfileDataSource> profileSourceProvider;

  public Provider<RemoteFeedDataSource> remoteFeedSourceProvider;

  @Override
  public ProfileDataRepository get() {
    return newInstance(profileSourceProvider.get(), remoteFeedSourceProvider.get());
  }

  public static ProfileDataRepository newInstance(ProfileDataSource profileSource,
      RemoteFeedDataSource remoteFeedSource) {
    return new ProfileDataRepository(profileSource, remoteFeedSource);
  }
}
