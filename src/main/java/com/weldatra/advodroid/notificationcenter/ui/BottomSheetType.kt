/*
 * Plain constants with no data, compared by identity.
 */
package com.weldatra.advodroid.notificationcenter.ui

/**
 * Bottom sheets of the notification center: the overflow actions and the label filters.
 */
enum class BottomSheetType {
    ACTIONS,
    FILTERS
}
