/*
 * Checks that the converter, once its inner FeedModelConverter is set, turns a list holding a
 * parsed people feed and a plain string into exactly one PeopleCardModel.
 */
package com.weldatra.advodroid.cache_content

import com.google.gson.Gson
import com.weldatra.advodroid.activityfeed.FeedModelConverter
import com.weldatra.advodroid.activityfeed.cards.datamodels.PeopleCardModel
import com.weldatra.advodroid.api.model.feed.Feed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cached page's items become feed cards through the converter it is given. */
@RunWith(RobolectricTestRunner::class)
class CardsModelsConverterTest {

    @Test
    fun feedsOfAPageBecomeCards() {
        val feed = Gson().fromJson("""{"type":"people","attributes":{"title":"Team"}}""", Feed::class.java)
        val converter = CardsModelsConverter()
        // The inner converter is assigned before the call, because the page's items are converted
        // through it.
        converter.converter = FeedModelConverter(null, "search", null, null)
        // The string is mixed in to check that an item which is not a Feed yields no card.
        val cards = converter(listOf(feed, "not a feed"))
        // The `!!` makes a null card fail the test, so matching the single class also proves there
        // is no empty slot.
        assertEquals(listOf(PeopleCardModel::class.java), cards.map { it!!.javaClass })
    }
}
