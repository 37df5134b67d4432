/*
 * Holds paging state for the notifications list. loadEndpoint builds a data source factory and a
 * boundary callback factory for one endpoint and wraps them in a LivePagedListBuilder. One
 * DataFetchingCallback given to both factories writes loading, view state, errors and unread count
 * into the observables the fragment watches. Refresh, item removal and cache clearing go straight
 * to the factories, so loadEndpoint must run first, otherwise the lateinit factories throw.
 */
package com.weldatra.advodroid.assistantredisign.notifications

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.assistantredisign.common.ErrorsLiveDataModel
import com.weldatra.advodroid.assistantredisign.common.IAssistantDatasource
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment
import com.weldatra.advodroid.assistantredux.data.AssistantDataSourceFactory
import com.weldatra.advodroid.assistantredux.data.BoundaryCallbackFactory
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.customviews.SCMultiStateView
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class AssistantNotificationsViewModel @Inject internal constructor(cacheManager: CacheManager) : ViewModel(),
    IAssistantDatasource {
    /**
     * Null until the first loadEndpoint, and replaced whenever the endpoint changes, so observers
     * must attach again afterwards.
     */
    var pagedList: LiveData<PagedList<BaseAssistantCardModel<Any>>>? = null
        private set
    /**
     * Last loaded endpoint, compared in loadEndpoint to avoid rebuilding.
     */
    private var endpoint: String? = null

    private lateinit var mSourceFactory: AssistantDataSourceFactory
    private lateinit var mBoundaryCallbackFactory: BoundaryCallbackFactory

    val viewState: MutableLiveData<Int> = MutableLiveData(SCMultiStateView.VIEW_STATE_LOADING)
    val errors: MutableLiveData<ErrorsLiveDataModel<Int, Action?>> = MutableLiveData()
    /**
     * Observed by data binding in the fragment's layout and set through setLoading and onError.
     */
    val refreshing: ObservableBoolean =  ObservableBoolean()
    val counter: MutableLiveData<Int> = MutableLiveData(0) // For notification count

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Pages hold 20 items with an initial hint of 20, and the next load starts when scrolling gets
     * within 10 items of the loaded edge.
     */
    private val mPagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(true)
        .setInitialLoadSizeHint(20)
        .setPageSize(20)
        .setPrefetchDistance(10)
        .build()


    override fun removeItem(contentId: String) {
        mSourceFactory.removeItem(contentId)
    }

    override fun refreshData(): Boolean {
        viewState.value = SCMultiStateView.VIEW_STATE_LOADING
        // The returned flag is what the fragment uses to choose between a boundary refresh and
        // reloading the endpoint.
        return mSourceFactory.invalidateDataSource()
    }

    override fun refreshBoundary() {
        mBoundaryCallbackFactory.refresh()
    }

    fun loadEndpoint(dataEndpoint: String) {

        // Example: loadEndpoint("a") twice builds once, and the second call is a no-op; a later
        // loadEndpoint("b") replaces both factories and pagedList.
        if (this.endpoint != dataEndpoint) {
            this.endpoint = dataEndpoint
            val type = ApplicationConstants.AssistantListType.NOTIFICATIONS

            mSourceFactory =
                AssistantDataSourceFactory(
                    type,
                    disposables,
                    dataEndpoint,
                    mDataFetchingCallback,
                    HashMap<String, String>()
                )
            // Both factories share the disposables and the same callback, so their loads report
            // into the same state.
            mBoundaryCallbackFactory = BoundaryCallbackFactory(disposables, dataEndpoint, mDataFetchingCallback)

            pagedList =
                LivePagedListBuilder(mSourceFactory, mPagedListConfig)
                    .setBoundaryCallback(mBoundaryCallbackFactory.createBoundaryCallback(type))
                    .build() as LiveData<PagedList<BaseAssistantCardModel<Any>>>
        }
    }

    override fun clearCache() {
        mSourceFactory.clearCache()
    }

    /**
     * A property initializer runs during construction, so it is set before any loadEndpoint call
     * passes it to the factories.
     */
    private val mDataFetchingCallback: AssistantDetailsFragment.DataFetchingCallback = object : AssistantDetailsFragment.DataFetchingCallback {
        override fun setLoading(inProgress: Boolean) {
            // Feeds the loadingNewData binding in the fragment's layout.
            refreshing.set(inProgress)
        }

        override fun onDataLoaded(isEmpty: Boolean) {
            viewState.value = if (isEmpty)
                SCMultiStateView.VIEW_STATE_CONTENT
            else
                SCMultiStateView.VIEW_STATE_EMPTY
        }

        override fun onBackRequested() {
        }

        override fun onError(retry: Action?) {
            // The error state is shown only when no list has been delivered yet; later paging
            // errors keep the content and only post the snackbar model.
            if (pagedList?.value == null) {
                viewState.value = SCMultiStateView.VIEW_STATE_ERROR
            }
            refreshing.set(false)
            errors.value = ErrorsLiveDataModel(R.string.assistant_paging_error, retry)
        }

        override fun onPageSelected(count: Int) {
            // The count reported by the loader becomes the badge value the fragment forwards to
            // its parent.
            counter.value = count
        }
    }
}
