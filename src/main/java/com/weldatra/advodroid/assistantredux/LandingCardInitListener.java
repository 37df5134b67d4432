/*
 * Callback interface carrying a progress step, a completion signal, and per-card loaded or failed
 * notices for landing cards.
 */
package com.weldatra.advodroid.assistantredux;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;

interface LandingCardInitListener {
    void onInitStep(int progress);
    void onInitComplete();
    void onCardLoaded(BaseAssistantLandingCardModel loadedCard);
    void onCardFailed(BaseAssistantLandingCardModel failedCard);
}
