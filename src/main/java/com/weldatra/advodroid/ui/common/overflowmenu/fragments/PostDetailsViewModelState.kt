/*
 * Holds the immutable UI state for a post details screen: edit and share options, the post and its
 * channels, the guest session, stats and likes loading, publication, and the progress and outcome
 * of flagging the post. Every field has a default, so constructing it with no arguments gives a
 * blank starting state. New states can be derived from an existing one through the data class
 * copy.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments

import com.weldatra.advodroid.activityfeed.stats.model.Stats
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo

import com.weldatra.advodroid.api.model.ReactionsResponse

/**
 * The nullable fields postDetails, postedChannels and likes stay null until set, while stats
 * starts as an empty list. The four flag booleans are separate fields, so nothing here stops more
 * than one from being true at the same time.
 */
data class PostDetailsViewModelState(
    // Whether edit view is displayed
    val showEditView: Boolean = false,
    // Whether user can share post
    val isShareable: Boolean = false,

    // The view details
    val postDetails: PostDetailsUi? = null,
    val channelsLabel: String = "",
    val postedChannels: List<ContentChannelInfo>? = null,

    // The state of current guest session
    val isSessionRegistering: Boolean = false,
    val isSessionActive: Boolean = false,
    val isSessionGuest: Boolean = false,
    val guestChannelLabel: String = "",

    // Stats Loading
    val showStats: Boolean = false,
    val showLikesLabel: Boolean = false,
    val statsLoading: Boolean = false,
    val stats: List<Stats> = listOf(),
    // Likes loading
    val showLikes: Boolean = false,
    val likesLoading: Boolean = false,
    val likes: ReactionsResponse? = null,


    val postPublished: Boolean = false,

    val showFlagButton: Boolean = false,
    // Flag post state
    val flagRequestInProgress: Boolean = false,
    val flagShowSuccess: Boolean = false,
    val flagShowAlreadyFlaggedError: Boolean = false,
    val flagShowGenericError: Boolean = false,
) {
    /**
     * Calling copy with no arguments returns a new instance with equal field values. It is a
     * shallow copy, so the lists and the response object are shared with the original.
     */
    fun duplicate() = copy()
}
