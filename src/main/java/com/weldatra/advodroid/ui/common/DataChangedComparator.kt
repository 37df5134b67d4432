/*
 * Compares two carousel items by image URL alone, via UserUtils.isSameOrBothBlank; every other
 * field is ignored.
 */
package com.weldatra.advodroid.ui.common

import com.weldatra.advodroid.util.UserUtils

object DataChangedComparator : (SCTLCItemDataModel, SCTLCItemDataModel) -> Boolean {
    override fun invoke(newData: SCTLCItemDataModel, oldData: SCTLCItemDataModel): Boolean {
        return UserUtils.isSameOrBothBlank(newData.imageUrl, oldData.imageUrl)
    }
}
