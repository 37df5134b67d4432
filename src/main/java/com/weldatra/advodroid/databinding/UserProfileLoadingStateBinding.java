/*
 * Abstract data binding base that holds a ShimmerFrameLayout root and an ImageView, both passed in
 * by a subclass constructor along with the local field count.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public abstract class UserProfileLoadingStateBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public final ImageView shimmerimage;

    public UserProfileLoadingStateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ShimmerFrameLayout shimmerLayout, ImageView shimmerimage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.shimmerimage = shimmerimage;
    }
}
