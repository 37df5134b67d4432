package com.weldatra.advodroid.login

import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel

/**
 * Represents the UI state for multitenant program list
 *
 * @property programs the programs available that we haven't logged into
 * @property loggedInPrograms pending login to already populated programs
 */
data class MultitenantProgramListUIState(
    val loading: Boolean = false,
    val programs: List<MultitenantProgramDataModel> = emptyList(),
    val loggedInPrograms: List<MultitenantProgramDataModel> = emptyList()
)
