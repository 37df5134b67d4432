/*
 * Holds one user's profile, following list and recent activity as LiveData for a profile screen.
 * initialize must run first: it stores the id and source, wires profileMediator to either the
 * cache's profile LiveData or a fresh remote LiveData, then loads when logged in. Each load
 * subscribes through profileRepository and adds its disposable to compositeDisposable. Failures go
 * to errorHandler, and status codes 403, 1000 and 1001 queue a retry Action that
 * retryPendingActions replays.
 */
package com.weldatra.advodroid.userprofile.fragments

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.profile.ProfileRepository
import com.weldatra.advodroid.userprofile.SessionManager
import com.weldatra.advodroid.userprofile.data.ProfileData
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val cacheManager: CacheManager,
    private val profileRepository: ProfileRepository,
    private val errorHandler: ErrorHandler
) : ViewModel(), LifecycleObserver {

    /**
     * Holds every load subscription; clear() in removeSources cancels them while leaving the
     * composite able to accept new ones, unlike dispose().
     */
    private val compositeDisposable = CompositeDisposable()

    // MediatorLiveData can observe other LiveData objects and react on their emissions.
    private var remoteProfileLiveData = MutableLiveData<ProfileData?>()
    /**
     * Re-emits only values whose key equals the id given to initialize, so data for another
     * profile is dropped.
     */
    private val profileMediator = MediatorLiveData<ProfileData?>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<ApiErrorResponse>()
    private val recentActivityLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    private val followingLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Every load reads this, so calling refreshProfile or an update method before initialize
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mUserProfileId: String
    var useCache = false

    val profile: LiveData<ProfileData?>
        get() = profileMediator

    val errors: LiveData<ApiErrorResponse>
        get() = errorLiveData

    val recentActivity: LiveData<List<Any>>
        get() = recentActivityLiveData

    val following: LiveData<List<Any>>
        get() = followingLiveData

    /**
     * Filled by failed loads and emptied by retryPendingActions.
     */
    private val retryActions = mutableListOf<Action>()

    /**
     * Cancels running loads but keeps the composite usable, so the loads that initialize starts
     * for a recreated view still run.
     */
    fun removeSources() {
        compositeDisposable.clear()
        // takeIf yields true when useCache is set, so the cache source is removed; when false it
        // yields null and run removes the remote source instead.
        useCache.takeIf{it }?.also {
            profileMediator.removeSource(cacheManager.getProfileLiveData())
        } ?: run {
            profileMediator.removeSource(remoteProfileLiveData)
        }
    }

    // Refresh the user profile data
    fun refreshProfile(onError: (String) -> Unit) {
        if (useCache) {
            cacheManager.refreshProfile()
        } else {
            getUserProfileFromRemote(onError)
        }
    }

    fun retryPendingActions() {
        // Copying before clearing lets a retry that fails again queue itself into the emptied list
        // instead of changing the list being iterated.
        val actions = retryActions.toList()
        retryActions.clear()
        actions.forEach {
            it.run()
        }
    }

    private fun getUserProfileFromRemote(onError: (String) -> Unit){
        val disposable = profileRepository.getProfileData(mUserProfileId)
            .subscribe({
                remoteProfileLiveData.value = it
            }, {
                // A null value has no key, so the mediator's key check drops it and profile keeps
                // its last value.
                remoteProfileLiveData.value = null
                Timber.e(it)
                onError.invoke(it.message ?: "Error Loading Profile")
                // errorLiveData receives every handled error here, while the following and
                // activity loads post only the three retryable codes.
                errorHandler.handleError(it) { errorResponse ->
                    if (errorResponse.statusCode == 403 ||
                        (errorResponse.statusCode == 1000) ||
                        (errorResponse.statusCode == 1001)) {
                            retryActions.add(Action {
                                // Wrapping onError sends failures of the retried load to the
                                // original caller's callback.
                                getUserProfileFromRemote { onError.invoke(it) }
                            })
                        }
                    errorLiveData.value = errorResponse
                }
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Stores the profile id and source, observes the profile data matching that id
     * and loads it when a user is logged in.
     */
    fun initialize(userProfileId: String, useCache: Boolean, onError: (String) -> Unit) {
        mUserProfileId = userProfileId
        this.useCache = useCache
        if (useCache) {
            // MediatorLiveData.addSource throws if the same source is already added with a
            // different observer, so the previous registration is removed before re-adding on a
            // repeated initialize.
            profileMediator.removeSource(cacheManager.getProfileLiveData())
            profileMediator.addSource(cacheManager.getProfileLiveData()) {
                if(userProfileId == it?.key) {
                    profileMediator.value = it
                }
            }
        } else {
            // A new LiveData per call means the mediator never holds an old registration with an
            // earlier id filter, and no stale value is replayed.
            remoteProfileLiveData = MutableLiveData<ProfileData?>()
            profileMediator.addSource(remoteProfileLiveData) {
                if(userProfileId == it?.key) {
                    profileMediator.value = it
                }
            }
        }

        // When no user is logged in, nothing is loaded and observers get null.
        if (SessionManager.isLoggedIn(null)) {
            refreshProfile(onError)
        } else {
            profileMediator.value = null
        }
    }

    fun updateFollowingCard() {
        val disposable = profileRepository.loadCarousel(mUserProfileId)
            .subscribe({
                // An empty or null result is posted as an empty list, so observers never receive
                // null.
                if (!it.isNullOrEmpty()) {
                    followingLiveData.value = it
                } else {
                    followingLiveData.value = listOf()
                }
            }, {
                // A failure still posts an empty list, and only the three retryable codes queue
                // this load again and reach errors.
                loadingLiveData.value = false
                followingLiveData.value = listOf()
                Timber.e(it)
                errorHandler.handleError(it) { errorResponse ->
                    if (errorResponse.statusCode == 403 || (errorResponse.statusCode == 1000) || (errorResponse.statusCode == 1001)) {
                        retryActions.add(Action { updateFollowingCard() })
                        errorLiveData.value = errorResponse
                    }
                }
            })
        compositeDisposable.add(disposable)
    }

    fun updateUserRecentActivity() {
        val disposable = profileRepository.loadRecentActivity(mUserProfileId)
            .subscribe({
                if (!it.isNullOrEmpty()) {
                    recentActivityLiveData.value = it
                } else {
                    recentActivityLiveData.value = listOf()
                }
            }, {
                loadingLiveData.value = false
                // As in updateFollowingCard, a failure clears the list, and only 403, 1000 or 1001
                // queue a retry and post to errors.
                recentActivityLiveData.value = listOf()
                Timber.e(it)
                errorHandler.handleError(it) { errorResponse ->
                    if (errorResponse.statusCode == 403 || (errorResponse.statusCode == 1000) || (errorResponse.statusCode == 1001)) {
                        retryActions.add(Action { updateUserRecentActivity() })
                        errorLiveData.value = errorResponse
                    }
                }
            })
        compositeDisposable.add(disposable)
    }
}
