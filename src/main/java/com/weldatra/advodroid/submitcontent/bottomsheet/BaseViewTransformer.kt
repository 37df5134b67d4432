/*
 * Supplies a default computeScale for ViewTransformer; for example, fraction 1 over 7 items gives
 * 1 / 7 × 0.7 = 0.1, while transform stays abstract.
 */
package com.weldatra.advodroid.submitcontent.bottomsheet

import android.view.View

abstract class BaseViewTransformer : ViewTransformer {

    override fun computeScale(fraction: Float, itemCount: Float, childHeight: Float, parent: BottomSheetLayout, view: View? ): Float {
        return fraction / itemCount * 0.7f
    }

    companion object

}
