/*
 * Keeps in-memory lookup tables of assistant action endpoints, bootstrap entries and deeplink
 * routes, filled from three repository LiveData streams. reloadLiveData detaches any earlier
 * streams and observes fresh ones under the process lifecycle. Each emission runs a loader that
 * writes entries into a HashMap keyed by a type string joined to a program id. The getters build
 * keys the same way, using StateManager's current program id when none is given, and return an
 * empty string when nothing is found. clearAll empties the maps and cancels pending counter
 * fetches before reloading.
 */
package com.weldatra.advodroid.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.assistant.AssistantActions
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import com.weldatra.advodroid.notificationcenter.models.sumMustRead
import io.reactivex.disposables.CompositeDisposable
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

/**
 * The maps are plain HashMaps written from LiveData observer callbacks and read by the getters;
 * entries are only added or overwritten, and only clearAll empties them.
 */
class AssistantDataCacheManager @Inject constructor (mAssistantRepository: AssistantRepository) : CacheListener {

    private val repository: AssistantRepository = mAssistantRepository
    private val disposables = CompositeDisposable()
    private val actionsByKey = HashMap<String, AssistantActions>() // key is (action + program_id)
    private val bootstrapByKey = HashMap<String, AssistantBootstrapEntityRedux>() // key is (bootstrap_type + program_id)
    private val deeplinkByKey = HashMap<String, AssistantDeeplinkRoute>() // key is (type + program_id)
    private var actionLiveData: LiveData<List<AssistantActions>>? = null
    private var bootstrapLiveData: LiveData<List<AssistantBootstrapEntityRedux>>? = null
    private var deeplinkLiveData: LiveData<List<AssistantDeeplinkRoute>>? = null
    /**
     * Holds true when the latest action emission had at least one action, and false when it was
     * null or empty.
     */
    private val counterLiveData = MutableLiveData<Boolean>()

    override fun clearAll() {
        // Cancelling pending counter fetches first stops a request started for the old data from
        // posting a count after the reset.
        disposables.clear()
        actionsByKey.clear()
        bootstrapByKey.clear()
        deeplinkByKey.clear()
        // Reloading right after clearing fills the maps again from fresh streams, because
        // reloadLiveData removes the old observers.
        reloadLiveData()
    }

    /**
     * Unlike clearAll, this keeps the existing map entries and pending fetches; new emissions only
     * add entries or overwrite them.
     */
    fun refresh() {
        reloadLiveData()
    }

    /**
     * Get actions endpoints and bootstrap endpoints for the current program
     */
    fun getActionEndpoint(action: String): String {
        return getActionEndpointForProgram(action, StateManager.appStateSecondaryIdentifier)
    }

    fun getActionEndpointForProgram(action: String, programId: String?): String {
        // A null or blank programId falls back to the current program, so action "inbox_count"
        // with current id "42" looks up the key "inbox_count42"; when the entry is missing the
        // result is an empty string, not null.
        val searchId = if (!programId.isNullOrBlank()) programId else StateManager.appStateSecondaryIdentifier
        val cachedAction = actionsByKey[action + searchId]
        if (cachedAction != null) {
            return cachedAction.endpoint
        }
        return ""
    }

    fun getBootstrapEndpoint(bootstrapType: String): String {
        return getBootstrapEndpointForProgram(bootstrapType, StateManager.appStateSecondaryIdentifier)
    }

    fun getBootstrapEndpointForProgram(bootstrapType: String, programId: String?): String {
        val searchId = if (!programId.isNullOrBlank()) programId else StateManager.appStateSecondaryIdentifier
        // Uses the same fallback and key rule as the action lookup, but the map is filled under
        // each entry's getKey() plus getTitle(), so a hit needs that pair to equal bootstrapType
        // plus the program id.
        val cachedReduxBootstrap = bootstrapByKey[bootstrapType + searchId]
        if (cachedReduxBootstrap != null) {
            return cachedReduxBootstrap.getItem().endpoint
        }

        return ""
    }

    fun getBootstrapTitle(bootstrapType: String): String {
        // Looks up by the bootstrap type with the current program id appended, matching the
        // stored key format.
        val cachedReduxBootstrap = bootstrapByKey[bootstrapType + StateManager.appStateSecondaryIdentifier]
        val cachedItemBootstrap = cachedReduxBootstrap?.getItem()
        // A null at either step, whether the entry or its item, gives an empty string.
        return cachedItemBootstrap?.title ?: ""
    }

