/*
 * Builds carousel channel cards from a feed. createCards walks the feed's child cards and passes
 * each one to createCard. createCard copies text fields from the feed, and takes the follow state
 * and background color from the channel cached under the feed's subject id. A missing feed gives
 * an empty list from createCards and null from createCard.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodelInitializers;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.channels.ContentChannel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;

import java.util.ArrayList;
import java.util.List;

public class CarouselCardInitializer {

    /**
     * Returns an empty list when the feed or its attributes are null, or when the child list is
     * empty. For each child, the headline is its position as a string ("0", "1", ...), the label
     * is its subject id and the subtitle is the FOLLOWING short-list type name.
     */
    public static List createCards(Feed feed,String cardType) {

        List list = new ArrayList();

        if (feed != null && feed.getAttributes() != null && !feed.getAttributes().getCards().isEmpty()) {
            List<Feed> childs = feed.getAttributes().getCards();
            for (Feed f : childs) {
                list.add(createCard(f,
                        cardType,
                        String.valueOf(childs.indexOf(f)),
                        f.getAttributes().getSubjectId(),
                        ApplicationConstants.ShortListType.FOLLOWING.name(),
                        CacheManager.instance

                ));
            }
        }
        return list;
    }
    /**
     * The cache lookup reads the feed's subject id, so a non-null feed must also have non-null
     * attributes.
     */
    public static CarouselPromotedChannelCard createCard(
            Feed feed,
            String cardType,
            String headline,
            String label,
            String subtitle,
            CacheManager cacheManager
    ) {

        CarouselPromotedChannelCard card = null;

        if (feed != null) {
            card = new CarouselPromotedChannelCard();
            card.setTitle(feed.getTitle());
            card.setCardType(cardType);
            card.setHeadline(headline);
            card.setLabel(label);
            card.setDescription(feed.getDescription());
            ContentChannel cachedJson =  cacheManager.getChannelById(feed.getAttributes().getSubjectId());
            // A channel that is not in the cache counts as not followed.
            card.setFollowing(cachedJson != null && cachedJson.isFollowingChannel());
            // The cached color string must be in a format Color.parseColor accepts, or this
            // throws.
            card.setBackgroundColor(cachedJson != null ? Color.parseColor(cachedJson.getBackgroundColor()) : ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.article_card_overlay));
            card.setSubtitle(subtitle);
            card.setFollowerCount2(feed.getAttributes().getFollowerCount());
            card.feed = feed;
        }
        return card;
    }

}
