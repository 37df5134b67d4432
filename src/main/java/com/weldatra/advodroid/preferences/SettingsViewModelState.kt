package com.weldatra.advodroid.preferences

/**
 * A ViewState class for Settings Module for holding all data for the View
 *
 * @see SettingsUiState
 * @property sections settings items grouped by section
 */
data class SettingsViewModelState(val sections: Map<Int, List<SettingsItem>> = mapOf()) {

    /**
     * Converts this [SettingsViewModelState] into a more strongly typed [SettingsUiState] for driving
     * the ui.
     */
    fun toUiState(): SettingsUiState {
        // The sections map is passed through unchanged, so an empty map gives a section state with
        // no sections.
        return SettingsUiState.SectionSettings(sections)
    }
}
