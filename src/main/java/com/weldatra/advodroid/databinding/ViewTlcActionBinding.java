/*
 * Holds references to the views of a titled horizontal list: two guidelines, a title, see-all text
 * and icon, a multi-state view, a scroll container and the layout holding its data. The subclass
 * supplies them from its bound-view array. mDataModel keeps a data model set on the subclass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.common.SCTLCDataModel;

public abstract class ViewTlcActionBinding extends ViewDataBinding {
  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  public final LinearLayout dataLayout;

  public final SCMultiStateView multiStateView;

  public final HorizontalScrollView scrollContainer;

  public final TextView seeAllText;

  public final ImageView seeAllIcon;

  public final TextView titleText;

  /**
   * Set through variable id 40 in the subclass; nothing in its executeBindings reads it.
   */
  public SCTLCDataModel mDataModel;

  public ViewTlcActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline leftGuideline, Guideline rightGuideline, LinearLayout dataLayout,
      SCMultiStateView multiStateView, HorizontalScrollView scrollContainer, TextView seeAllText,
      ImageView seeAllIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.dataLayout = dataLayout;
    this.multiStateView = multiStateView;
    this.scrollContainer = scrollContainer;
    this.seeAllText = seeAllText;
    this.seeAllIcon = seeAllIcon;
    this.titleText = titleText;
  }
}
