/*
 * Adapts paged org-chart rows to data-bound views, using a profile row layout for loaded items and
 * a loading layout for null placeholder slots. On each bind, an optional interceptor first works
 * on the row's binding. The adapter then sets the row position and the OnProfileClickListener as
 * binding variables. OnProfileClickListener wraps a Kotlin lambda in an object that a binding
 * variable can hold and call with the row's item.
 */
package com.weldatra.advodroid.userprofile.orgChart

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.paging.MultiTypeDataBoundPagingAdapter
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder
import com.weldatra.advodroid.assistantredux.BindingInterceptor
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel

class OrgChartPagedListAdapter(
    private val onProfileClickListener: OnProfileClickListener
) :
    MultiTypeDataBoundPagingAdapter<OrgChartDataModel, ViewDataBinding>(DIFF_CALLBACK) {

    /**
     * The activity sets this after construction; while it is null, rows bind without interception.
     */
    var bindingInterceptor: BindingInterceptor<OrgChartDataModel>? = null

    /**
     * The interceptor runs before the position and click listener variables are set, on every bind
     * of a loaded row including partial ones.
     */
    override fun onPartialBind(holder: DataBoundViewHolder<ViewDataBinding>, position: Int, payloads: List<Any>) {
        super.onPartialBind(holder, position, payloads)
        bindingInterceptor?.let {
            // Null placeholder items are skipped, so the interceptor only ever receives loaded
            // OrgChartDataModel rows.
            getItem(position)?.let { item -> it.interceptBinding(holder.binding, position, item) }
        }
        // data binding variable ids of the item position and the profile click listener
        holder.binding.setVariable(108, position)
        holder.binding.setVariable(115, onProfileClickListener)
    }

    override fun getItemType(position: Int): Int {
        // Layout ids double as view types: with placeholders enabled, a position that has not
        // loaded yet returns null and gets the loading layout.
        return if (getItem(position) != null) {
            R.layout.org_chart_profile_item
        } else {
            R.layout.assistant_landing_loading
        }
    }

    companion object {
        /**
         * This is handed to the base paging adapter as the rule for comparing old and new items.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrgChartDataModel>() {
            override fun areItemsTheSame(
                oldItem: OrgChartDataModel,
                newItem: OrgChartDataModel
            ): Boolean {
                TODO("Not yet implemented")
            }

            override fun areContentsTheSame(
                oldItem: OrgChartDataModel,
                newItem: OrgChartDataModel
            ): Boolean {
                TODO("Not yet implemented")
            }
        }
    }

    /**
     * onPartialBind stores an instance of this class as a binding variable, and onProfileClick
     * forwards the bound item to the wrapped lambda.
     */
    class OnProfileClickListener(val clickListener: (orgUser: OrgChartDataModel) -> Unit) {
        fun onProfileClick(item: OrgChartDataModel) = clickListener(item)
    }
}
