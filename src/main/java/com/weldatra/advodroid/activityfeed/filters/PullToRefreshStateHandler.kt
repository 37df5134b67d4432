/*
 * Callback for turning a pull-to-refresh indicator on or off.
 */
package com.weldatra.advodroid.activityfeed.filters

interface PullToRefreshStateHandler {

    fun setRefreshing(refreshing: Boolean)
}
