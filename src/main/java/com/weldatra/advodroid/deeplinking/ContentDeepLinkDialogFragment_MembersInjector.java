/*
 * Fills the four @Inject fields of ContentDeepLinkDialogFragment from providers. injectMembers
 * takes one instance from each provider and assigns it through a static setter for that field.
 * Each static setter can also be called on its own to set a single field.
 */
package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ContentDeepLinkDialogFragment_MembersInjector implements MembersInjector<ContentDeepLinkDialogFragment> {
  public Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<ProgramsRepository> programsRepositoryProvider;

  /**
   * Each provider's get is called once per injection, in this fixed order, and the result is
   * written straight into the fragment's package-visible field.
   */
  @Override
  public void injectMembers(ContentDeepLinkDialogFragment instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectProgramsRepository(instance, programsRepositoryProvider.get());
  }

  /**
   * Sets the handler that showFeed uses to queue the content-viewed job.
   */
  public static void injectApiJobManagerHandler(ContentDeepLinkDialogFragment instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectProgramDataCacheManager(ContentDeepLinkDialogFragment instance,
      ProgramDataCacheManager programDataCacheManager) {
    instance.programDataCacheManager = programDataCacheManager;
  }

  public static void injectRetrofitHelper(ContentDeepLinkDialogFragment instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectProgramsRepository(ContentDeepLinkDialogFragment instance,
      ProgramsRepository programsRepository) {
    instance.programsRepository = programsRepository;
  }
}
