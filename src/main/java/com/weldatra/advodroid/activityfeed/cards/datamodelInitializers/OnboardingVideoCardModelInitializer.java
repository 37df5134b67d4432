/*
 * Builds the onboarding video card from a feed item's title, description and first button; a null
 * feed item yields null.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers;

import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class OnboardingVideoCardModelInitializer {

  public static OnboardingVideoCardDataModel createOnboardingVideoCard(Feed feedItem) {
    if (feedItem == null) {
      return null;
    }

    OnboardingVideoCardDataModel cardModel = new OnboardingVideoCardDataModel();
    cardModel.setFeedItem(feedItem);
    cardModel.setDescription(feedItem.getDescription());
    cardModel.setTitle(feedItem.getTitle());
    // Expects at least one button in the attributes; the first one supplies both the button text
    // and the stored button model.
    cardModel.buttonText = feedItem.getAttributes().getButtons().get(0).getButtonText();
    cardModel.button = feedItem.getAttributes().getButtons().get(0);
    return cardModel;
  }

}
