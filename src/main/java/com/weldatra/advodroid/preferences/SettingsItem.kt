package com.weldatra.advodroid.preferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.weldatra.advodroid.R
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel

/**
 * Each settings item is a screen model.  The data is used by UI to create the composable.
 *
 * The [onClick] field receives a click callback
 **/
data class SettingsItem(
    val titleResource: Int,
    val iconResource: Int = R.drawable.ic_vector_profile,
    val isVisible: Boolean = true,
    val onClick: () -> Unit,
    var commands: MutableState<List<SCTLCItemDataModel>> = mutableStateOf(listOf())
)
