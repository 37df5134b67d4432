/*
 * Sizes itself as a horizontal rule: the width fills the available space, and the height is the
 * exact height the layout gives or else one density-scaled line. It uses DEFAULT_COLOR only when
 * the layout set no background.
 */
package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A thin horizontal rule, one pixel line in a light grey unless the layout gives a background.
 */
public class DividerView extends View {
    private static final int DEFAULT_COLOR = Color.parseColor("#1F000000");

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(DEFAULT_COLOR);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height spec wins; otherwise one dp is rounded to whole pixels with a floor of
        // 1. For example, density 2.75 gives 3 pixels, and a density that rounds to 0 still gives
        // 1.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
            ? MeasureSpec.getSize(heightMeasureSpec)
            : Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        // getDefaultSize uses the spec's size under AT_MOST or EXACTLY and falls back to the
        // suggested minimum only when the width is unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
