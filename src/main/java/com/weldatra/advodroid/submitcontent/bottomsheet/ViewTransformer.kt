/*
 * Declares two operations over the same fraction, count, height and BottomSheetLayout inputs:
 * computeScale returns a Float and accepts a nullable view, while transform requires a view and
 * returns nothing.
 */
package com.weldatra.advodroid.submitcontent.bottomsheet

import android.view.View

interface ViewTransformer {

    fun computeScale(fraction: Float, itemCount: Float, childHeight: Float, parent: BottomSheetLayout, view: View? ): Float

    fun transform(fraction: Float, itemCount: Float, childHeight: Float, parent: BottomSheetLayout, view: View)

}
