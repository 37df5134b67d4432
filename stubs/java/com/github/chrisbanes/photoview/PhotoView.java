// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served only by JitPack): an image view
// that shows its whole image, fitted and centred.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Unlike the library's view, it never zooms or pans.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
