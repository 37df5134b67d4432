/*
 * Abstract data-binding base for the channel selection screen. It keeps final references to the
 * screen's views, plus the view model passed in through setVariable. The generated subclass
 * locates the views in the inflated layout and hands them to this constructor in the order of its
 * parameters, which differs from the order of their slots in the mapped array.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel;

public abstract class ActivityChannelsSelectionBinding extends ViewDataBinding {
  public final LinearLayout appBarLayout;

  public final ImageButton closeButton;

  public final CoordinatorLayout rootView;

  public final RecyclerView channelsList;

  public final View dividerView;

  public final Button doneButton;

  public final ConstraintLayout contentLayout;

  public final EditText searchEdit;

  public final TextView titleText;

  /**
   * Assigned by setViewModel in the generated subclass; it stays null until setVariable is called
   * with the matching id.
   */
  public ChannelSelectionViewModel mViewModel;

  public ActivityChannelsSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout appBarLayout, ImageButton closeButton,
      CoordinatorLayout rootView, RecyclerView channelsList, View dividerView, Button doneButton,
      ConstraintLayout contentLayout, EditText searchEdit, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.rootView = rootView;
    this.channelsList = channelsList;
    this.dividerView = dividerView;
    this.doneButton = doneButton;
    this.contentLayout = contentLayout;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
  }
}
