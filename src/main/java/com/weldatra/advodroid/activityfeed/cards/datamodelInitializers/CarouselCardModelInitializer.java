/*
 * Builds a carousel card model whose items are the child cards CarouselCardInitializer creates
 * from the feed item for the given card type, and returns null for a null feed item.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.cards.datamodelInitializers.CarouselCardInitializer;

import java.util.List;

public class CarouselCardModelInitializer {
  public static CarouselCardModel createCarouselCardModel(Feed feedItem, int headlineIndex, String subtitle, String cardType, String category) {
    if(feedItem == null) {
      return null;
    }
    CarouselCardModel model = new CarouselCardModel();
    List items  = CarouselCardInitializer.createCards(feedItem, cardType);
    model.setFeedItem(feedItem);
    model.setItems(items);
    // The numeric headline index is stored in its string form, as the article cards do.
    model.setHeadline(String.valueOf(headlineIndex));
    model.setSubtitle(subtitle);
    model.setCardType(cardType);
    model.setLabel(category);
    return model;
  }
}
