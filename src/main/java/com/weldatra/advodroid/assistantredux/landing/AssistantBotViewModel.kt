/*
 * Loads the assistant screen's list in two stages and publishes it through the messages state
 * flow. Construction starts a fetch of bot messages on an IO thread, with results delivered on the
 * main thread, and each successful batch is copied and handed on. A coroutine then observes search
 * results for the app's secondary identifier, turns each into a command item, appends them after
 * the bot messages and publishes the combined list once. Errors from the bot message fetch are
 * only logged, leaving the list as it was.
 */
package com.weldatra.advodroid.assistantredux.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.assistantredux.landing.models.AssistantBotModel
import com.weldatra.advodroid.assistantredux.landing.models.AssistantBotModelType
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AssistantBotViewModel @Inject constructor(
    private val assistantRepository: AssistantRepository,
) : ViewModel() {
    /**
     * Starts as an empty list and is replaced on each successful load by the list built in
     * initAssistant.
     */
    var messages = MutableStateFlow(mutableListOf<AssistantBotModel>())

    init {
        fetchMessages()
    }

    fun fetchMessages() {
        viewModelScope.launch {
            assistantRepository.getBotMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ messages ->
                    // Copy the emitted bot models and append the TLC items to them
                    val items = messages.toMutableList()
                    initAssistant(items)
                }, {
                    // Log the error.
                    Timber.d(it)
                })
        }
    }

    private fun initAssistant(botModels: MutableList<AssistantBotModel>) {
        viewModelScope.launch {
            val result = assistantRepository.observeSearchResults(
                StateManager.appStateSecondaryIdentifier,
                null,
                null,
                Int.MAX_VALUE
            )
            result.asFlow()
                .distinctUntilChanged()
                .stateIn(viewModelScope)
                .collect {
                    val assistantBotModels = it!!.map {
                        AssistantBotModel(
                            type = AssistantBotModelType.COMMAND,
                            image = it.imageUrl,
                            messagePrimary = it.title,
                            messageSecondary = it.description,
                            command = it.actionButton?.action
                        )
                    }
                    // Bot messages keep their place ahead of the command items, so two messages
                    // and three results give five entries with the three commands last.
                    botModels += assistantBotModels
                    messages.value = botModels
                    // Only the first emission is needed; stop collecting afterwards
                    coroutineContext.job.cancel()
                }
        }
    }
}
