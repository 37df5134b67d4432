/*
 * Wraps a follow click as a plain function value that calls toggleFollow on the checked state with
 * the follower count and action.
 */
package com.weldatra.advodroid.explore

import androidx.compose.runtime.MutableState

class DiscoverFollowButtonOnClick(
    private val isChecked: MutableState<Boolean>,
    private val followersCount: MutableState<Int>,
    private val onFollowClickAction: () -> Unit,
) : () -> Unit {
    fun onClick() =
        isChecked.toggleFollow(followersCount, onFollowClickAction)

    override fun invoke() = onClick()
}
