/*
 * Loads a quick-actions card and a services card from AssistantRepository and publishes them
 * through one LiveDataModel. That model's items and view state are edited in place and posted
 * again after each step. reloadCards clears the items and puts both cards into loading layouts. It
 * then adds and fetches only the cards whose endpoint contains StateManager.appStateIdentifier.
 * Success handlers fill a card and post the model. Failure handlers drop the card and show the
 * error state once no card remains. updateEndpoints starts a reload only when an endpoint changes,
 * and onCleared drops pending subscriptions.
 */
package com.weldatra.advodroid.assistantredisign.explore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.assistantredisign.explore.models.LiveDataModel
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux.AssistantModelType.QUICK_ACTIONS
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux.AssistantModelType.SERVICES
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.assistantredux.models.QuickActionsItemModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils

@HiltViewModel
class AssistantExploreViewModel @Inject constructor(
    private val repository: AssistantRepository,
    private val cacheManager: CacheManager
) : ViewModel() {

    /**
     * Stored as given and compared ignoring case in updateEndpoints.
     */
    private var endpoint: String? = null
    private var quickActionsEndpoint: String? = null
    private val liveData = MutableLiveData<LiveDataModel>()
    private val disposables = CompositeDisposable()
    private var servicesCard: BaseAssistantCardModel<Any> = BaseAssistantCardModel()
    private var quickActionsCard: BaseAssistantCardModel<Any> = BaseAssistantCardModel()
    /**
     * One shared instance; every post sends this object, so observers always see its latest
     * contents.
     */
    private val liveDataModel = LiveDataModel()

    init {
        quickActionsCard.modelType = QUICK_ACTIONS
        servicesCard.modelType = SERVICES
        updateEndpoints(null, null)
    }

    fun getLiveData(): MutableLiveData<LiveDataModel> = liveData

    private fun applyServices(apps: List<Any>) {
        // Cached title keyed by the services type value; a null or empty result becomes "" at the
        // end and replaces the R.string.apps title set first.
        val title = cacheManager.assistantDataCacheManager.getBootstrapTitle(SERVICES.value)
        with(servicesCard) {
            (
                titleField.set(
                    WeldaTraApplication.getInstance().getString(
                        R.string.apps
                    )
                )
                )
            // Swaps the card from its loading layout to the app card layouts.
            layoutId = R.layout.assistant_landing_card_apps
            itemLayoutId = R.layout.assistant_landing_item_apps
            // Clearing before adding makes a repeated load replace the previous apps instead of
            // appending.
            items.clear()
            items.addAll(apps)
            modelType = SERVICES
            titleField.set(if (!title.isNullOrEmpty()) title else "")
        }
        // Unlike applyQuickActions, this leaves viewState unchanged.
        getLiveData().postValue(liveDataModel)
    }

    /**
     * Only the first list element is used, as a QuickActionsItemModel; a null or empty list
     * changes nothing, and the card keeps its loading layout.
     */
    private fun applyQuickActions(quickActions: List<Any>?) {
        (if (quickActions.isNullOrEmpty()) null else quickActions[0] as QuickActionsItemModel)?.let { quickAction ->
            val cards = quickAction.items
            // If this holds, the card is shown with its items and the view state is reset to
            // content. Otherwise the else branch clears every card, services included, and emits
            // the empty state.
            if (cards != null && (cards.isNotEmpty() || StringUtils.isBlank(endpoint).not())) {
                // Example: an empty cards list with a non-blank service endpoint still takes this
                // branch and shows the card with no items.
                with(quickActionsCard) {
                    layoutId = R.layout.assistant_landing_card_quick_actions
                    items.clear()
                    items.addAll(cards)
                    modelType = QUICK_ACTIONS
                }
                if (liveDataModel.viewState != SCMultiStateView.VIEW_STATE_CONTENT) {
                    liveDataModel.viewState = SCMultiStateView.VIEW_STATE_CONTENT
                }
                getLiveData().postValue(liveDataModel)
            } else {
                liveDataModel.items.clear()
                liveDataModel.viewState = SCMultiStateView.VIEW_STATE_EMPTY
                getLiveData().postValue(liveDataModel)
            }
        }
    }

    /**
     * Emits the error state only when no card remains, for example after both fetches have failed.
     */
    fun showEmptyState() {
        // Both failure handlers call this, so the error state appears only after the second card
        // is removed or when the other card was never added.
        if (liveDataModel.items.size == 0) {
            liveDataModel.apply { viewState = SCMultiStateView.VIEW_STATE_ERROR }
            getLiveData().postValue(liveDataModel)
        }
    }

    fun updateEndpoints(endpoint: String?, quickActionsEndpoint: String?) {
        // For example, a stored "X" and a new "x" count as equal, so no reload happens.
        if (!this.endpoint.equals(endpoint, true) || !this.quickActionsEndpoint.equals(quickActionsEndpoint, true)) {
            this.endpoint = endpoint
            this.quickActionsEndpoint = quickActionsEndpoint
            reloadCards()
        }
    }

    fun reloadCards() {
        // Clearing first means a card whose endpoint no longer qualifies disappears. The final
        // post then shows the loading layouts, or an empty list with the previous viewState if no
        // endpoint qualifies.
        liveDataModel.items.clear()
        quickActionsCard.layoutId = R.layout.assistant_landing_loading
        servicesCard.layoutId = R.layout.assistant_landing_inbox_loading_state

        // A null endpoint or one lacking the identifier (case ignored) adds no card and sends no
        // request.
        if (quickActionsEndpoint?.contains(StateManager.appStateIdentifier, true) == true) {
            liveDataModel.items.add(quickActionsCard)
            disposables.add(
                repository.getLandingCards(
                    QUICK_ACTIONS,
                    quickActionsEndpoint,
                    HashMap<String, String>()
                ).subscribe({ apps: List<Any> ->
                    applyQuickActions(
                        apps
                    )
                },
                    { _ ->
                        liveDataModel.items.remove(quickActionsCard)
                        // Removing the card before the check lets a lone failing card leave an
                        // empty list, which yields the error state.
                        showEmptyState()
                    })
            )
        }

        // The services card follows the same rule independently, so either card can load, fail or
        // be absent on its own.
        if (endpoint?.contains(StateManager.appStateIdentifier, true) == true) {
            liveDataModel.items.add(servicesCard)
            disposables.add(
                repository.getLandingCards(SERVICES, endpoint, HashMap<String, String>()).subscribe(
                    { apps: List<Any> -> applyServices(apps) },
                    { _ ->
                        liveDataModel.items.remove(servicesCard)
                        showEmptyState()
                    }
                )
            )
        }
        // Trigger UI changes
        liveData.postValue(liveDataModel)
    }

    fun refresh() {
        // Keeps the current endpoints and repeats the full reload, including the loading layouts.
        reloadCards()
    }

    override fun onCleared() {
        // Disposes pending fetches so no handler posts after the view model is gone.
        disposables.clear()
        super.onCleared()
    }
}
