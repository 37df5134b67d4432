/*
 * Sets the five collaborators of a ProgramDataHelper: cache manager, assistant, programs and
 * profile repositories, and service info manager. injectMembers takes one value from each provider
 * and passes it to the matching static setter, which writes the field directly. The setters can
 * also be called on their own with values already in hand. All five providers must be assigned
 * before injectMembers runs, since a null provider makes its get call throw NullPointerException.
 */
package com.weldatra.advodroid.util.helpers;

import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProgramDataHelper_MembersInjector implements MembersInjector<ProgramDataHelper> {
    public Provider<CacheManager> cacheManagerProvider;

    public Provider<AssistantRepository> assistantRepositoryProvider;

    public Provider<ProgramsRepository> programsRepositoryProvider;

    public Provider<ProfileRepository> profileRepositoryProvider;

    public Provider<ServiceInfoManager> serviceInfoManagerProvider;

    @Override
    public void injectMembers(ProgramDataHelper instance) {
        // Values are fetched in this order, cache manager first; each setter writes its own field,
        // so none depends on another having been set.
        injectCacheManager(instance, cacheManagerProvider.get());
        injectAssistantRepository(instance, assistantRepositoryProvider.get());
        injectProgramsRepository(instance, programsRepositoryProvider.get());
        injectProfileRepository(instance, profileRepositoryProvider.get());
        injectServiceInfoManager(instance, serviceInfoManagerProvider.get());
    }

    /**
     * Performs no null check, so passing null leaves the field null rather than failing here.
     */
    public static void injectCacheManager(ProgramDataHelper instance, CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }

    public static void injectAssistantRepository(ProgramDataHelper instance,
            AssistantRepository assistantRepository) {
        instance.mAssistantRepository = assistantRepository;
    }

    public static void injectProgramsRepository(ProgramDataHelper instance,
            ProgramsRepository programsRepository) {
        instance.mProgramsRepository = programsRepository;
    }

    public static void injectProfileRepository(ProgramDataHelper instance,
            ProfileRepository profileRepository) {
        instance.mProfileRepository = profileRepository;
    }

    public static void injectServiceInfoManager(ProgramDataHelper instance,
            ServiceInfoManager serviceInfoManager) {
        instance.mServiceInfoManager = serviceInfoManager;
    }
}
