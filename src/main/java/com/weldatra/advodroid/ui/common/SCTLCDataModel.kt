/*
 * Carousel settings: optional title resource, raw items and item layout; only buttonAction can be
 * reassigned later.
 */
package com.weldatra.advodroid.ui.common

import com.weldatra.advodroid.api.model.iaction.Action

data class SCTLCDataModel(
    val titleResource: Int?,
    val dataList: List<Any>?,
    val itemLayoutResource: Int,
    var buttonAction: Action?
)