    /**
     * Get deeplink data endpoint for the current program
     */
    fun getDeeplinkDataEndpoint(deeplinkType: String): String {
        return getDeeplinkDataEndpointForProgram(deeplinkType, StateManager.appStateSecondaryIdentifier)
    }

    fun getDeeplinkDataEndpointForProgram(deeplinkType: String, programId: String?): String {
        val searchId = if (!programId.isNullOrBlank()) programId else StateManager.appStateSecondaryIdentifier
        // Uses the same fallback and key rule as the action lookup; the value returned is the
        // route's dataEndpoint.
        val cachedDeeplink = deeplinkByKey[deeplinkType + searchId]
        return if (cachedDeeplink != null) {
            cachedDeeplink.dataEndpoint
        } else {
            ""
        }
    }

    fun getAssistantCounterLiveData(): LiveData<Boolean> {
        return counterLiveData
    }

    /**
     * Drop previous observers and observe fresh live data from the repository
     */
    fun reloadLiveData() {
        // Detaching the earlier streams first stops a replaced LiveData from still calling the
        // loaders after a reload.
        actionLiveData?.removeObservers(ProcessLifecycleOwner.get())
        bootstrapLiveData?.removeObservers(ProcessLifecycleOwner.get())
        deeplinkLiveData?.removeObservers(ProcessLifecycleOwner.get())

        // The action map is fed by observeInboxItems, the bootstrap map by observeLandingItems and
        // the deeplink map by observeMessages.
        actionLiveData = repository.observeInboxItems()
        bootstrapLiveData = repository.observeLandingItems()
        deeplinkLiveData = repository.observeMessages()

        // Under ProcessLifecycleOwner, values arrive only while the app process is at least
        // started, and LiveData.observe must be called on the main thread.
        actionLiveData?.observe(ProcessLifecycleOwner.get(), this::onActionsLoaded)
        bootstrapLiveData?.observe(ProcessLifecycleOwner.get(), this::onBootstrapLoaded)
        deeplinkLiveData?.observe(ProcessLifecycleOwner.get(), this::onDeeplinkLoaded)

    }

    fun updateCounters() {
        // The fetch runs only when an inbox_count action exists for the current program; otherwise
        // nothing is posted.
        if (!StringUtils.isBlank(getActionEndpoint("inbox_count"))) {
            // The Disposable is kept in the composite so clearAll can cancel it; errors are only
            // logged.
            disposables.add(repository.fetchAllCommands()
                    .subscribe({
                        // Posts the summed must-read count under the notification_center key for
                        // the bottom navigation.
                        EventBus.getDefault()
                                .post(
                                        BottomNavCounterUpdateEvent(
                                                "notification_center", it.sumMustRead()
                                        )
                                )
                    }, { Timber.d(it) }))
        }
    }

    /**
     * Build hashmap of actions keyed by action + program_id.
     */
    private fun onActionsLoaded(actions: List<AssistantActions>?) {
        // A null or empty list posts false and leaves earlier entries in place; actions that are
        // no longer present are not removed here.
        if (actions?.isNotEmpty() == true) {
            counterLiveData.postValue(true)
            for (action in actions) {
                // The key is the action name plus the program id, so one action in two programs
                // makes two entries, and a repeated pair keeps the last one.
                actionsByKey[action.action + action.programId] = action
            }
            // This is called after the map is filled, so the inbox_count check sees the action
            // that was just loaded.
            updateCounters()
        } else {
            counterLiveData.postValue(false)
        }
    }

    private fun onBootstrapLoaded(inbox: List<AssistantBootstrapEntityRedux>?) {
        if (inbox != null) {
            for (bootStrap in inbox) {
                // Entries are keyed by getKey() plus getTitle(); a later entry with the same pair
                // replaces the earlier one.
                bootstrapByKey[bootStrap.getKey() + bootStrap.getTitle()] = bootStrap
            }
        }
    }

    private fun onDeeplinkLoaded(deeplink: List<AssistantDeeplinkRoute>?) {
        if (deeplink != null) {
            for (deeplinkRoute in deeplink) {
                // Keyed by type plus program id; when a pair repeats, the last route wins.
                deeplinkByKey[deeplinkRoute.type + deeplinkRoute.programId] = deeplinkRoute
            }
        }
    }
}
