/*
 * Turns feed card views and image taps into analytics events. trackCardView builds a
 * FeedTrackEvent from the card's feed item, adjusts its ids, category and event name by card type,
 * then hands it to dispatchTrackEvent. dispatchTrackEvent records the item as visible in the cache
 * and routes the event to a tracker by its name. The cache manager is field-injected when the
 * object is constructed, so dispatch needs a constructed instance.
 */
package com.weldatra.advodroid.analytics.tracking

import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import javax.inject.Inject

class FeedAnalytics {
    @Inject
    lateinit var mCacheManager: CacheManager

    init {
        // Dagger field injection
        WeldaTraApplication.getInjectionComponent().injectFeedAnalytics(this)
    }

    fun trackCardView(model: BaseCardModel, itemType: String?, category: String?, position: Int) {
        // Cards without a feed item produce no event and touch no cache.
        val feedItem = model.feedItem ?: return

        // Defaults treat the card as a plain content card: the position becomes the name string,
        // and membershipId carries the event name that dispatch later switches on.
        var event = FeedTrackEvent()
            .setFeedItemId(feedItem.feedItemId)
            .setProfileId(feedItem.id)
            .setLocation(itemType)
            .setName(position.toString())
            .setMembershipId("ADV:ContentCard:view")
            .setRead(feedItem.isCurrentlyFeatured)
            .setCategory(category)

        // Branches are checked in order, so a model matching more than one type takes the first.
        // Event names set here must match the strings in dispatchTrackEvent, or the event falls to
        // the already-viewed path.
        when (model) {
            is CtaPromotedChannelCardModel -> {
                event.setCategory(model.label)
                event.setMembershipId("ADV:ChannelCard:view")
            }
            is CarouselCardModel -> {
                event.setCategory(model.label)
                event.setMembershipId("ADV:ChannelCarousel:view")
            }
            is BaseQuestionCardModel -> {
                event.setMembershipId("ADV:ContentCard:Question:view")
                // Question cards report getId() as the profile id, in place of the feed item id.
                event.setProfileId(model.id)
            }
            is OnboardingQuestionsCardDataModel -> {
                event.setMembershipId("ADV:ContentCard:Onboard:view")
                // Onboarding cards send no profile id.
                event.setProfileId(null)
            }
            else ->  event.setMembershipId("ADV:ContentCard:view")
        }

        // isViewed only matters for events that reach the default already-viewed branch.
        dispatchTrackEvent(event, feedItem.attributes.isViewed)
    }

    /**
     * A null feed sends null ids, with the position still set.
     */
    fun trackImageDetailView(feed: Feed?, position: Int) {
        BehaviorAnalytics.newBuilder()
            .addProperty("content_id", feed?.id)
            .addProperty("feed_item_id", feed?.feedItemId)
            .addProperty("position", position)
            .track("ADV:ImageContent:Detail:view")
    }

    fun dispatchTrackEvent(event: FeedTrackEvent, isViewed : Boolean){
        if (!event.location.isNullOrBlank()) {
            // Relies on the injection in init having set mCacheManager, since reading a lateinit
            // field before it is set throws.
            mCacheManager.visibleCacheManager.putFeed(event.location, event.feedItemId)
        }

        // Channel cards and carousels go to trackFeedEvent, the two question kinds go to
        // trackOnboardingQuestion, and every other name goes to trackAlreadyViewed.
        when(event.membershipId) {
            "ADV:ChannelCard:view" -> CommonTrackingUtil.trackFeedEvent(
                event
            )
            "ADV:ContentCard:Onboard:view" ->  OnboardingAnalytics.trackOnboardingQuestion(
                event.profileId,
                event.membershipId,
                event.location
            )
            "ADV:ContentCard:Question:view" ->  OnboardingAnalytics.trackOnboardingQuestion(
                event.profileId,
                event.membershipId,
                event.location
            )
            "ADV:ChannelCarousel:view" -> CommonTrackingUtil.trackFeedEvent(
                event
            )
            else -> CommonTrackingUtil.trackAlreadyViewed(
                event,
                isViewed
            )
        }

    }

    companion object {
        /**
         * Sits in the companion so callers can log the tap without building an instance and
         * triggering injection.
         */
        fun trackMultiImageTap(feed: Feed, position: Int) {
            BehaviorAnalytics.newBuilder()
                .addProperty("content_id", feed.id)
                .addProperty("feed_item_id", feed.feedItemId)
                .addProperty("position", position)
                .track("ADV:ContentCard:multiimage:tap")
        }
    }
}
