/*
 * Builds AssistantDataCacheManager objects: get asks the provider for a repository on every call
 * and passes it to newInstance, which constructs a new manager, so each get returns a separate
 * instance.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssistantDataCacheManager_Factory implements Factory<AssistantDataCacheManager> {
  public Provider<AssistantRepository> repositoryProvider;

  @Override
  public AssistantDataCacheManager get() {
    return newInstance(repositoryProvider.get());
  }

  public static AssistantDataCacheManager newInstance(AssistantRepository repository) {
    return new AssistantDataCacheManager(repository);
  }
}
