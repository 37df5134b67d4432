/*
 * The state is sealed with a single variant, SectionSettings, so every state exposes its sections.
 */
package com.weldatra.advodroid.preferences

/**
 * The settings screen's UI state: the settings items grouped by their section title resource.
 */
sealed interface SettingsUiState {
    val sections: Map<Int, List<SettingsItem>>

    data class SectionSettings(override val sections: Map<Int, List<SettingsItem>>) : SettingsUiState
}
