/*
 * Wraps the feed item's onboarding questions and the given FragmentManager in a questions card
 * model, returning null when the feed item is null.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class OnboardingQuestionsCardModelInitializer {

  public static OnboardingQuestionsCardDataModel createOnboardingQuestionsCard(Feed feedItem, FragmentManager fragmentManager) {
    if (feedItem == null) {
      return null;
    }

    OnboardingQuestionsCardDataModel cardModel = new OnboardingQuestionsCardDataModel(
            feedItem.getAttributes().getQuestions(),fragmentManager);
    // The feed is assigned to the public field directly rather than through a setter.
    cardModel.feed = feedItem;

    return cardModel;
  }
}
