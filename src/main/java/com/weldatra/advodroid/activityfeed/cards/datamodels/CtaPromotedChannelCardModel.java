/*
 * Card model for a promoted-channel call to action. The static loadBackground draws a gradient
 * overlay and loads the channel background image, falling back to the card's background colour.
 * openChannel tracks the tap and opens the channel's explore deep link. Follow state and follower
 * count notify data binding, and the count is mirrored into the feed attributes.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.SomethingWentWrongEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CtaPromotedChannelCardModel extends ArticleCardModel {
  public boolean following;
  public int followerCount;
  /**
   * Colour as an int, set by the initializer from the cached channel or the overlay resource;
   * shown when no background image is loaded or the load fails.
   */
  public int backgroundColor;

  public static void loadBackground(
    final ImageView imageView,
    ImageView overlay,
    final ProgressBar progress,
    final CtaPromotedChannelCardModel model
  ) {

    final Context context = imageView.getContext();

    // The overlay gradient runs between the top and bottom colour resources.
    GradientDrawable gradient = new GradientDrawable();
    gradient.setColors(new int[]{
            ContextCompat.getColor(context, R.color.carousel_channel_gradient_top),
            ContextCompat.getColor(context, R.color.carousel_channel_gradient_bottom)
    });

    gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    overlay.setImageDrawable(gradient);

    Glide.with(imageView).clear(imageView);
    progress.setVisibility(View.VISIBLE);
    imageView.setVisibility(View.VISIBLE);
    overlay.setVisibility(View.VISIBLE);
    // The image is requested only when the feed's background URL is non-blank and the attributes'
    // background URL passes Util.isValidUrl. Otherwise the solid colour is shown and the spinner
    // is hidden at once.
    if (StringUtils.isNotBlank(model.feed.getBackgroundImageUrl()) && Util.isValidUrl( model.feed.getAttributes().getBackgroundImageUrl())) {
      GlideLoader.loadIntoWithListener(context,
              model.feed.getBackgroundImageUrl(),
              R.color.article_card_overlay,
              imageView, new BaseRequestListener<Drawable>() {
                @Override
                public void onFinished() {
                  progress.setVisibility(View.GONE);
                }

                @Override
                public void onFailed() {
                  // On a failed load the card's solid background colour shows instead of the
                  // image.
                  super.onFailed();
                  imageView.setBackgroundColor(model.backgroundColor);
                }
              });
    } else {
      imageView.setBackgroundColor(model.backgroundColor);
      progress.setVisibility(View.GONE);
    }
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public boolean isFollowing2() {
    return following;
  }

  public int getFollowerCount2() {
    return followerCount;
  }

  public void openChannel(View view, CtaPromotedChannelCardModel model) {
    // Taps that arrive before the debounce event is ready are ignored.
    if (!EventQueue.getOrCreate().isReady(EventQueue.debounceEvent)) {
      return;
    }
    // The subject id serves as the channel id; a blank one posts SomethingWentWrongEvent instead
    // of navigating.
    String channelId = model.getFeedItem().getAttributes().getSubjectId();
    if (StringUtils.isNotBlank(channelId)) {
      String deepLink = RouteHelper.buildExploreLink(channelId);

      FeedTrackEvent feedTrackEvent = new FeedTrackEvent(model.getSubtitle(), model.getHeadline());
      // The content id comes from this instance's cardType field, while the other values come from
      // the model argument. The membership id tells carousel channel cards apart from single
      // channel cards.
      feedTrackEvent.setContentId(cardType);
      feedTrackEvent.setCategory(model.getLabel());
      feedTrackEvent.setMembershipId(model instanceof CarouselPromotedChannelCard ?
              "ADV:ChannelCarousel:Channel:tap" :
              "ADV:ChannelCard:Channel:tap");

      CommonTrackingUtil.trackChannelEvent(feedTrackEvent, null);

      Intent launchIntent = DeeplinkHandler.createIntent(view.getContext());
      launchIntent.setData(Uri.parse(deepLink));
      view.getContext().startActivity(launchIntent);
    } else {
      EventBus.getDefault().post(new SomethingWentWrongEvent());
    }
  }

  @Override
  public String getId() {
    // A fixed id, so every CTA card reports the same id regardless of its feed.
    return "-14";
  }

  @Override
  public String getType() {
    return "cta";
  }

  /**
   * No change notification is sent, so a later change is not pushed to views already bound.
   */
  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setFollowing(boolean following) {
    this.following = following;
    notifyPropertyChanged(64);
  }

  public void setFollowerCount2(int followerCount) {
    this.followerCount = followerCount;
    // The count is copied into the feed attributes only when a feed item is already set, so the
    // feed must be set first for the two to stay in sync.
    if(getFeedItem() != null) {
      getFeedItem().getAttributes().setFollowerCount(followerCount);
    }
    notifyPropertyChanged(65);
  }


}
