/*
 * Holds the view references and the VideoPlayerModel variable for a video player screen: a
 * StyledPlayerView, a thumbnail image, a loading ProgressBar, a ComposeView, two buttons and their
 * layouts. The constructor only stores views located by a subclass. setModel is abstract, so
 * observing the model and updating the views are left to that subclass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel;
import com.weldatra.advodroid.videoplayer.exoplayer.StyledPlayerView;

public abstract class PlayerActivityViewModel extends ViewDataBinding {
    public VideoPlayerModel mModel;
    public final ImageView thumbnail;
    public final ComposeView composeView;
    public final LinearLayout controlsLayout;
    public final ProgressBar loading;
    public final StyledPlayerView playerView;
    public final Button primaryButton;
    public final RelativeLayout rootLayout;
    public final Button secondaryButton;

    /**
     * Views arrive already cast in this parameter order; _localFieldCount sets how many observable
     * slots the subclass can register.
     */
    public PlayerActivityViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView thumbnail, ComposeView composeView, LinearLayout controlsLayout,
        ProgressBar loading, StyledPlayerView playerView, Button primaryButton,
        RelativeLayout rootLayout, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.composeView = composeView;
        this.controlsLayout = controlsLayout;
        this.loading = loading;
        this.playerView = playerView;
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.secondaryButton = secondaryButton;
    }

    /**
     * A subclass decides how setting the model updates these views.
     */
    public abstract void setModel(VideoPlayerModel model);

}
