/*
 * Builds a dropdown question card from the feed item's question text, help text, required flag and
 * choices. It adds a leading placeholder option and clears both the submitted and answered flags.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QuestionDropDownModelInitializer {
  public static QuestionDropDownCardModel createQuestionDropDownCard(Feed feedItem) {
    if (feedItem == null) {
      return null;
    }
    QuestionDropDownCardModel dataModel = new QuestionDropDownCardModel();
    dataModel.setTitle(feedItem.getAttributes().getQuestionText());
    dataModel.setHelpText(feedItem.getAttributes().getHelpText());
    dataModel.setRequired(feedItem.getAttributes().getRequired());
    // The choices are copied into a new list, so inserting the placeholder leaves the feed item's
    // own list untouched.
    List<String> choices = new ArrayList<String>(feedItem.getAttributes().getChoices());
    // Index 0 holds the model's selected value if it has a non-blank one, otherwise the localized
    // choose-an-option string. Choices A and B become options [placeholder, A, B], so real choices
    // start at index 1.
    if (StringUtils.isNotBlank(dataModel.getSelectedDate())) {
      choices.add(0, dataModel.getSelectedDate());
    } else {
      choices.add(0, WeldaTraApplication.getInstance().getResources().getString(R.string.choose_an_option));
    }
    String[] options = choices.toArray(new String[choices.size()]);
    dataModel.setOptions(options);
    dataModel.setFeedItem(feedItem);
    dataModel.setSubmitted(false);
    dataModel.setAnswered(false);
    return dataModel;
  }
}
