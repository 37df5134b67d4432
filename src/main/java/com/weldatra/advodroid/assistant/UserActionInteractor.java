/*
 * Implementers receive the tapped button's model and decide what the tap does.
 */
package com.weldatra.advodroid.assistant;

import com.weldatra.advodroid.api.model.ApiButtonModel;

/**
 * Receives the taps on an assistant item's action button.
 */
public interface UserActionInteractor {
    void onButtonClicked(ApiButtonModel buttonModel);
}
