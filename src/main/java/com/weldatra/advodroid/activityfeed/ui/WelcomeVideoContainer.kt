/*
 * Stacks the play icon over the thumbnail, with both centred in one Box.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel

/**
 * The welcome video card's media: the video's thumbnail with a play icon over it; a tap opens the
 * video.
 */
@Composable
fun WelcomeVideoContainer(cardData: OnboardingVideoCardDataModel, onCardClicked: () -> Unit) {
    Box(contentAlignment = Alignment.Center) {
        ImageContainer(cardData.thumbnailUrl, cardData.videoTitle, onCardClicked)
        // PlayIcon is declared after the image, so it is drawn on top. The tap callback is passed
        // only to ImageContainer.
        PlayIcon(Modifier.align(Alignment.Center))
    }
}
