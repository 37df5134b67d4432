/*
 * Abstract data-binding base for the note screen. It holds the back button, a Compose host view, a
 * card with its title and description texts, and the Feed they show. The generated subclass finds
 * the views in the inflated layout and implements setFeed, which stores the Feed and requests a
 * rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.feed.Feed;

public abstract class ActivityNoteBinding extends ViewDataBinding {
  public final AppCompatImageView backButton;

  public final ComposeView composeView;

  public final CardView cardView;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView titleText;

  public Feed mFeed;

  public ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ComposeView composeView, CardView cardView,
      AppCompatTextView descriptionText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.composeView = composeView;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setFeed(Feed feed);
}
