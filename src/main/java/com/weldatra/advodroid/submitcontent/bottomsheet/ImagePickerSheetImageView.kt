package com.weldatra.advodroid.submitcontent.bottomsheet

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * A [AppCompatImageView] which makes itself a square by using the width measure spec for the height too.
 */
internal class ImagePickerSheetImageView constructor(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height spec makes the measured height follow the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
