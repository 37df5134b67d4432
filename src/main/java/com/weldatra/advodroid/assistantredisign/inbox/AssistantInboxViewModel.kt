/*
 * Fetches the inbox from the repository and publishes it as a single card plus a multi-state view
 * state, both observed by AssistantInboxFragment. Each refresh subscribes anew and applies its
 * result on the main thread. All subscriptions are held in one CompositeDisposable, which is
 * cleared when the view model is cleared.
 */
package com.weldatra.advodroid.assistantredisign.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads the assistant inbox: the items waiting for the user (to-dos, polls, notifications), or the
 * empty-inbox suggestions when nothing waits.
 */
@HiltViewModel
class AssistantInboxViewModel @Inject constructor(
    private val repository: AssistantRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    /** The inbox as one card whose items are the inbox entries. */
    val inboxCard = MutableLiveData<BaseAssistantCardModel<AssistantInboxItem>>()

    /** Multi-state view state: 3 loading, 0 content, 2 empty, 1 error. */
    val viewState = MutableLiveData(SCMultiStateView.VIEW_STATE_LOADING)

    /** Emits true once the assistant bootstrap and counters are loaded. */
    val counters: LiveData<Boolean>
        get() = cacheManager.getAssistantCounterLiveData()

    private val disposables = CompositeDisposable()

    fun refresh() {
        disposables.add(
            repository.fetchInbox()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val message = response.data?.firstOrNull()
                    val card = BaseAssistantCardModel<AssistantInboxItem>()
                    // Only the first data entry is read. Its withEmptyInbox flag picks the row
                    // layout; a null response or entry falls back to the normal inbox layout.
                    card.itemLayoutId = if (message?.withEmptyInbox == true) {
                        R.layout.assistant_landing_item_inbox_empty
                    } else {
                        R.layout.assistant_landing_item_inbox
                    }
                    message?.subject?.inboxItems?.let { card.items.addAll(it) }
                    inboxCard.value = card
                    // The state depends only on the item count, not on withEmptyInbox. A response
                    // with withEmptyInbox true and no items still gives VIEW_STATE_EMPTY, while
                    // one with two items gives VIEW_STATE_CONTENT.
                    viewState.value = if (card.items.isEmpty()) SCMultiStateView.VIEW_STATE_EMPTY else SCMultiStateView.VIEW_STATE_CONTENT
                }, { error ->
                    Timber.d(error)
                    // On error only the state changes, and inboxCard keeps the last card it held.
                    viewState.value = SCMultiStateView.VIEW_STATE_ERROR
                })
        )
    }

    override fun onCleared() {
        // Disposing any fetch still running stops its callbacks from writing to the LiveData
        // afterwards.
        disposables.clear()
        super.onCleared()
    }
}
