/*
 * Loads organization chart rows from ProfileRepository page by page for one user, keyed by page
 * numbers that start at 1. The initial load fetches page 1 and stores the first row's indent level
 * in cursor. It then tells the listener whether any rows came back and hands the rows to the
 * paging callback. loadAfter fetches later pages, sending the same cursor with each request. Every
 * request subscription is added to mCompositeDisposable, so all of them can be disposed together.
 */
package com.weldatra.advodroid.userprofile.orgChart

import androidx.paging.PageKeyedDataSource
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.datarepository.profile.ProfileRepository
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class OrgChartPageListDataSource(val userId: String, val orgChatDataListener: OrgChartActivity.OrgChatDataListener
) : PageKeyedDataSource<Int, OrgChartDataModel>() {

    lateinit var mCompositeDisposable: CompositeDisposable
    val pageSize = 10
    private val initialPage = 1
    var cursor = 0

    @Inject
    lateinit var mProfileRepository: ProfileRepository

    init {
        // Injection runs in the constructor so that mProfileRepository is set before the paging
        // library calls any load method.
        WeldaTraApplication.getInjectionComponent().injectOrgChartPageListDataSource(this)
        mCompositeDisposable = CompositeDisposable()
    }

    /**
     * A short page ends paging: with pageSize 10, key 2 and 10 rows gives 3, while 7 rows or no
     * rows gives null.
     */
    private fun computeNextKey(key: Int, data: List<OrgChartDataModel>?): Int? {
        return if (data.isNullOrEmpty() || data.size < pageSize) {
            null
        } else {
            key + 1
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OrgChartDataModel>) {
        val key = params.key
        mCompositeDisposable.add(
            mProfileRepository.getOrgChart(userId, cursor, key.toString(), pageSize.toString()).subscribe({
                callback.onResult(it!!, computeNextKey(key, it))
            }, Timber::e))
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OrgChartDataModel>) {
        TODO("Not yet implemented")
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, OrgChartDataModel>) {
        mCompositeDisposable.add(
            mProfileRepository.getOrgChart(userId, cursor, initialPage.toString(), pageSize.toString())
                .subscribe({
                    // cursor goes out with every later page request, so all pages after the first
                    // use the indent level of page 1's first row.
                    it?.firstOrNull()?.let { model -> cursor = model.indentLevel }
                    orgChatDataListener.onDataLoaded(it!!.isNotEmpty())
                    // The previous key is null, so no pages before page 1 are ever requested.
                    callback.onResult(it, null, computeNextKey(initialPage, it))
                }, {
                    // On failure the paging callback is never called; only the listener and the
                    // log hear about it.
                    orgChatDataListener.onLoadingStarted()
                    Timber.e(it)
                }))
    }
}
