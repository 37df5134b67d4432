/*
 * Data holder for one assistant bot entry: its type, optional image, two optional messages and
 * optional action.
 */
package com.weldatra.advodroid.assistantredux.landing.models

import com.weldatra.advodroid.api.model.iaction.Action

data class AssistantBotModel(
            val type: AssistantBotModelType,
            val image: String?,
            val messagePrimary: String?,
            val messageSecondary: String?,
            val command: Action?
)
