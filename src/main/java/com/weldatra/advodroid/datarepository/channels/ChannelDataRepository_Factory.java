/*
 * Dagger Factory for ChannelDataRepository, built from a ChannelDataSource and a
 * CardsModelFactory. get() itself constructs a new repository on every call. The Singleton scope
 * in the metadata is applied by the component, not by this class.
 */
package com.weldatra.advodroid.datarepository.channels;

import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChannelDataRepository_Factory implements Factory<ChannelDataRepository> {
  public Provider<ChannelDataSource> sourceProvider;

  public Provider<CardsModelFactory> factoryProvider;

  public static ChannelDataRepository newInstance(ChannelDataSource source, CardsModelFactory factory) {
    return new ChannelDataRepository(source, factory);
  }

  @Override
  public ChannelDataRepository get() {
    return newInstance(sourceProvider.get(), factoryProvider.get());
  }
}
