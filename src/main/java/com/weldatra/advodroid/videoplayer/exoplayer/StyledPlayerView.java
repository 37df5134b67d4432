package com.weldatra.advodroid.videoplayer.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The player screen's video surface with its controls: ExoPlayer's styled player view, under the
 * name the player layout uses.
 */
public class StyledPlayerView extends com.google.android.exoplayer2.ui.StyledPlayerView {
    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
