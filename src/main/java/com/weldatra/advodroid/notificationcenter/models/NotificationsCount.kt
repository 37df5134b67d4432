/*
 * Holds per-tab notification totals; countFor returns the total for MESSAGES, ACTIVITIES or
 * ARCHIVED, and for any other UI state the sum of messages plus activities, leaving archived out.
 */
package com.weldatra.advodroid.notificationcenter.models

import com.weldatra.advodroid.notificationcenter.ui.UiStates

data class NotificationsCount(val messages: Int = 0, val activities: Int = 0, val archived: Int = 0){
    fun countFor(uiState: UiStates): Int {
        return when(uiState) {
            UiStates.MESSAGES -> messages
            UiStates.ACTIVITIES -> activities
            UiStates.ARCHIVED -> archived
            else -> messages + activities
        }
    }
}
