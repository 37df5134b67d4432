/*
 * Turns a feed item into an activity-feed card model. createCardModel picks the card class from
 * the image orientation. Each create method builds a fresh model, fills the shared fields through
 * populateArticleCard and, for article and video cards, then lets setTitleAndDescription override
 * the title and description. The headline position travels on as a string, and the button label
 * comes from the feed item's buttons.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ReactionCounts;
import com.weldatra.advodroid.util.DateUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ArticleCardModelInitializer {

  /**
   * Returns the text of the first button whose type is exactly "label". An unpublished item, an
   * empty button list or no matching button gives an empty string. For buttons typed submission
   * then label "Read", the loop skips the first and returns "Read".
   */
  public static String findLabelText(Feed feedItem) {
    String label = "";
    if (feedItem.isPublished() &&
        feedItem.getAttributes().getButtons() != null &&
        feedItem.getAttributes().getButtons().size() > 0) {
      List<ApiButtonModel> allButtons = feedItem.getAttributes().getButtons();

      for (ApiButtonModel button : allButtons) {
        if (StringUtils.equals(button.getType(), "label")) {
          label = button.getButtonText();
          break;
        }
      }
    }
    return label;
  }

  public static BaseCardModel createCardModel(Feed feedItem, int headLinePosition, String category, String subtitle
          , String cardType, boolean loadViewed) {
    BaseCardModel articleCard;
    // A blank orientation is written back into the feed item as landscape, so the caller's item is
    // changed and later reads see landscape.
    if(StringUtils.isEmpty(feedItem.getAttributes().getImageOrientation())) {
      feedItem.getAttributes().setImageOrientation("landscape");
    }
    switch (feedItem.getAttributes().getImageOrientation()) {
      case "portrait":
      case "landscape":
        articleCard = ArticleCardModelInitializer
                .createArticleCard(feedItem, String.valueOf(headLinePosition), subtitle, cardType, category, loadViewed);
        break;
      case "square":
        articleCard = ArticleCardModelInitializer
                .createCarouselArticleCard(feedItem, String.valueOf(headLinePosition), subtitle, cardType, category, loadViewed);
        break;
      // Any other orientation yields null, so callers must handle a missing card.
      default:
        articleCard = null;
    }
    return articleCard;
  }

  public static ArticleCardModel createArticleCard(Feed feedItem, String headline, String subtitle, String cardType, String category
          , boolean loadViewed) {
    if (feedItem == null || feedItem.getAttributes() == null) {
      return null;
    }
    ArticleCardModel cardModel = new ArticleCardModel();

    populateArticleCard(cardModel, feedItem, headline, subtitle, cardType, category, loadViewed);
    setTitleAndDescription(cardModel, feedItem);
    return cardModel;
  }

  /**
   * Fills the fields shared by the article-like cards built here and returns the same instance it
   * was given, so callers can cast the result back to the subclass they passed in.
   */
  public static ArticleCardModel populateArticleCard(ArticleCardModel cardModel, Feed feedItem, String headline,
                                                     String subtitle, String cardType, String category, boolean loadViewed) {
    WeldaTraApplication chorusApplication = WeldaTraApplication.getInstance();
    // Blank titles and descriptions become empty strings here; setTitleAndDescription may replace
    // both afterwards.
    String title = StringUtils.isNotBlank(feedItem.getTitle()) ? feedItem.getTitle() : "";
    String description = StringUtils.isNotBlank(feedItem.getDescription()) ?
        feedItem.getDescription() : "";
    String timeAgo = DateUtil.getTimeAgo(chorusApplication, feedItem.getAttributes().getPublishedAt());
    cardModel.setFeedItem(feedItem);
    cardModel.setTitle(title);
    cardModel.setDescription(description);
    cardModel.setFeedSourceText(feedItem.getFeedSourcetext());
    cardModel.setButtonText(findLabelText(feedItem));
    cardModel.setPublishedDate(timeAgo);

    // A card is marked viewed only when the caller asks for viewed state and the feed reports it;
    // with loadViewed false the feed flag is not read at all.
    cardModel.setViewed(loadViewed && feedItem.getAttributes().getIsViewed());

    ReactionCounts reactionCounts = feedItem.getAttributes().getReactionCounts();
    // Missing reaction counts show as zero likes.
    cardModel.setLikes(reactionCounts != null ?
        reactionCounts.getLikes() : 0);
    cardModel.setSubtitle(subtitle);
    cardModel.setHeadline(headline);
    cardModel.setCardType(cardType);
    cardModel.setLabel(category);
    return cardModel;
  }

  public static ArticleCardModel createCarouselArticleCard(Feed feedItem, String headline,
     String subtitle, String cardType, String category, boolean loadViewed) {
    if (feedItem == null || feedItem.getAttributes() == null) {
      return null;
    }
    ArticleCardModel cardModel = new CarouselArticleCardModel();

    // There is no setTitleAndDescription call here, so carousel cards keep the top-level feed
    // title and description.
    populateArticleCard(cardModel, feedItem, headline, subtitle, cardType, category, loadViewed);
    return cardModel;
  }

  public static NoteCardModel createNoteCard(Feed feedItem, String headline, String subtitle, String cardType, String category
          , boolean loadViewed) {
    if (feedItem == null || feedItem.getAttributes() == null) {
      return null;
    }
    NoteCardModel cardModel = new NoteCardModel();

    // The cast holds because populateArticleCard returns the NoteCardModel instance passed in.
    return (NoteCardModel) populateArticleCard(cardModel, feedItem, headline, subtitle, cardType, category, loadViewed);
  }

  public static VideoCardModel createVideoCard(Feed feedItem, String headline, String subtitle, String cardType, String category, boolean loadViewed) {
    if (feedItem == null || feedItem.getAttributes() == null) {
      return null;
    }
    VideoCardModel cardModel = new VideoCardModel();
    populateArticleCard(cardModel, feedItem, headline, subtitle, cardType, category, loadViewed);
    // The video URL is set only when the feed carries a video; otherwise the model keeps its
    // default.
    if (feedItem.getAttributes().getVideo() != null) {
      cardModel.setVideoUrl(feedItem.getAttributes().getVideo().getUrl());
    }
    setTitleAndDescription(cardModel, feedItem);
    return cardModel;
  }

  /**
   * A non-blank attributes title becomes the card title, with the feed description below it.
   * Otherwise the description is promoted to the title and the description is cleared. For a blank
   * attributes title and description "Hello", the card gets title "Hello" and description "".
   */
  public static void setTitleAndDescription(ArticleCardModel cardModel, Feed feedItem) {
    if (StringUtils.isNotBlank(feedItem.getAttributes().getTitle())) {
      cardModel.setTitle(feedItem.getAttributes().getTitle());
      cardModel.setDescription(feedItem.getDescription());
    } else {
      cardModel.setTitle(feedItem.getDescription());
      cardModel.setDescription("");
    }
  }
}
