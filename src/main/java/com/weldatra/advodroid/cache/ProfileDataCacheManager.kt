/*
 * Mirrors the stored profile into a LiveData that callers can observe and serves clones of it to
 * derived getters. loadProfile observes the repository's profile stream for StateManager.profileId
 * on the process lifecycle and forwards each value into profileMutableLiveData. refresh runs only
 * when a non-blank session token exists; it deletes the stored profile and then reloads it.
 * saveProfile writes a profile that differs from the current one and reloads after the write.
 * Getters fall back to empty lists or the UNKNOWN role when no profile is held.
 */
package com.weldatra.advodroid.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType
import com.weldatra.advodroid.datarepository.profile.ProfileRepository
import com.weldatra.advodroid.userprofile.data.ProfileData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

@Singleton
class ProfileDataCacheManager @Inject constructor(val mProfileRepository: ProfileRepository) : CacheListener {
    /**
     * Kept so the next loadProfile can detach this source's observer.
     */
    private var mDBLiveData: LiveData<ProfileData?>? = null
    /**
     * Stays set after clear(); only loadProfile's observer writes it.
     */
    private val profileMutableLiveData: MutableLiveData<ProfileData?> = MutableLiveData<ProfileData?>()
    val profileLiveData: LiveData<ProfileData?>
        get() = profileMutableLiveData
    private val disposables = CompositeDisposable()

    override fun clear() {
        // Cancels only pending repository operations; the held profile value is kept.
        disposables.clear()
    }

    /**
     * Empty when there is no profile, publishing configuration or list.
     */
    val contentSettings: List<String>
        get() = getProfileCopy()?.profile?.publishingConfiguration?.contentSettings
            ?: mutableListOf<String>()

    /**
     * Uses the same fallback pattern as contentSettings: a new empty list when any link in the
     * chain is null.
     */
    val contributorChannels: List<String>
        get() {
            val contributorChannels: MutableList<String> = mutableListOf()
            val profileData = getProfileCopy()
            val profile = profileData?.profile
            return profile?.publishingConfiguration?.contributorChannels ?: contributorChannels
        }

    val createContentConfig: List<String>
        get() {
            val createContentConfigTypes: MutableList<String> = mutableListOf()
            val profileData = getProfileCopy()
            val profile = profileData?.profile
            return profile?.publishingConfiguration?.createContentConfig ?: createContentConfigTypes
        }

    val editContentConfig: List<String>
        get() {
            val editContentConfigTypes: MutableList<String> = mutableListOf()
            val profileData = getProfileCopy()
            val profile = profileData?.profile
            return profile?.publishingConfiguration?.editContentConfig ?: editContentConfigTypes
        }

    /**
     * Returns the result of clone() on the current value; if CloneNotSupportedException or
     * NullPointerException is thrown, it logs a warning and returns null.
     */
    fun getProfileCopy(): ProfileData? {
        var dataCopy: ProfileData? = null
        try {
            dataCopy = profileMutableLiveData.value?.clone() as ProfileData
        } catch (e: CloneNotSupportedException) {
            Timber.w("Clone Profile Exception")
        } catch (e: NullPointerException) {
            Timber.w("Profile not initialized yet")
        }
        return dataCopy
    }

    /**
     * Falls back to UNKNOWN both when there is no profile and when the profile has no role.
     */
    val userRole: String
        get() {
            val profileData = getProfileCopy()
            val profile = profileData?.profile
            return if (profile != null) {
                val role = profile.role
                role ?: UserRoleConfigurationType.UNKNOWN.value
            } else {
                UserRoleConfigurationType.UNKNOWN.value
            }
        }

    fun loadProfile(profileId: String?) {
        if (mDBLiveData != null) {
            // Detaching the old source first means only one repository stream feeds
            // profileMutableLiveData.
            mDBLiveData?.removeObservers(ProcessLifecycleOwner.get())
        }
        // The key comes from StateManager.profileId.
        val key = StateManager.profileId
        mDBLiveData = mProfileRepository.observeProfile(key)
        mDBLiveData?.observe(ProcessLifecycleOwner.get()) { profileData: ProfileData? ->
            profileMutableLiveData.setValue(profileData)
        }
    }

    fun refresh() {
        val session: String? = WeldaTraApplication.sessionToken
        // A null or blank session token leaves the cache untouched.
        if (session != null && !session.isBlank()) {
            refreshProfileCache()
        }
    }

    private fun refreshProfileCache() {
        val key = StateManager.profileId
        // Returns without deleting or reloading when no profile id is set.
        if (StringUtils.isBlank(key)) {
            return
        }
        // Reloads only after the delete completes; on error the throwable is dropped and no reload
        // happens.
        disposables.add(
            mProfileRepository.deleteProfile(key)
                .subscribe(
                    Action { loadProfile(key) },
                    Consumer { throwable: Throwable? -> }
                )
        )
    }

    fun saveProfile(data: ProfileData?) {
        // Uses equals against the current value; an equal profile triggers no write or reload.
        if (data != profileMutableLiveData.getValue()) {
            disposables.add(mProfileRepository.saveProfile(data).subscribe(
                Action {
                    if (data != null) {
                        // Reload runs only after a successful save and only for non-null data;
                        // errors are logged.
                        loadProfile(data.key)
                    }
                },
                Consumer { throwable: Throwable? -> Timber.w(throwable, "Save Profile Exception") }
            ))
        }
    }
}
