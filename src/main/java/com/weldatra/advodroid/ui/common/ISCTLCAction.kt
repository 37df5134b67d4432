package com.weldatra.advodroid.ui.common

import com.weldatra.advodroid.api.model.ApiButtonModel

/**
 * Action listener that receives button events together with their index.
 */
interface ISCTLCAction<T : ApiButtonModel> {
    /**
     * index gives the button's position alongside the item.
     */
    fun onAction(item: T, index: Int)
}
