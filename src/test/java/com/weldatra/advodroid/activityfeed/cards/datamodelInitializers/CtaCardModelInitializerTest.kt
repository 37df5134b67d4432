/*
 * One test parses a CTA feed item for channel 999, which the cache is expected not to hold. It
 * builds both the CTA card model and the carousel card from that item and expects both background
 * colours to equal article_card_overlay. The closing loadBackground call makes no assertion; the
 * test fails there only if loading throws.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.weldatra.advodroid.R
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.carouselcards.cards.datamodelInitializers.CarouselCardInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Channel cards whose channel is not cached take the overlay colour. */
@RunWith(RobolectricTestRunner::class)
class CtaCardModelInitializerTest {

    @Test
    fun aChannelMissingFromTheCacheGetsTheOverlayColour() {
        val context = RuntimeEnvironment.getApplication()
        // The channel_follow subtype and subject_id select the channel path, and 999 is the id
        // this test expects to be missing from CacheManager.
        val feed = Gson().fromJson("""{"type":"cta","attributes":{"title":"Safety","subtype":"channel_follow",
            "subject_id":"999","background_image_url":"https://example.test/safety.png"}}""", Feed::class.java)
        val overlay = ContextCompat.getColor(context, R.color.article_card_overlay)
        // Only the feed matters to the assertion; the other arguments are given as false, zero and
        // empty strings.
        val cta = CtaCardModelInitializer.createCtaCardModel(feed, false, 0, "", "cta", "")
        // The carousel is given the same channel id, 999, and reads the shared CacheManager
        // instance.
        val carousel = CarouselCardInitializer.createCard(feed, "carousel", "0", "999", "FOLLOWING", CacheManager.instance)
        // Comparing both colours as one list reports both values when either differs.
        assertEquals(listOf(overlay, overlay), listOf(cta.backgroundColor, carousel.backgroundColor))
        // The carousel's card loads the channel image with the overlay as its placeholder
        CtaPromotedChannelCardModel.loadBackground(ImageView(context), ImageView(context), ProgressBar(context), carousel)
    }
}
