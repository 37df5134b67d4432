/*
 * Abstract data binding base that holds a CoordinatorLayout root, a ProgressBar and a
 * K4LVideoTrimmer, given by a subclass constructor along with the local field count.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;

public abstract class VideoTrimViewModel extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public final ProgressBar progress;

    public final K4LVideoTrimmer videoTrimmer;

    public VideoTrimViewModel(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinatorLayout, ProgressBar progress,
            K4LVideoTrimmer videoTrimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.progress = progress;
        this.videoTrimmer = videoTrimmer;
    }
}
