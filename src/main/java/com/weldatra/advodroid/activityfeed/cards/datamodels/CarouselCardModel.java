/*
 * Card model for a carousel: it holds the feed item and an untyped list of child card items.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

public class CarouselCardModel extends BaseCardModel {
  public List items;
  public Feed feed;

  public List getItems() {
    return items;
  }

  public void setItems(List items) {
    this.items = items;
  }

  @Override
  public String getId() {
    return feed.getId();
  }

  @Override
  public String getType() {
    // The type is always carousel, whatever the feed item's own type.
    return "carousel";
  }

  @Override
  public Feed getFeedItem() {
    return feed;
  }

  public void setFeedItem(Feed feedItem) {
    this.feed = feedItem;
  }
}
