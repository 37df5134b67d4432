/*
 * Holds references to an assistant search bar's views, with no data variables: the query input,
 * send button, explore-all button, context button and card container. The static inflate methods
 * create an instance from the view_assistant_search layout; the shorter one uses the default
 * binding component.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAssistantSearchBinding extends ViewDataBinding {
  public final AutoCompleteTextView queryInput;

  public final ImageView sendButton;

  public final ImageView exploreAllButton;

  public final ImageView searchContextButton;

  public final CardView searchRootView;

  public ViewAssistantSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView queryInput, ImageView sendButton, ImageView exploreAllButton,
      ImageView searchContextButton, CardView searchRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryInput = queryInput;
    this.sendButton = sendButton;
    this.exploreAllButton = exploreAllButton;
    this.searchContextButton = searchContextButton;
    this.searchRootView = searchRootView;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
   */
  public static ViewAssistantSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewAssistantSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns a binding for this layout, typed to the caller through its generic
    // return.
    return ViewDataBinding.inflateInternal(inflater, com.weldatra.advodroid.R.layout.view_assistant_search, root, attachToRoot, component);
  }
}
