/*
 * Supplies AssistantRepository by handing the AssistantDataRepository from its provider to
 * DataModule.provideAssistantRepository. That method returns it as is, so the interface and the
 * implementation resolve to one object.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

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
public final class DataModule_ProvideAssisntantRepositoryFactory implements Factory<AssistantRepository> {
  public DataModule module;

  public Provider<AssistantDataRepository> repositoryProvider;

  @Override
  public AssistantRepository get() {
    return provideAssisntantRepository(module, repositoryProvider.get());
  }

  public static AssistantRepository provideAssisntantRepository(DataModule instance,
      AssistantDataRepository repository) {
    // Throws NullPointerException on a null result. Since the module returns its argument, a null
    // here would have to come from the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideAssistantRepository(repository));
  }
}
