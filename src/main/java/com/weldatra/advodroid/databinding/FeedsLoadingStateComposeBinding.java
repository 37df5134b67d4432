/*
 * Presents a loading view as a ViewBinding whose root is the public feedsLoadingView field, which
 * is null until assigned.
 */
package com.weldatra.advodroid.databinding;

import androidx.viewbinding.ViewBinding;

import com.weldatra.advodroid.customviews.FeedsLoadingComposeView;

public final class FeedsLoadingStateComposeBinding implements ViewBinding {
  public FeedsLoadingComposeView feedsLoadingView;

  @Override
  public FeedsLoadingComposeView getRoot() {
    return feedsLoadingView;
  }
}
