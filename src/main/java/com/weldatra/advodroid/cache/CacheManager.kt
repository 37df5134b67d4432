/*
 * Singleton facade that gathers the app's cache managers and serves profile, channel, program,
 * user and assistant data through one object, also reachable statically through
 * Companion.instance. The init block stores itself as that instance and registers the profile,
 * channel, assistant and feature-flag managers as listeners. update and wipe make each registered
 * listener clear its data, then refresh the profile and channels. clearAllData instead calls each
 * manager's own reset or refresh. Most other members forward to a single manager and return an
 * empty or default value when a nullable manager is absent.
 */
package com.weldatra.advodroid.cache

import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.userprofile.data.ProfileData
import com.weldatra.advodroid.util.Cache
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The companion's instance points at whichever CacheManager was constructed most recently.
 */
@Singleton
class CacheManager @Inject constructor(
        profileDataCacheManager: ProfileDataCacheManager?,
        channelCacheManager: ChannelCacheManager?,
        jobCacheManager: JobCacheManager,
        eventCache: EventCache,
        assistantDataCacheManager: AssistantDataCacheManager,
        programDataCacheManager: ProgramDataCacheManager,
        featureFlagCacheManager: FeatureFlagCacheManager
        ) : Cache, LifecycleObserver {

    /**
     * This list can hold nulls, because the nullable profile and channel managers are added as
     * they are.
     */
    private val listeners: MutableList<CacheListener?>
    // Passive caches -> raw data set on call to refresh
    private val profileDataCacheManager: ProfileDataCacheManager?
    val userDataCacheManager: UserDataCacheManager
    private val channelCacheManager: ChannelCacheManager?
    val visibleCacheManager: VisibleCacheManager
    // Active caches -> query and respond to listener pattern
    val jobCacheManager: JobCacheManager
    val eventCache: EventCache
    val programDataCacheManager: ProgramDataCacheManager
    val assistantDataCacheManager: AssistantDataCacheManager
    val featureFlagCacheManager: FeatureFlagCacheManager

    // What to do when update of cache is needed
    fun update() {
        // The listeners are cleared first, so the profile and channel refreshes run after their
        // data has been cleared.
        notifyListeners()
        refreshProfile()
        refreshChannels()
    }

    /**
     * Falls back to UNKNOWN's value when there is no profile manager or it has no role.
     */
    val userRole: String
        get() = profileDataCacheManager?.userRole ?: UserRoleConfigurationType.UNKNOWN.value

    override fun isFollowingChannel(channelId: String?): Boolean {
        // Returns false when the channel is unknown or there is no channel manager.
        val channel = channelCacheManager?.getChannel(channelId)
        if (channel != null) {
            return channel.isFollowingChannel
        }
        return false
    }

    fun isProgramUri(uri: Uri?): Boolean {
        return programDataCacheManager.matchesUriProgram(uri)
    }

    fun refreshProgram(programIdentifier: String) {
        // A program is refreshed by logging it out through the program cache manager.
        programDataCacheManager.logoutProgram(programIdentifier)
    }

    fun refreshProfile() {
        profileDataCacheManager?.refresh()
    }

    fun clearAllData() {
        // Unlike update, this never calls clearAll on the listeners; the assistant manager's
        // refresh reloads its streams but keeps its existing map entries.
        programDataCacheManager.onReset()
        channelCacheManager?.refresh()
        profileDataCacheManager?.refresh()
        userDataCacheManager.onCacheReset()
        assistantDataCacheManager.refresh()
        featureFlagCacheManager.refresh()
    }

    fun updateUser(id: String?) {
        userDataCacheManager.requestId = id
    }

    fun updateProfile(profileData: ProfileData?) {
        if (profileData != null) {
            // Before saving, the profile's key is set to its profile id, or to an empty string
            // when there is no profile; a null profileData is passed on unchanged.
            profileData.key = profileData.profile?.id ?: ""
        }
        profileDataCacheManager?.saveProfile(profileData)
    }

    fun updateUserData(origin: String?) {
        userDataCacheManager.origin = origin
    }

    fun updateUserBundle(bundle: Bundle?, requestId: String?) {
        userDataCacheManager.setIntentExtras(bundle, requestId)
    }

    fun setUserFlag(userFlag: Boolean) {
        userDataCacheManager.isEnabled = userFlag
    }

    fun refreshChannels() {
        if (channelCacheManager != null) {
            channelCacheManager.refreshIfReady()
        }
    }

    fun saveProfileData(profileData: ProfileData?) {
        profileDataCacheManager?.saveProfile(profileData)
    }

    // Passes a message to all listening managers
    private fun notifyListeners() {
        // The safe call skips null entries.
        for (cacheListener in listeners) {
            cacheListener?.clearAll()
        }
    }

    val userId: String?
        get() = userDataCacheManager.requestId

    fun getProfileData(): ProfileData? {
        return if (profileDataCacheManager != null) {
            profileDataCacheManager.getProfileCopy()
        } else null
    }

    fun getProfileLiveData(): LiveData<ProfileData?> {
        // With no manager or no live data, each call returns a new empty MutableLiveData, so its
        // observers never receive a value.
        if (profileDataCacheManager != null) {
            val profileLiveData = profileDataCacheManager.profileLiveData
            if (profileLiveData != null) return profileLiveData
        }
        return MutableLiveData<ProfileData?>()
    }

    fun getUserBundle(): Bundle? {
        return userDataCacheManager.extras
    }

    fun isUserFlagSet(): Boolean {
        return userDataCacheManager.isEnabled
    }

    fun clearUser() {
        userDataCacheManager.clearExtras()
    }

    fun getChannels(): Collection<ContentChannel> {
        return channelCacheManager?.channels ?: emptyList<ContentChannel>()
    }

    fun getProgramByUri(uri: Uri?): Program? {
        return programDataCacheManager.findProgramByUri(uri)
    }

    fun getProgramById(programId: String?): Program? {
        return programDataCacheManager.findProgramByIdentifier(programId)
    }

    fun getChannelById(channelId: String?): ContentChannel? {
        return channelCacheManager?.getChannel(channelId)
    }

    override fun getChannelName(channelId: String?): String {
        // Returns an empty string for an unknown channel or a missing manager.
        return channelCacheManager?.getChannel(channelId)?.name ?: ""
    }

    // Profile menu item lists
    val profileItems: List<*>
        get() = profileDataCacheManager?.createContentConfig ?: ArrayList<Any>()
    /**
     * Each of these profile lists falls back to a new empty list when the profile manager is null
     * or the value it returns is null.
     */
    val profileSubItems: List<*>
        get() = profileDataCacheManager?.editContentConfig ?: ArrayList<Any>()
    val profileGroups: List<*>
        get() = profileDataCacheManager?.contentSettings ?: ArrayList<Any>()
    val profileLists: List<*>
        get() = profileDataCacheManager?.contributorChannels ?: ArrayList<Any>()

    fun getAssistantCounterLiveData(): LiveData<Boolean> {
        return assistantDataCacheManager.getAssistantCounterLiveData()
    }

    companion object {
        /**
         * Set only in init; reading it before any CacheManager is constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CacheManager

        @JvmStatic
        fun wipe() {
            // Cookie removal starts without a completion callback, and then the instance clears
            // its listeners and refreshes.
            CookieManager.getInstance().removeAllCookies(null)
            instance.update()
        }

        fun notifyListeners() {
            instance.notifyListeners()
        }
    }

    init {
        // Register this object as the shared instance
        Companion.instance = this

        // Listeners are registered in the order profile, channel, assistant, feature flag, which
        // is also the order notifyListeners clears them.
        listeners = ArrayList()

        this.profileDataCacheManager = profileDataCacheManager
        listeners.add(profileDataCacheManager)

        // Created here rather than injected, so each CacheManager owns its own instance, which is
        // never registered as a listener.
        userDataCacheManager = UserDataCacheManager()
        // No listener for user data cache manager

        this.channelCacheManager = channelCacheManager
        listeners.add(channelCacheManager)

        visibleCacheManager = VisibleCacheManager()
        // No listener for visible cache manager
        this.jobCacheManager = jobCacheManager
        // No listener for job cache manager

        this.eventCache = eventCache
        // No listener for event cache manager
        this.assistantDataCacheManager = assistantDataCacheManager
        listeners.add(assistantDataCacheManager)

        this.programDataCacheManager = programDataCacheManager
        // No listener for program cache manager

        this.featureFlagCacheManager = featureFlagCacheManager
        listeners.add(featureFlagCacheManager)
    }
}
