/*
 * Builds short list card models from feed items, one per non-null item, through createModel. Each
 * model keeps its feed item and location, with a title of source label plus subtitle and a
 * description taken from the title, then the description, then a stock string.
 */
package com.weldatra.advodroid.userprofile.cards

import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Feed
import java.util.Locale

object ShortListCardDataModelInitializer {
  @JvmStatic
  fun createModels(feedItems: MutableList<Feed>?, type: ApplicationConstants.ShortListType, location: String): List<ShortListCardDataModel> {
    val result = mutableListOf<ShortListCardDataModel>()
    // A null or empty list gives an empty result.
    if (feedItems?.isEmpty() != false) {
      return result
    }
    for (feedItem in feedItems) {
      createModel(feedItem, type, location)?.let {
        result.add(it)
      }
    }
    return result
  }

  fun createModel(feedItem: Feed?, type: ApplicationConstants.ShortListType, location: String): ShortListCardDataModel? {
    if (feedItem == null) {
      return null
    }
    return ShortListCardDataModel().apply {
      this.feedItem = feedItem
      // Bookmarks are labeled by their uppercased feed source text; other list types use the
      // channel label.
      val sourceLabel = if (type == ApplicationConstants.ShortListType.BOOKMARK) feedItem.feedSourcetext.uppercase(Locale.getDefault()) else ShortListCardModel.getChannelLabel(feedItem)
      setTitle(sourceLabel + ShortListCardModel.buildSubtitle(feedItem, sourceLabel))
      val descriptionText = if (feedItem.title.isNullOrBlank()) feedItem.description else feedItem.title
      setDescription(if (descriptionText.isNullOrBlank()) WeldaTraApplication.getInstance().getString(R.string.no_description) else descriptionText)

      this.location = location
    }
  }
}
