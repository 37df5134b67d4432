/*
 * Holds the channel about screen's content LinearLayout and multi-state view, which the subclass
 * passes in after mapping the views; the class keeps no binding state of its own.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class FragmentChannelAboutBinding extends ViewDataBinding {
  public final LinearLayout aboutContent;

  public final SCMultiStateView multiStateView;

  public FragmentChannelAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutContent, SCMultiStateView multiStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutContent = aboutContent;
    this.multiStateView = multiStateView;
  }
}
