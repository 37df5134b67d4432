/*
 * Declares the views of a promoted channel card and slots for the card data and click handler that
 * a subclass binds. The views are the background and overlay images, the name, the follow button,
 * the follower count and the loading bar. They are set once in the constructor. mCard and
 * mClickHandler are public fields that the subclass's setters write.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class PromotedChannelCardViewModel extends ViewDataBinding {
  public final ImageView channelBackground;

  public final TextView channelName;

  public final ImageView followButton;

  public final TextView followerCount;

  public final ImageView imageoverlay;

  public final ProgressBar loading;

  public CarouselPromotedChannelCard mCard;

  public BaseArticleCardClickHandler mClickHandler;

  public PromotedChannelCardViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelBackground, TextView channelName, ImageView followButton,
      TextView followerCount, ImageView imageoverlay, ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelBackground = channelBackground;
    this.channelName = channelName;
    this.followButton = followButton;
    this.followerCount = followerCount;
    this.imageoverlay = imageoverlay;
    this.loading = loading;
  }
}
