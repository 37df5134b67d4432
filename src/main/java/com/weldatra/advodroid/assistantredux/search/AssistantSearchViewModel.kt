/*
 * Drives an assistant search screen. initSearch stores the query, creates a MessageProcessor bound
 * to messageLiveData and messageList, and then either loads search history or optionally opens an
 * endpoint and exposes the repository's command stream. In every case it also fetches the search
 * action that later backs searchCurrentEndpoint. openSearchResult, searchForCommand and the
 * history load each run the repository call on the io scheduler and deliver on the main thread.
 * Messages go to the processor, and failures go through errorHandler into reportSearchError, which
 * adds an ERROR message. Every subscription is kept in disposables until onCleared, and initSearch
 * must come first because calls before it reach a null processor and do nothing.
 */
package com.weldatra.advodroid.assistantredux.search

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.model.assistant.AssistantActions
import com.weldatra.advodroid.api.network.ErrorHandler
import com.weldatra.advodroid.assistant.IActionNavigator
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.util.Arrays
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

@HiltViewModel
class AssistantSearchViewModel @Inject constructor(
    val repository: AssistantRepository,
    val errorHandler: ErrorHandler,
    val cacheManager: CacheManager
):ViewModel(), SearchDelegate {
    /**
     * Stays null unless initSearch takes the non-history branch, which is the only place it is
     * assigned.
     */
    var searchResults: LiveData<List<ButtonItemModel>>? = null
    /**
     * A new processor is built on every initSearch. Callbacks read this field when they fire, so
     * results from earlier requests still in flight land in the newest processor.
     */
    private var messageProcessor: MessageProcessor? = null
    var query:String? = null
    /**
     * Endpoint and method returned by getMessage(SEARCH). It stays null until that call succeeds.
     */
    private var actions: AssistantActions? = null

    val messageLiveData = MutableLiveData<MutableList<AssistantMessageModel>>()

    val messageList = ObservableArrayList<AssistantMessageModel>()

    private val disposables = CompositeDisposable()

    fun initSearch(
        query: String?,
        title: String?,
        endpoint: String?,
        method: String?,
        data: String?,
        reload: Boolean
    ) {
        this.query = query
        messageProcessor = MessageProcessor(messageLiveData, messageList, query)

        // The match ignores case, so "Search" also loads only history. A null query falls through
        // to the else branch.
        if (SEARCH.equals(this.query, ignoreCase = true)) {
            //Just pull history
            disposables.add(
                repository
                    .search(
                        cacheManager.assistantDataCacheManager.getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.SEARCH_HISTORY.value)
                    )
                    .subscribeOn(Schedulers.io())
                    .filter { t: MutableList<AssistantMessageModel>? -> t != null }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list: MutableList<AssistantMessageModel> ->
                        messageProcessor?.appendMessages(list)
                    }) { throwable: Throwable -> Timber.d(throwable) })
        } else {
            if (ASSISTANT.equals(this.query, ignoreCase = true)) {
                // Only a blank or null title adds the first item, so an assistant session opened
                // with a title starts without it.
                if (title.isNullOrBlank()) {
                    messageProcessor?.addFirstItem()
                }
            }

            // When reload is true the request is skipped, so an endpoint passed on a reload is not
            // fetched again.
            if (!endpoint.isNullOrBlank() && !reload) {
                openSearchResult(title, endpoint, method, data)
            }
            searchResults = repository.observeCommands()
        }
        // Runs on every init, whichever branch was taken; searchCurrentEndpoint does nothing if
        // called before this result arrives or if the fetch failed and left actions null.
        disposables.add(repository.getMessage(SEARCH).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { result: AssistantActions?, _: Throwable? ->
                actions = result
            })
    }

    /**
     * The subscriber ignores the fetched value, and a failure only logs a fixed message without
     * the throwable.
     */
    fun initAllSearchCommands() {
        disposables.add(
            repository
            .fetchAllCommands(
                cacheManager.assistantDataCacheManager.getActionEndpoint(AssistantTypesRedux.BootstrapActionTypesEnum.LIST_ALL_COMMANDS.value)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {  }) { Timber.e("initAllSearchCommands Error") })
    }
    /**
     * errorHandler turns the throwable into an ApiErrorResponse, and the callback hands it to
     * reportSearchError together with the original request so it can be kept on the error message.
     */
    private fun handleErrorResponse(
        throwable: Throwable, text: String?, endpoint: String,
        method: String?, data: String?
    ) {
        errorHandler.handleError(throwable) { errorResponse ->
            reportSearchError(text, endpoint, method, data, this, errorResponse)
        }
    }

    /**
     * The typed query is sent as the title argument, with the stored endpoint and method and empty
     * data. Blank input, or a call made before the search action arrives, does nothing.
     */
    fun searchCurrentEndpoint(query: String) {
        // A local copy lets the null check smart-cast, which the mutable property does not allow.
        val currentActions = actions
        if (StringUtils.isNotBlank(query) && currentActions != null) {
            openSearchResult(query, currentActions.endpoint, currentActions.method, "")
        }
    }

    /**
     * Loads the card for commandId and acts on its action type. "request" opens its endpoint as a
     * search, and "navigation" echoes the button text as a USER message and then navigates. Any
     * other type is ignored.
     */
    fun searchForCommand(commandId: String, activity: Activity?) {
        disposables.add(
        repository
            .getCard(commandId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ commandModel ->
                if ("request" == commandModel.action.type) {
                    commandModel.action.request?.endpoint?.let {
                        openSearchResult(
                            commandModel.buttonText,
                            it, commandModel.action.request?.method, ""
                        )
                    }?:run {
                        Timber.e("In function searchForCommand the Action type request but the request model is null")
                        // The error is reported with commandId as the text and an empty endpoint,
                        // method and data, so the resulting SearchError carries no request to
                        // repeat.
                        handleErrorResponse(IllegalArgumentException(), commandId, "", "", "")
                    }
                } else if (commandModel.action.type == "navigation") {
                    messageProcessor?.appendMessages(
                        Arrays.asList(
                            AssistantMessageModel(
                                commandModel.buttonText,
                                AssistantMessageModel.Type.USER
                            )
                        )
                    )
                    // The activity may be null here, and it is passed through unchanged.
                    IActionNavigator.navigate(activity, commandModel.action, null)
                }
            }) { throwable -> handleErrorResponse(throwable, commandId, "", "", "") }
        )
    }

    fun setSearchLoading(query: String?, loading: Boolean) {
        messageProcessor?.submitQuery(query, loading)
    }

    override fun getSearchQuery(): String = query ?: ""

    /**
     * doOnSubscribe marks the title as loading as soon as the chain is subscribed, before the io
     * request returns. On failure, the title, endpoint, method and data are handed on so the error
     * message keeps the full request.
     */
    override fun openSearchResult(title: String?, endpoint: String, method: String?, data: String?) {
        disposables.add(
            repository
            .searchInSubject(title, endpoint, method, data, query)
            .subscribeOn(Schedulers.io())
            .filter { t: MutableList<AssistantMessageModel>? -> t != null }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setSearchLoading(title, true) }
            .subscribe({ messages ->
                messageProcessor?.appendMessages(
                    messages
                )
            }) { throwable ->
                handleErrorResponse(
                    throwable,
                    title,
                    endpoint,
                    method,
                    data
                )
            }
        )
    }

    override fun onMessageClicked(view: View, model: AssistantMessageModel) {
        // Clicks are ignored while the event queue is not ready for pauseEvent.
        if (EventQueue.getOrCreate().isReady(EventQueue.pauseEvent)) {
            model.apiModel?.let {
                it.subject?.let { subject ->
                    if (subject.action != null) {
                        val context = view.context
                        IActionNavigator.navigate(
                            context,
                            subject.action,
                            subject.title
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any pending requests, so their callbacks no longer reach the processor
        // after the view model is cleared.
        disposables.dispose()
    }

    companion object {
        private const val SEARCH = "search"
        private const val ASSISTANT = "assistant"

        /**
         * The method and data are stored in SearchError's title and subtitle fields, in that
         * order.
         */
        private fun reportSearchError(text: String?, endpoint: String, method: String?, data: String?, model: AssistantSearchViewModel, errorResponse: ApiErrorResponse) {
            // Starts from the generic assistant error text and appends a suffix that depends on
            // the status code. Codes other than those listed keep the base text alone.
            var formattedError = WeldaTraApplication
                .getInstance()
                .getString(R.string.assistant_error)

            when (errorResponse.statusCode) {
                // A 401 shows a snackbar and leaves the text unchanged, but the error message is
                // still added below.
                401 -> SnackBarUtils.show(R.string.auth_error_message)
                1000 -> formattedError += " " + WeldaTraApplication
                    .getInstance()
                    .getString(R.string.network_offline)

                1001 -> formattedError += " " + WeldaTraApplication
                    .getInstance()
                    .getString(R.string.assistant_error_try_again)
                1002 -> {
                    var errorMsg = ""
                    // Takes the title of the first error only. An empty list, or a blank title,
                    // falls through to the string fallback.
                    if (errorResponse.hasErrors()) {
                        errorMsg = (errorResponse.errors[0] as ApiErrorResponse.Error).title
                    }
                    if (StringUtils.isBlank(errorMsg)) {
                        errorMsg = if (errorResponse.statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                            WeldaTraApplication
                                .getInstance()
                                .getString(R.string.common_error_bad_request)
                        } else {
                            WeldaTraApplication
                                .getInstance()
                                .getString(R.string.api_404_error)
                        }
                    }
                    // For example, the base text followed by a space and the error title.
                    formattedError += " $errorMsg"
                }
            }
            val searchError = SearchError(
                formattedError,
                text,
                endpoint,
                method,
                data
            )
            val errorMessage = AssistantMessageModel(
                AssistantMessageModel.Type.ERROR,
                searchError
            )
            // If no processor has been created yet, the error is dropped.
            model.messageProcessor?.addMessage(errorMessage)
        }
    }
}
