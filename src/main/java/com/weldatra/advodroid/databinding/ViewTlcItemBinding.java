/*
 * Holds an item's icon view and layout together with three variables for a subclass to bind: the
 * item data model, an action listener and the item position.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.common.ISCTLCAction;
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel;

public abstract class ViewTlcItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final ConstraintLayout itemLayout;

  public SCTLCItemDataModel mItemDataModel;

  public ISCTLCAction mActionListener;

  /**
   * Boxed Integer, so it can be null until set.
   */
  public Integer mItemPosition;

  public ViewTlcItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.itemLayout = itemLayout;
  }
}
