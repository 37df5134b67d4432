package com.weldatra.advodroid.search.ui

internal object SearchScreenHeaderValueChanged {
    // No-op callback: the header ignores this value change.
    fun onValueChanged(value: Boolean) {
    }
}
