/*
 * Event carrying the chosen pill, its position and whether to animate.
 */
package com.weldatra.advodroid.events

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse

class PillNavigationEvent(
    var selectedPill: AuthenticationFlowResponse.Pill,
    var position: Int,
    var animated: Boolean
)
