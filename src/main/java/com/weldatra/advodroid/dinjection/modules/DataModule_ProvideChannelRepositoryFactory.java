/*
 * Supplies ChannelRepository by taking a ChannelDataRepository from its provider and passing it to
 * DataModule.provideChannelRepository, which returns the same object. The static method can also
 * be called directly with an existing module and repository.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideChannelRepositoryFactory implements Factory<ChannelRepository> {
  public DataModule module;

  public Provider<ChannelDataRepository> repositoryProvider;

  @Override
  public ChannelRepository get() {
    return provideChannelRepository(module, repositoryProvider.get());
  }

  public static ChannelRepository provideChannelRepository(DataModule instance,
      ChannelDataRepository repository) {
    // A null result surfaces here as a NullPointerException instead of reaching the injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelRepository(repository));
  }
}
