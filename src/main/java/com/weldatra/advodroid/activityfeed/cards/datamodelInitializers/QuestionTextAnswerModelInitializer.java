/*
 * Builds a free-text question card from the feed item's question text, help text and required
 * flag, returning null for a null feed item.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class QuestionTextAnswerModelInitializer {

  public static QuestionTextAnswerCardModel createQuestionTextAnswerCard(Feed feedItem) {
    if (feedItem == null) {
      return null;
    }

    QuestionTextAnswerCardModel dataModel = new QuestionTextAnswerCardModel();
    dataModel.setTitle(feedItem.getAttributes().getQuestionText());
    dataModel.setHelpText(feedItem.getAttributes().getHelpText());
    dataModel.setRequired(feedItem.getAttributes().getRequired());
    dataModel.setFeedItem(feedItem);
    // New cards start neither submitted nor answered.
    dataModel.setSubmitted(false);
    dataModel.setAnswered(false);
    return dataModel;
  }

}
