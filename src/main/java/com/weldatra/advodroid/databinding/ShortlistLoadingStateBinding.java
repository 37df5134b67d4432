/*
 * Base binding for the shortlist loading-state layout; it holds the shimmer container and its
 * image and passes the local field count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

public abstract class ShortlistLoadingStateBinding extends ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;
  public final ImageView shimmerImage;

  public ShortlistLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, ImageView shimmerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.shimmerImage = shimmerImage;
  }
}
