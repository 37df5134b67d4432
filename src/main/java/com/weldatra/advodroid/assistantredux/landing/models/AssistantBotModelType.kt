/*
 * Two constants with no payload of their own; every row is exactly one of them.
 */
package com.weldatra.advodroid.assistantredux.landing.models

/**
 * What a row of the assistant bot list shows: the bot's welcome message or a command to run.
 */
enum class AssistantBotModelType {
    BOT_MESSAGE,
    COMMAND
}
