/*
 * Builds a ProfileDataSource for injection. get() pulls the database and the remote source from
 * their providers and passes them to newInstance, which calls the constructor. This class caches
 * no instance, so every get() call produces a new object.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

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
public final class ProfileDataSource_Factory implements Factory<ProfileDataSource> {
  public Provider<ApplicationDataBase> dataBaseProvider;

  public Provider<RemoteProfileDataSource> remoteSourceProvider;

  @Override
  public ProfileDataSource get() {
    return newInstance(dataBaseProvider.get(), remoteSourceProvider.get());
  }

  public static ProfileDataSource newInstance(ApplicationDataBase dataBase,
      RemoteProfileDataSource remoteSource) {
    return new ProfileDataSource(dataBase, remoteSource);
  }
}
