/*
 * Picks what a short-list card shows and passes the choice back through the setter lambdas.
 * borderColorEffect also writes the message icon straight into imageUrl.
 */
package com.weldatra.advodroid.userprofile.cards

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.ui.UtilColor
import java.util.Random

/**
 * Note cards show the message icon on the note's border colour, or on a random feed colour when
 * the note has none (as ShortListCardDataModel.setAvatarImage does for the view cards).
 */
fun borderColorEffect(
    cardItem: ShortListCardDataModel,
    context: Context,
    imageUrl: MutableState<Any?>,
    color: MutableState<Color?>,
    setColor: (Color) -> Unit
) {
    imageUrl.value = R.drawable.message_icon
    val borderColor = cardItem.feedItem?.attributes?.borderColor
    // A non-blank borderColor means feedItem and attributes were present, so the !! holds. The
    // fallback Random is seeded with the current time, so each call may pick a different color.
    setColor(
        if (!borderColor.isNullOrBlank()) Color(cardItem.feedItem!!.attributes.intBorderColor)
        else Color(UtilColor.randomFeedColor(Random(System.currentTimeMillis()), context))
    )
}

/**
 * Other cards show their background image, or the empty short-list image when they have none.
 */
fun backgroundImageEffect(
    cardItem: ShortListCardDataModel,
    imageUrl: MutableState<Any?>,
    setImageUrl: (Any?) -> Unit
) {
    val backgroundImageUrl = cardItem.feedItem?.attributes?.backgroundImageUrl
    // A null or empty URL falls back to the drawable resource id, so setImageUrl receives either
    // the URL or an Int.
    setImageUrl(if (Util.isNotEmpty(backgroundImageUrl)) backgroundImageUrl else R.drawable.empty_shortlist_image_drawable)
}
