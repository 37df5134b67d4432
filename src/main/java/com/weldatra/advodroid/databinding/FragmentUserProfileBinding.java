/*
 * Holds typed references to the views of the fragment_user_profile layout and the two variables, a
 * UserProfileCardModel and a UserProfileClickHandler, that a concrete subclass binds onto them.
 * The constructor takes every view already located by the subclass and stores it in a final field,
 * so the references are fixed for the life of the binding. The setters are abstract because the
 * subclass must both store the value and schedule a rebind. The static inflate overloads build the
 * layout through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout actionLayout;

  public final TextView bioText;

  public final View cardSeparator;

  public final RecyclerView cardList;

  public final Button joinButton;

  public final TextView nameText;

  public final MotionLayout rootLayout;

  public final Space spaceButton;

  public final SwipeRefreshLayout swipeContainer;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  public final ImageView avatarImage;

  public final SCMultiStateView userDataState;

  public final LinearLayout userInfoLayout;

  public final SCMultiStateView multiStateView;

  /**
   * Read by the subclass during binding and at click time. Only the subclass setters should write
   * it, because they also mark the binding dirty.
   */
  public UserProfileCardModel mModel;

  /**
   * Looked up when a click arrives rather than captured when listeners are attached, so swapping
   * the handler takes effect on the next click.
   */
  public UserProfileClickHandler mClickHandler;

  public FragmentUserProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, View cardSeparator, MotionLayout rootLayout,
      Button actionButton, LinearLayout actionLayout, SCMultiStateView multiStateView,
      TextView subtitleText, Button joinButton, Space spaceButton, TextView bioText,
      SwipeRefreshLayout swipeContainer, Toolbar toolbar, ImageView avatarImage,
      LinearLayout userInfoLayout, SCMultiStateView userDataState, RecyclerView cardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.cardSeparator = cardSeparator;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.multiStateView = multiStateView;
    this.subtitleText = subtitleText;
    this.joinButton = joinButton;
    this.spaceButton = spaceButton;
    this.bioText = bioText;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.userInfoLayout = userInfoLayout;
    this.userDataState = userDataState;
    this.cardList = cardList;
  }

  public abstract void setModel(UserProfileCardModel model);

  public abstract void setClickHandler(UserProfileClickHandler clickHandler);

  public UserProfileClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil. Callers that need their
   * own component use the four-argument overload.
   */
  public static FragmentUserProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while the fragment_user_profile layout is bound to this class or one of
    // its subclasses.
    return (FragmentUserProfileBinding)ViewDataBinding.inflateInternal(inflater, com.weldatra.advodroid.R.layout.fragment_user_profile, root, attachToRoot, component);
  }
}
