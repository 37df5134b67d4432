/*
 * Returns a LazyColumn content block that emits one notification card per paged item, keyed by
 * index, with a spinner item added while a refresh loads. Before a row's card is drawn, any
 * pending clear-labels selection that names that row's id is applied to it. Checked changes go to
 * onItemChecked with the current item count, and card taps go to the view model with the given
 * context.
 */
package com.weldatra.advodroid.notificationcenter.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.weldatra.advodroid.R
import com.weldatra.advodroid.notificationcenter.NotificationCenterViewModel
import com.weldatra.advodroid.notificationcenter.models.NotificationDataModel
import com.weldatra.advodroid.notificationcenter.models.applyEditAction

/**
 * Builds the [LazyListScope] body for [ContentList]: one card per paged item with dividers
 * between them, and a loading row while the list loads.
 */
internal fun contentListLazyContent(
    items: LazyPagingItems<NotificationDataModel>,
    types: ContentTypes,
    selectedItems: MutableState<Pair<EditActionType, List<String>>?>,
    selectedInitialButton: MutableState<Boolean?>,
    selectedItemsID: State<List<String?>>,
    onItemChecked: OnItemChecked,
    viewModel: NotificationCenterViewModel,
    context: Context
): LazyListScope.() -> Unit = {
    items(
        count = items.itemCount,
        key = { item -> item }
    ) { item ->
        val row = items[item]
        // A pending "clear labels" edit is applied to the rows it targets
        selectedItems.value
            ?.takeIf { it.second.isNotEmpty() && it.first == EditActionType.CLEAR_LABELS }
            ?.let { (action, ids) ->
                if (ids.contains(row?.id) && row != null) {
                    row.applyEditAction(action)
                }
            }
        // The row may be null for a placeholder. In that case the card receives null, and the
        // checked lookup tests a null id.
        ProvideNotificationCenterCard(
            notificationCenterDataModel = row,
            isChecked = selectedInitialButton.value,
            isItemChecked = selectedItemsID.value.contains(row?.id),
            types = types,
            onItemChecked = { data, isChecked -> onItemChecked(data, isChecked, items.itemCount) },
            onCardClicked = { viewModel.onItemClicked(it, context) }
        )
        // This skips the divider after the last row. With 3 items, dividers follow indexes 0 and 1
        // only.
        if (item < items.itemCount - 1) {
            Divider(color = colorResource(id = R.color.grey_10))
        }
    }
    if (items.loadState.refresh is LoadState.Loading) {
        // The spinner is one extra item after all rows. It shows only for refresh loading, not for
        // append loading.
        item { CircularProgressIndicator() }
    }
}
