/*
 * Article card variant used for square images shown as a carousel. It adds an observable page
 * index and a static helper that loads one image of the carousel into an ImageView while a
 * progress bar shows.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ObservableInt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.feed.ImageUrl;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CarouselArticleCardModel extends ArticleCardModel {
  /**
   * Starts at 1; because it is observable, bound views update when it changes.
   */
  public ObservableInt pageIndex = new ObservableInt(1);

  public static void loadCarouselImage(
    final ImageView imageView,
    final ProgressBar progress,
    List<ImageUrl> urls,
    int position,
    String contentDescription){
    Context context = imageView.getContext();

    // Clearing any earlier request first stops a reused view from showing an older image. The
    // visibility reset below undoes an earlier failure that hid the view.
    Glide.with(imageView).clear(imageView);

    progress.setVisibility(View.VISIBLE);
    imageView.setVisibility(View.VISIBLE);

    RequestOptions options = new RequestOptions()
            .placeholder(R.color.carousel_article_card_bg)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.color.article_card_overlay);

    // position must be a valid index into urls. When the load finishes the spinner hides; when it
    // fails the image view itself is hidden.
    GlideLoader.loadIntoWithOptions(context, options,
            urls.get(position).getUrl(),
            imageView, new BaseRequestListener<Drawable>() {
              @Override
              public void onFinished() {
                progress.setVisibility(View.GONE);
              }

              @Override
              public void onFailed() {
                imageView.setVisibility(View.GONE);
              }
            });
    // Only the first image gets the content description, and only when it is not blank.
    if (position == 0 && StringUtils.isNoneBlank(contentDescription)) {
      imageView.setContentDescription(contentDescription);
    }
  }
}
