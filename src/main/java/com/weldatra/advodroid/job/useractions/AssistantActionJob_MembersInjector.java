/*
 * Dagger members injector for AssistantActionJob that sets its Retrofit helper and then its
 * assistant repository, taking one value from each provider per injectMembers call. The static
 * helpers assign one field each and can be used without the providers.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AssistantActionJob_MembersInjector implements MembersInjector<AssistantActionJob> {
  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<AssistantRepository> assistantRepositoryProvider;

  /**
   * Called from onRun() through the app component on each run.
   */
  @Override
  public void injectMembers(AssistantActionJob instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }

  /**
   * Assigns the value straight to the job's transient field, so it lasts only until the job is
   * serialized again.
   */
  public static void injectRetrofitHelper(AssistantActionJob instance,
      RetrofitHelper retrofitHelper) {
    instance.retrofitHelper = retrofitHelper;
  }

  public static void injectAssistantRepository(AssistantActionJob instance,
      AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
