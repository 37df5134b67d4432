/*
 * Builds the paged list behind an assistant details screen and works out which endpoint feeds it.
 * Callers run configure first, then refresh, which builds a data source factory and a boundary
 * callback factory from the same request URL and wraps them in a LiveData of paged lists. Both
 * factories and the bootstrap request share one CompositeDisposable, so their subscriptions are
 * disposed together when the view model is cleared.
 */
package com.weldatra.advodroid.assistantredux

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.weldatra.advodroid.ApplicationConstants.AssistantListType
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment.DataFetchingCallback
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory
import com.weldatra.advodroid.assistantredux.data.BoundaryCallbackFactory
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils

@HiltViewModel
class AssistantDetailsViewModel @Inject constructor(
    private val cacheManager: CacheManager,
    private val assistantRepository: AssistantRepository
) : ViewModel() {

    /**
     * Read by getRequestUrl and createPagedList, so calling either before configure throws because
     * this lateinit is still unset.
     */
    lateinit var mListType: AssistantListType
    var listTitle = ""
    /**
     * When blank, each list type falls back to its endpoint without substituting or appending ids.
     */
    private var ids = ""
    lateinit var mSourceFactory: AssistantDataSourceFactory
    lateinit var pagedList: LiveData<PagedList<BaseAssistantCardModel<*>>>
    lateinit var mBoundaryCallbackFactory: BoundaryCallbackFactory
    var callback: DataFetchingCallback? = null
    private val disposables = CompositeDisposable()

    fun configure(listType: AssistantListType, listTitle: String, ids: String, callback: DataFetchingCallback?) {
        this.mListType = listType
        this.listTitle = listTitle
        this.callback = callback
        this.ids = ids
    }

    private fun createPagedList() {
        // With a page size of 20, the first load asks for 20 items and more are fetched once the
        // user is within 10 items of the end of loaded data.
        val pageSize = WeldaTraApplication.getInstance().resources.getInteger(R.integer.feed_per_page_size)
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(pageSize)
            .setPageSize(pageSize)
            .setPrefetchDistance(pageSize / 2)
            .build()

        mSourceFactory = AssistantDataSourceFactory(mListType, disposables, getRequestUrl(), callback, HashMap<String, String>())
        mBoundaryCallbackFactory = BoundaryCallbackFactory(disposables, getRequestUrl(), callback)

        // Each call assigns a new LiveData object, so an observer of the previous pagedList keeps
        // seeing the old list.
        pagedList = LivePagedListBuilder(mSourceFactory, config).setBoundaryCallback(mBoundaryCallbackFactory.createBoundaryCallback(mListType)).build() as LiveData<PagedList<BaseAssistantCardModel<*>>>
    }

    /**
     * The factories are rebuilt before the boundary callback is reset, so the reset acts on the
     * factory just created.
     */
    fun refresh() {
        createPagedList()
        mBoundaryCallbackFactory.refresh()
    }

    fun invalidateAll() {
        // The guards let this run before refresh has ever built the factories, in which case it
        // does nothing.
        if (::mBoundaryCallbackFactory.isInitialized) {
            mBoundaryCallbackFactory.reset()
        }
        if (::mSourceFactory.isInitialized) {
            mSourceFactory.clearCache()
        }
    }

    /**
     * Picks an endpoint template per list type and fills in ids; for example NOTIFICATIONS with
     * ids "a,b" gives the notifications bootstrap endpoint plus "?ids=a,b", and any type not
     * matched below yields an empty string.
     */
    fun getRequestUrl(): String {
        var url = ""
        when(mListType) {
            AssistantListType.NOTIFICATIONS -> {
                url = cacheManager.assistantDataCacheManager.getBootstrapEndpointForProgram("notifications", StateManager.appStateSecondaryIdentifier)
                if(StringUtils.isNotBlank(ids)) {
                    // add query parameters ?ids=id1,id1
                    url += "?ids=" + ids
                }
            }

            AssistantListType.SERVICE -> {
                url = cacheManager.assistantDataCacheManager.getDeeplinkDataEndpoint("service")
                if(StringUtils.isNotBlank(ids)) {
                    // replace the id placeholder in the endpoint template
                    url = url.replace("\${service}", ids, ignoreCase = true)
                }
            }

            AssistantListType.TODO -> {
                if (StringUtils.isBlank(ids)) {
                    url = cacheManager.assistantDataCacheManager.getBootstrapEndpoint("todos")
                } else {
                    url = cacheManager.assistantDataCacheManager.getDeeplinkDataEndpoint("todo")
                    if(StringUtils.isNotBlank(ids)) {
                        // replace the id placeholder in the endpoint template
                        url = url.replace("\${todo}", ids, ignoreCase = true)
                    }
                    // The suffix is appended directly, with no separator, to the substituted URL.
                    url += "single_item_request"
                }
            }

            AssistantListType.ANSWERED_POLLS -> {
                // Get template for endpoint
                url = cacheManager.assistantDataCacheManager.getDeeplinkDataEndpoint("answered_polls")
            }

            AssistantListType.POLL -> {
                url = cacheManager.assistantDataCacheManager.getDeeplinkDataEndpoint("poll")
                if(StringUtils.isNotBlank(ids)) {
                    // replace the id placeholder in the endpoint template
                    url = url.replace("\${id}", ids, ignoreCase = true)
                }
                url += "single_item_request"
            }

            // The other list types have no endpoint of their own here.
            else -> {}
        }
        return url
    }

    /**
     * only to refresh bootstrap
     */
    fun fetchAssistantBootstrap(onComplete: (success: Boolean) -> Unit) {
        // Success and failure both end in onComplete, unless the view model is cleared first and
        // the subscription disposed.
        disposables.add(assistantRepository.refreshBootstrap(StateManager.appStateIdentifier).subscribe({
            onComplete(true)
        }, {
            onComplete(false)
        })
        )
    }

    override fun onCleared() {
        // Cancels in-flight paging and bootstrap requests and drops the callback so it is not held
        // past the view model's lifetime.
        disposables.dispose()
        callback = null
        super.onCleared()
    }

}
