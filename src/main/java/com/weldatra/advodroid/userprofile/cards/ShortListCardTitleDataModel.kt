/*
 * Holds the icon, title and tint resource IDs and a visibility flag for a short-list card title.
 */
package com.weldatra.advodroid.userprofile.cards

import com.weldatra.advodroid.R

class ShortListCardTitleDataModel(
        val iconRes: Int = -1,
        val titleRes: Int = -1,
        val colorRes: Int = R.color.shortlist_title_color,
        val visible:Boolean = true )
