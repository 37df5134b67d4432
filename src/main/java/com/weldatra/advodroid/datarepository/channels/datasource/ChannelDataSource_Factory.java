/*
 * Dagger Factory for ChannelDataSource, built from the application database and the remote channel
 * source. get() builds a new instance per call. Keeping a single instance rests on the Singleton
 * scope recorded in the metadata.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChannelDataSource_Factory implements Factory<ChannelDataSource> {
  public Provider<ApplicationDataBase> baseProvider;

  public Provider<RemoteChannelDataSource> remoteSourceProvider;

  public static ChannelDataSource newInstance(ApplicationDataBase base,
      RemoteChannelDataSource remoteSource) {
    return new ChannelDataSource(base, remoteSource);
  }

  @Override
  public ChannelDataSource get() {
    return newInstance(baseProvider.get(), remoteSourceProvider.get());
  }
}
