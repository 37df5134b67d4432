/*
 * Fills BaseToolbarFragment's two @Inject fields. injectMembers takes one value from each provider
 * per call and hands it to a static setter, which writes the package-private field directly, so
 * this class must stay in the fragment's package.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseToolbarFragment_MembersInjector<B extends ViewDataBinding> implements MembersInjector<BaseToolbarFragment<B>> {
  public Provider<ProgramDataCacheManager> cacheManagerProvider;

  public Provider<AssistantRepository> assistantRepositoryProvider;

  @Override
  public void injectMembers(BaseToolbarFragment<B> instance) {
    // The cache manager is set first, then the assistant repository; each provider is asked once
    // per injected instance.
    injectProgramDataCacheManager(instance, cacheManagerProvider.get());
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  public static <B extends ViewDataBinding> void injectProgramDataCacheManager(
      BaseToolbarFragment<B> instance, ProgramDataCacheManager programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }

  public static <B extends ViewDataBinding> void injectAssistantRepository(
      BaseToolbarFragment<B> instance, AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
