/*
 * Abstract binding for an image slider screen. It exposes the back button, Compose action bar,
 * description text, tab indicator and view pager, plus the Feed variable that a subclass binds
 * through setFeed.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.TouchSafeViewPager;

public abstract class SliderImageViewBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final ComposeView bottomActionBar;
  public final TextView descriptionText;
  public final TabLayout sliderIndicator;
  public final TouchSafeViewPager viewPager;
  /**
   * Holds the last value given to setFeed; the subclass reads it when binding.
   */
  public Feed mFeed;

  public SliderImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ComposeView bottomActionBar, TextView descriptionText, TabLayout sliderIndicator,
      TouchSafeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomActionBar = bottomActionBar;
    this.descriptionText = descriptionText;
    this.sliderIndicator = sliderIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setFeed(Feed Feed);
}
