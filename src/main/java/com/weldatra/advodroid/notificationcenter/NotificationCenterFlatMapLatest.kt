/*
 * Checks whether bottom sheet options match the message label types with positive counts and hands
 * the verdict to a flow collector.
 */
package com.weldatra.advodroid.notificationcenter

import com.weldatra.advodroid.notificationcenter.models.BottomSheetOption
import com.weldatra.advodroid.notificationcenter.models.Counters
import com.weldatra.advodroid.notificationcenter.ui.ActionLabelType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

@Suppress("FunctionName")
suspend fun NotificationCenterFlatMapLatest(collector: FlowCollector<Boolean>, second: Pair<List<BottomSheetOption>, Counters>) {
    val (first, counters) = second
    // Label types that have a positive message count
    val list = ArrayList<ActionLabelType>()
    // With no message counts the list stays empty, so only an empty option list yields true.
    counters.messages?.let { counts ->
        val actionRequired = counts.actionRequired
        if (actionRequired != null && actionRequired > 0)
        {
            list.add(ActionLabelType.ACTION_REQUIRED)
        }
        val important = counts.important
        if (important != null && important > 0)
        {
            list.add(ActionLabelType.IMPORTANT)
        }
    }
    // True only when the options cover exactly the label types with a positive count
    val flow = if (first.size == list.size) {
        MutableStateFlow(list.all { type -> first.any { it.type == type } })
    } else {
        MutableStateFlow(false)
    }
    // A state flow never completes, so this suspends until the collecting coroutine is cancelled.
    collector.emitAll(flow)
}
