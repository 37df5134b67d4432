/*
 * Dagger member injector for AssistantServicesPageKeyedDataSource: it takes an AssistantRepository
 * from its provider and writes it into the source's package-private repository field.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AssistantServicesPageKeyedDataSource_MembersInjector implements MembersInjector<AssistantServicesPageKeyedDataSource> {
  public Provider<AssistantRepository> repositoryProvider;

  @Override
  public void injectMembers(AssistantServicesPageKeyedDataSource instance) {
    // Called while the source is being constructed, so the repository is present before the paging
    // library can request a page.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AssistantServicesPageKeyedDataSource instance,
      AssistantRepository repository) {
    instance.repository = repository;
  }
}
