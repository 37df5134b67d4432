/*
 * Builds the promoted-channel call-to-action card from a feed item. It copies the title,
 * submission button text, follower count and follow state, then picks a background colour from the
 * cached channel or a fallback resource. findSubmissionButtonText supplies the button label.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.channels.ContentChannel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CtaCardModelInitializer {
  public static CtaPromotedChannelCardModel createCtaCardModel(Feed feedItem, boolean following, int headLinePosition, String subtitle, String cardType, String category) {
    if (feedItem == null) {
      return null;
    }
    CtaPromotedChannelCardModel cardModel = new CtaPromotedChannelCardModel();
    cardModel.setFeedItem(feedItem);
    cardModel.setTitle(feedItem.getAttributes().getTitle());
    cardModel.setButtonText(findSubmissionButtonText(feedItem));
    // setFollowerCount2 also writes the count back into the feed attributes, which takes effect
    // here because the feed item was set just above.
    cardModel.setFollowerCount2(feedItem.getAttributes().getFollowerCount());
    cardModel.setFollowing(following);
    cardModel.setHeadline(String.valueOf(headLinePosition));
    cardModel.setSubtitle(subtitle);
    cardModel.setCardType(cardType);
    cardModel.setLabel(category);

    // The channel colour comes from the cached channel matching the subject id. When the channel
    // is not cached, the overlay colour is used instead.
    ContentChannel channel = CacheManager.instance.getChannelById(feedItem.getAttributes().getSubjectId());
    int colorAsInt;

    if (channel != null) {
      // Color.parseColor expects a colour string such as #RRGGBB and throws
      // IllegalArgumentException for one it cannot parse.
      colorAsInt = Color.parseColor(channel.getBackgroundColor());
    } else {
      colorAsInt = ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.article_card_overlay);
    }

    cardModel.setBackgroundColor(colorAsInt);
    return cardModel;
  }

  /**
   * Unlike findLabelText, only the first button is checked. It must have type "submission";
   * otherwise the result is an empty string, even if a later button matches.
   */
  public static String findSubmissionButtonText(Feed feedItem) {
    String label = "";
    if (feedItem.isPublished() &&
        feedItem.getAttributes().getButtons() != null &&
        feedItem.getAttributes().getButtons().size() > 0) {
      List<ApiButtonModel> buttonModels = feedItem.getAttributes().getButtons();
      String type = buttonModels.get(0).getType();
      if (StringUtils.equals(type, "submission")) {
        label = buttonModels.get(0).getButtonText();
      }
    }
    return label;
  }
}
