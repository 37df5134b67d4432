/*
 * Inflates one assistant_tlc_item binding per item and binds its 1-based position, the item and
 * the action handler. It then swaps the new views in for the row's old children.
 */
@file:JvmName("SCTLCWidgetKt")

package com.weldatra.advodroid.ui.common

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weldatra.advodroid.R

fun bindItems(
    container: LinearLayout,
    dataList: List<SCTLCItemDataModel>?,
    viewModel: ISCTLCAction<*>?,
    copyCustomType: String?
) {
    // Views are built before the container is touched, so the old children stay until the swap; a
    // null list still empties the row.
    val views = mutableListOf<View>()
    dataList?.let {
        val inflater = LayoutInflater.from(container.context)
        for ((i, data) in it.withIndex()) {
            // attachToRoot is false, so each root is added below in list order; the item at index
            // 0 gets position 1.
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.assistant_tlc_item,
                container,
                false
            ).also {
                // data binding variable ids for the 1-based position, the item and the click listener
                it.setVariable(108, i + 1)
                it.setVariable(40, data)
                it.setVariable(1, viewModel)
                views.add(it.root)
            }
        }
    }
    container.removeAllViews()
    for (view in views) {
        container.addView(view)
    }
}
