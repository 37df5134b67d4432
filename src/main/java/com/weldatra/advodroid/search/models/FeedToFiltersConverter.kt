/*
 * Turns one Feed item into the filter card model that matches a filter parameter name, using the
 * FeedModelConverter base built from the given activity, channel, profile and tab.
 * createFilterModel picks the card subclass from the parameter and copies id, title and
 * description from the feed. Each card starts unselected with its own new MutableState.
 */
package com.weldatra.advodroid.search.models

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import com.weldatra.advodroid.activityfeed.FeedModelConverter
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.api.model.search.FilterParameter
import java.util.Locale

@StabilityInferred(parameters = 0)
class FeedToFiltersConverter(
    activity: Activity?,
    channelId: String?,
    profileId: String?,
    currentTab: String?
) : FeedModelConverter(activity, channelId, profileId, currentTab) {

    fun createFilterModel(feed: Feed, position : Int, parameter: String): FiltersCardModel? {
        // The name is lowercased with the device's default locale before it goes to
        // FilterParameter.fromValue, so differently cased names reach the lookup as the same
        // string.
        return when (FilterParameter.fromValue(parameter.lowercase(Locale.getDefault()))) {
            FilterParameter.AUTHORS -> {
                AuthorsDataModel(
                    feed.attributes.sourceAvatarInfo,
                    feed.id,
                    feed.title,
                    description = feed.description,
                    mutableStateOf(false)
                )
            }
            FilterParameter.TOPICS -> {
                TopicsDataModel(feed.backgroundImageUrl,
                    feed.attributes.followerCount,
                    feed.id, feed.title,
                    feed.description, mutableStateOf(false))
            }
            FilterParameter.LABELS -> {
                LabelsDataModel(feed.id, feed.title,
                    feed.description, mutableStateOf(false))
            }
            // Initiatives reuse the labels card type, so later code cannot tell them apart from
            // labels by class.
            FilterParameter.INITIATIVES -> {
                LabelsDataModel(feed.id, feed.title,
                    feed.description, mutableStateOf(false))
            }
            else -> {
                // For any other parameter a card is made only when the feed has a non-blank id and
                // title; otherwise the method returns null and no card is built.
                if(!feed.id.isNullOrBlank() && !feed.title.isNullOrBlank()){
                    LabelsDataModel(feed.id, feed.title,
                        feed.description, mutableStateOf(false))
                }else
                    null
            }
        }
    }
}
