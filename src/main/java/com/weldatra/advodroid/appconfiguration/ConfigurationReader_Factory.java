/*
 * Creates ConfigurationReader for dependency injection through its no-argument constructor. get
 * hands out a new reader on each call with cacheManager still unset;
 * ConfigurationReader_MembersInjector fills that field afterwards, and the Singleton scope is
 * applied outside this class.
 */
package com.weldatra.advodroid.appconfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationReader_Factory implements Factory<ConfigurationReader> {
  @Override
  public ConfigurationReader get() {
    return newInstance();
  }

  public static ConfigurationReader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigurationReader newInstance() {
    return new ConfigurationReader();
  }

  private static final class InstanceHolder {
    private static final ConfigurationReader_Factory INSTANCE = new ConfigurationReader_Factory();
  }
}
