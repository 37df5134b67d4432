/*
 * Holds the display data for one search result row; SearchGroupSectionCard reads these fields for
 * its icon, texts and click navigation.
 */
package com.weldatra.advodroid.activityfeed.ui

import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.iaction.Action

data class SearchListItemUI(
    val title: String,
    val subTitle: String?,
    val avatar: AvatarInfo?,
    val imageUrl: String?,
    val backgroundColor: Int = R.color.article_card_overlay,
    val action: Action?
)
