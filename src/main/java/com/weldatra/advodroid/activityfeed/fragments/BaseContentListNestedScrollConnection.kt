/*
 * Watches vertical scroll deltas before the list takes them, posts a FeedScrollEvent with the
 * scroll direction, and tells the handler whether the list sits at its very top. It consumes
 * nothing, so scrolling goes on unchanged.
 */
package com.weldatra.advodroid.activityfeed.fragments

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.weldatra.advodroid.activityfeed.filters.PullToRefreshStateHandler
import com.weldatra.advodroid.events.FeedScrollEvent
import org.greenrobot.eventbus.EventBus

class BaseContentListNestedScrollConnection(
    val handler: PullToRefreshStateHandler,
    val state: LazyListState
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {

        if (available.y != 0F) {
            EventBus.getDefault().post(FeedScrollEvent(available.y > 0F, true))

            // True only at item 0 with zero offset; index 0 with offset 12 gives false.
            handler.setRefreshing(
                state.firstVisibleItemIndex < 1
                        && state.firstVisibleItemScrollOffset == 0
            )
        }

        return Offset.Zero
    }

}
