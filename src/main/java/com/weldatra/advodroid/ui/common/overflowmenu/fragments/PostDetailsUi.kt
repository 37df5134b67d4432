/*
 * Holds a post header's display values, built from a Feed with an empty date when none is
 * available.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments

import com.weldatra.advodroid.api.model.AvatarInfo

data class PostDetailsUi(
    val avatarInfo: AvatarInfo?,
    val sourceImageUrl: String,
    val postSourceName: String,
    val postHostName: String,
    val datePosted: String
)
