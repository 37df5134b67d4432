/*
 * Feed card with a fixed id, the loading type and no backing feed item.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class LoadingSpinnerModel extends BaseCardModel {

  @Override
  public String getId() {
    return "-9";
  }

  @Override
  public String getType() {
    return "loading";
  }

  @Override
  public Feed getFeedItem() {
    return null;
  }
}
