/*
 * Holds feature flags keyed by primary key and refills them from the repository's LiveData, which
 * is observed on the process lifecycle. The map stays empty until initializeLocalData runs,
 * directly or through clear or refresh. Each lookup builds its key from the flag name, an
 * underscore and StateManager.appStateSecondaryIdentifier. The boolean getters are true only when
 * the flag's value attribute is exactly "true".
 */
package com.weldatra.advodroid.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository
import com.weldatra.advodroid.model.FeatureFlag
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureFlagCacheManager @Inject constructor(val mProgramsRepository: ProgramsRepository) : CacheListener {
    @JvmField
    val flagsMap: MutableMap<String, FeatureFlag?> = HashMap()
    private var mFeatureFlagsLiveData: LiveData<List<FeatureFlag>>? = null

    override fun clear() {
        flagsMap.clear()
        // Subscribes again after emptying, so flags come back on the next emission.
        initializeLocalData()
    }

    fun getFlag(key: String): FeatureFlag? {
        // Example: key "X" with secondary identifier "p1" looks up "X_p1", which must match a
        // stored flag.primaryKey.
        return flagsMap[String.format("%s_%s", key, StateManager.appStateSecondaryIdentifier)]
    }

    fun initializeLocalData() {
        // Drops the old observer so that repeated calls leave only one observer filling flagsMap.
        mFeatureFlagsLiveData?.removeObservers(ProcessLifecycleOwner.get())
        mFeatureFlagsLiveData = mProgramsRepository.programsLiveData
        mFeatureFlagsLiveData?.observe(
            ProcessLifecycleOwner.get()
        ) { list: List<FeatureFlag>? ->
            flagsMap.clear()
            // Each emission replaces the whole contents; a null or empty list leaves the map
            // empty.
            if (!list.isNullOrEmpty()) {
                for (flag in list) {
                    flagsMap[flag.primaryKey] = flag
                }
            }
        }
    }

    /**
     * The comparison is case-sensitive; a missing flag, attributes object or value gives false.
     */
    val isAssistantIconToCompassEnabled: Boolean
        get() = getFlag("EE.UI.AssistantIconToCompass")?.attributes?.value.equals("true")

    val isChannelsToTopicsEnabled: Boolean
        get() = getFlag("EE.UI.ChannelsToTopics.Enabled")?.attributes?.value.equals("true")

    val isFeedCardViewsEnabled: Boolean
        get() = getFlag("EE.FeedCard.Views.Enabled")?.attributes?.value.equals("true")

    val isAppReviewEnabled: Boolean
        get() = getFlag("MobileApp.AppReview.Enabled")?.attributes?.value.equals("true")

    val isFlagPostEnabled: Boolean
        get() = getFlag("EE.FlagPost.Enabled")?.attributes?.value.equals("true")

    val isHeaderGradientEnabled: Boolean
        get() = getFlag("MobileApp.HeaderGradient.Enabled")?.attributes?.value.equals("true")

    val isTlcExperimentEnabled: Boolean
        get() = getFlag("MobileApp.TLC.ExperimentEnabled")?.attributes?.value.equals("true")

    val isNewFoundationThumbIconEnabled: Boolean
        get() = getFlag("EE.UI.NewFoundation.ThumbIcon.Enabled")?.attributes?.value.equals("true")

    fun refresh() {
        initializeLocalData()
    }
}
