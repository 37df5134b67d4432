/*
 * Holds a user's profile while it is being edited. loadProfile fetches the profile from the
 * repository and keeps the original in mProfileData. It also stores a JSON deep copy inside an
 * edit model, which the UI changes and which is published on avatarLiveData. hasUnsavedChanges and
 * getChangedMap compare the original against that copy value by value. saveUserProfile sends the
 * changed values, wrapped under a "user" key, to the profile action's URL and reports the outcome
 * on saveStatus. The comparison and save methods only do real work after a profile has loaded.
 */
package com.weldatra.advodroid.userprofile.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.base.ServiceInfoManager
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.UserActionApiService
import com.weldatra.advodroid.api.retrofit.exception.ApiHttpException
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.profile.ProfileRepository
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.data.Profile
import com.weldatra.advodroid.userprofile.data.ProfileData
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.network.JsonUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class EditUserProfileViewModel @Inject constructor(
    private val cacheManager: CacheManager,
    private val serviceInfoManager: ServiceInfoManager,
    private val profileRepository: ProfileRepository,
    private val retrofitHelper: RetrofitHelper
): ViewModel(){
    /**
     * Set together with mProfileData in onProfileLoaded; until then the isInitialized checks below
     * guard access.
     */
    private lateinit var mUserEditProfileDataModel: UserEditProfileDataModel
    private lateinit var mProfileData: ProfileData
    /**
     * Recorded by loadProfile and used by saveUserProfile to build the fallback URL and the
     * tracking event.
     */
    private lateinit var mProfileId: String
    private val _avatarLiveData = MutableLiveData<UserEditProfileDataModel>()
    val avatarLiveData: LiveData<UserEditProfileDataModel> = _avatarLiveData
    private val _saveStatus = MutableLiveData<ApiErrorResponse?>()
    /**
     * Null signals a successful save; a non-null ApiErrorResponse carries the failure message and
     * status.
     */
    val saveStatus: MutableLiveData<ApiErrorResponse?> = _saveStatus
    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = _errorLiveData
    private val disposables = CompositeDisposable()

    /**
     * clear() cancels the current subscriptions but keeps the container usable, so loadProfile can
     * add new ones afterwards.
     */
    fun clearDisposables() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    /**
     * True only once a profile has loaded and an avatar URI has been set on the edit model.
     */
    fun hasEditData(): Boolean{
        return ::mUserEditProfileDataModel.isInitialized && mUserEditProfileDataModel.avatarUri != null
    }

    fun loadProfile(profileId: String, fields: Set<Field>) {
        this.mProfileId = profileId
        // The subscription goes into disposables so that clearDisposables can cancel a pending
        // load.
        profileRepository.getProfile(profileId).subscribe(
            { onProfileLoaded(it, fields) },
            { onLoadError(it) }
        ).run(disposables::add)
        // A cached avatar is published at once so the UI can show it before the repository
        // answers; a successful load later replaces this value.
        cacheManager.getProfileData()?.profile?.userAvatarInfo?.let {
            _avatarLiveData.value = UserEditProfileDataModel().apply { avatarInfo = it }
        }
    }

    private fun onProfileLoaded(profileData: ProfileData?, fields: Set<Field>) {
        // A null result leaves all state unchanged and publishes nothing.
        profileData?.let {
            this.mProfileData = it
            val mProfileDataStr = JsonUtil.toJson(mProfileData)
            // Serialising and parsing back gives an independent copy, so edits made through the
            // edit model never alter mProfileData, which stays the baseline for comparison.
            val mProfileDataClone = JsonUtil.fromJson(mProfileDataStr, ProfileData::class.java) as ProfileData
            mUserEditProfileDataModel = UserEditProfileDataModel().apply {
                this.profileData = mProfileDataClone
                this.fields = fields
            }
            _avatarLiveData.value = mUserEditProfileDataModel
        }
    }

    private fun onLoadError(error: Throwable) {
        Timber.e(error)
        // postValue is used because the error callback may run off the main thread.
        _errorLiveData.postValue(error)
    }

    fun hasUnsavedChanges(): Boolean {
        // Before any profile has loaded, nothing counts as changed.
        if (!::mProfileData.isInitialized) return false
        val currentProfile = mProfileData.profile
        val userDataModification = mUserEditProfileDataModel.profileData
        val updatedProfile = userDataModification?.profile

        if (!isProfilesEqual(currentProfile, updatedProfile)) {
            return true
        }

        val currentGroups = mProfileData.groups
        val updatedGroups = userDataModification?.groups

        // Groups are matched pairwise, and each pair is equal only when their field lists match
        // value by value.
        return !UserUtils.areListsEqual(currentGroups, updatedGroups) { currentGroup, updatedGroup ->
            UserUtils.areListsEqual(currentGroup.fields?.toList(), updatedGroup.fields?.toList()) { currentField, updatedField ->
                UserUtils.isSameOrBothBlank(currentField.value, updatedField.value)
            }
        }
    }

    /**
     * Returns true only when the privacy flag is identical and pronouns, status message, avatar
     * URL and every profile field value pass UserUtils.isSameOrBothBlank.
     */
    fun isProfilesEqual(currentProfile: Profile?, updatedProfile: Profile?): Boolean {
        return currentProfile?.privateProfile == updatedProfile?.privateProfile &&
                UserUtils.isSameOrBothBlank(currentProfile?.pronouns, updatedProfile?.pronouns) &&
                UserUtils.isSameOrBothBlank(currentProfile?.statusMessage, updatedProfile?.statusMessage) &&
                UserUtils.isSameOrBothBlank(currentProfile?.userAvatarInfo?.url, updatedProfile?.userAvatarInfo?.url) &&
                UserUtils.areListsEqual(currentProfile?.profileFields, updatedProfile?.profileFields) { currentField, updatedField ->
                    UserUtils.isSameOrBothBlank(currentField.value, updatedField.value)
                }
    }

    fun getChangedMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (::mProfileData.isInitialized && ::mUserEditProfileDataModel.isInitialized) {
                //Add user field value
                if (mProfileData.groups != null && mUserEditProfileDataModel.profileData?.groups != null) {
                    // zip pairs groups by position and stops at the shorter list, so any extra
                    // group on either side contributes no values.
                    mProfileData.groups!!.zip(mUserEditProfileDataModel.profileData?.groups!!).forEach { (groups, changedGroups) ->
                        this.putAll(UserUtils.getChangedFieldValues(groups?.fields?.toList(), changedGroups?.fields?.toList()) { group, changedGroup ->
                            UserUtils.isSameOrBothBlank(group.value, changedGroup.value)
                        })
                    }
                }

                //Add profile image field value
                if (!UserUtils.isSameOrBothBlank(
                        mProfileData.profile?.userAvatarInfo?.url,
                        mUserEditProfileDataModel.profileData?.profile?.userAvatarInfo?.url)) {
                    // A cleared avatar URL is sent as an empty string under "avatar_url".
                    this["avatar_url"] = mUserEditProfileDataModel.profileData?.profile?.userAvatarInfo?.url ?: ""
                }
            }
        }
    }


    fun saveUserProfile(sessionId: String, programId: String, changedMap: Map<String, String>) {
        // Without an action on the loaded profile, no request is made and saveStatus is left
        // untouched.
        val action = avatarLiveData.value?.profileData?.action ?: return
        viewModelScope.launch {
            // The action's own endpoint wins when it is non-blank; otherwise the v3
            // programs/profiles URL is built from programId and mProfileId.
            val actionUrl = if(!action.endpoint.isNullOrBlank()) action.endpoint!! else
            "${serviceInfoManager.getVersionedApiUrl("v3")}programs/$programId/profiles/${mProfileId}"
            // Splitting at the last slash turns ".../programs/7/profiles/42" into the base
            // ".../programs/7/profiles/" and the endpoint "42", since the Retrofit base URL must
            // end with a slash.
            val endPoint = actionUrl.substring(actionUrl.lastIndexOf("/") + 1)
            val baseUrl = actionUrl.substring(0, actionUrl.lastIndexOf("/") + 1)
            val service = retrofitHelper.buildRetrofit(baseUrl)
                .create(UserActionApiService::class.java)
            val queryMap: MutableMap<String, String> = HashMap()
            queryMap["program"] = programId

            val userJsonObject = JsonObject()
            changedMap.forEach { (key, value) ->
                userJsonObject.addProperty(key, value)
            }
            val finalJsonObj = JsonObject()
            finalJsonObj.add("user", userJsonObject)
            // A method of "POST", in any letter case, calls postProfile; every other method calls
            // updateProfile.
            val networkCallResult = if(action.method.equals("POST", true)){
                    service.postProfile(endPoint, queryMap, finalJsonObj)
            }else{
                    service.updateProfile(endPoint, queryMap, finalJsonObj)
            }

            // Handle the network result
            networkCallResult.onSuccess { profileResponse ->
                // Access the 'data' field
                cacheManager.updateProfile(profileResponse.data)
                CommonTrackingUtil.trackFeedEvent(
                    FeedTrackEvent(
                        "personal_profile",
                        "ADV:Profile:Edit:save",
                        mProfileId
                    )
                )
                // The privacy event is chosen from the edited flag, so an unchanged private
                // profile still reports opt-in.
                if (mUserEditProfileDataModel.profileData?.profile?.privateProfile == true) {
                    CommonTrackingUtil.trackPrivacyOptInSuccess()
                } else {
                    CommonTrackingUtil.trackPrivacyOptOutSuccess()
                }
                _saveStatus.value = null
            }.onFailure { error ->
                val status = if (error is ApiHttpException) error.statusCode else 0
                _saveStatus.value = ApiErrorResponse(error.message, status)
            }
        }
    }
}
