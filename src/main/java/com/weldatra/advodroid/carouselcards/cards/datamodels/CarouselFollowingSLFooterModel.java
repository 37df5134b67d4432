/*
 * Backs a footer view with one click handler that starts the discover screen from the clicked
 * view's own context.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.explore.DiscoverActivity;

public class CarouselFollowingSLFooterModel extends BaseObservable {

  public CarouselFollowingSLFooterModel() {

  }

  /**
   * Opens the discover screen.
   */
  public void openDiscover(View v) {
    Context context = v.getContext();
    Intent intent = new Intent(context, DiscoverActivity.class);
    context.startActivity(intent);
  }
}
