/*
 * Holds typed references to the feed web view screen's views, which the subclass supplies from the
 * views it maps after inflation. Each field is final and set once in the constructor, and the
 * class has no binding logic of its own.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.customviews.NestedWebView;

public abstract class FeedWebViewViewModel extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ComposeView bottomActionBar;

  public final RelativeLayout contentView;

  public final LinearLayout emptyState;

  public final CoordinatorLayout feedWebViewCoordLayout;

  public final ProgressBar progressBar;

  public final LinearLayout scBottomBar;

  public final WebView specialWebView;

  public final View webBottomExtra;

  public final NestedWebView webView;

  /**
   * The parameter order differs from the field order, so callers must pass the views by position
   * exactly as listed here.
   */
  public FeedWebViewViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ComposeView bottomActionBar, RelativeLayout contentView,
      LinearLayout emptyState, CoordinatorLayout feedWebViewCoordLayout, ProgressBar progressBar,
      LinearLayout scBottomBar, WebView specialWebView, View webBottomExtra,
      NestedWebView webView) {
    // _localFieldCount tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomActionBar = bottomActionBar;
    this.contentView = contentView;
    this.emptyState = emptyState;
    this.feedWebViewCoordLayout = feedWebViewCoordLayout;
    this.progressBar = progressBar;
    this.scBottomBar = scBottomBar;
    this.specialWebView = specialWebView;
    this.webBottomExtra = webBottomExtra;
    this.webView = webView;
  }
}
