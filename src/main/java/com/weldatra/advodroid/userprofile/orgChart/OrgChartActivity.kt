/*
 * Shows a paged organization chart for the user whose id comes from the launching intent's
 * "user_id" extra. onCreate sets up the toolbar. Only when that id is non-blank, it builds the
 * adapter and its click handlers and attaches it to the RecyclerView. It then builds LiveData of
 * paged lists through OrgChartDataSourceFactory and observes it, passing each new PagedList to the
 * adapter. The data source reports its first load back through the nested OrgChatDataListener,
 * which switches the multi-state view between content, empty and error. A missing or blank id
 * shows the error state and leaves the lateinit fields unset.
 */
package com.weldatra.advodroid.userprofile.orgChart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.R
import com.weldatra.advodroid.assistantredux.BindingInterceptor
import com.weldatra.advodroid.customviews.SCMultiStateView
import com.weldatra.advodroid.databinding.ActivityOrgChartBinding
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.userprofile.ViewOrgChartProfileActivity
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DeepLink
class OrgChartActivity : Hilt_OrgChartActivity() {

    var binding: ActivityOrgChartBinding? = null
    lateinit var mDataSource: OrgChartPageListDataSource
    lateinit var mPagedListLiveData: LiveData<PagedList<OrgChartDataModel>>
    private var userId: String? = null
    lateinit var mPagedAdapter: OrgChartPagedListAdapter

    /**
     * Removes any earlier observer first so a second call does not submit each list twice; it must
     * run after initPagedList has assigned the LiveData, or the lateinit access throws.
     */
    private fun observePagedList() {
        mPagedListLiveData.removeObservers(this)
        mPagedListLiveData.observe(this) {
            mPagedAdapter.submitList(it)
        }
    }

    private fun initPagedList() {
        // These callbacks come from the data source's initial load, and they only touch the
        // multi-state view through the nullable binding.
        val orgChatDataListener = object : OrgChatDataListener {
            override fun onLoadingStarted() {
                binding?.multiStateView?.viewState = SCMultiStateView.VIEW_STATE_ERROR
            }

            override fun onDataLoaded(hasData: Boolean) {
                if (hasData) {
                    binding?.multiStateView?.viewState = SCMultiStateView.VIEW_STATE_CONTENT
                } else {
                    binding?.multiStateView?.viewState = SCMultiStateView.VIEW_STATE_EMPTY
                }
            }
        }
        // Pages and the first load hold 10 rows each, and the next page is requested when
        // scrolling comes within 5 rows of the end; with placeholders on, rows not yet loaded
        // appear as null items, which the adapter draws with its loading layout.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .setPrefetchDistance(5)
            .build()
        // Assigns the LiveData only when userId is set; onCreate calls this only after checking
        // the id, so observePagedList finds the field initialized.
        userId?.let {
            mPagedListLiveData = LivePagedListBuilder(
                OrgChartDataSourceFactory(
                    it,
                    orgChatDataListener
                ), pagedListConfig
            )
                .build()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_org_chart)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.organization_chart_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        userId = intent.getStringExtra("user_id")
        if (!userId.isNullOrBlank()) {
            mPagedAdapter = OrgChartPagedListAdapter(
                OrgChartPagedListAdapter.OnProfileClickListener { orgUser ->
                    val intent = ViewOrgChartProfileActivity.createIntent(this, orgUser.userId)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                })
            mPagedAdapter.bindingInterceptor =
                object : BindingInterceptor<OrgChartDataModel> {
                    override fun interceptBinding(
                        binding: ViewDataBinding,
                        i: Int,
                        modelObject: Any
                    ) {
                        // The cast relies on the adapter passing only non-null OrgChartDataModel
                        // items, which onPartialBind ensures.
                        val item = modelObject as OrgChartDataModel
                        binding.root.setOnClickListener { view ->
                            ViewOrgChartProfileActivity.createIntent(view.context, item.userId)
                                .apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            // When the row carries a navigation URL, a click on the row opens it
                            // through the deep-link handler.
                            item.profileAction?.navigation?.url?.let {
                                startActivity(DeeplinkHandler.createIntent(this@OrgChartActivity, Uri.parse(it)))
                            }
                        }
                    }
                }

            binding?.orgChartList?.layoutManager = LinearLayoutManager(this)
            binding?.orgChartList?.adapter = mPagedAdapter

            initPagedList()
            observePagedList()

            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling this callback before onBackPressed lets the dispatcher fall
                    // through to the default back handling instead of calling this callback again;
                    // re-enabling it afterwards means later presses still reach it.
                    isEnabled = false
                    onBackPressed()
                    isEnabled = true
                }
            })
        } else {
            // Without a user id nothing is loaded and the adapter is never created.
            binding?.multiStateView?.viewState = SCMultiStateView.VIEW_STATE_ERROR
        }
    }

    override fun onDestroy() {
        // The isInitialized check avoids an UninitializedPropertyAccessException when the field
        // was never assigned.
        if (::mDataSource.isInitialized) {
            mDataSource.mCompositeDisposable.dispose()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Implemented in initPagedList; the data source calls onDataLoaded after the first page
     * arrives and onLoadingStarted when that first load fails.
     */
    interface OrgChatDataListener {
        fun onLoadingStarted()
        fun onDataLoaded(hasData: Boolean)
    }

}
