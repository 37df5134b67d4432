/*
 * Holds the five view references of an intro card and the HeaderCardModel bound to them. A
 * concrete subclass locates the views and passes them to the constructor, which stores each in a
 * final field. The subclass reads mModel while it binds the card.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;

public abstract class IntroCardBinding extends ViewDataBinding {
  public final AspectRatioImageView cardImage;

  public final ImageView iconImage;

  public final TextView actionText;

  public final TextView bodyText;

  public final TextView titleText;

  public HeaderCardModel mModel;

  public IntroCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AspectRatioImageView cardImage, ImageView iconImage, TextView actionText,
      TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }
}
