/*
 * Holds a shortcut's type and attributes, with no id and no conversion method.
 */
package com.weldatra.advodroid.api.model.channels

import androidx.annotation.Keep

@Keep
data class ShortcutDetailsResponse(
    val type: String,
    val attributes: ShortcutsAttributesResponse)
