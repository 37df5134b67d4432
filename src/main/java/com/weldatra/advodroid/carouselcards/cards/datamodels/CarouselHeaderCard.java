/*
 * Has no fields or bindable properties, so every header card binds the same way.
 */
package com.weldatra.advodroid.carouselcards.cards.datamodels;

import androidx.databinding.BaseObservable;

/**
 * Binding model for the header of a carousel: a spacer row before the first card. It holds no
 * state.
 */
public class CarouselHeaderCard extends BaseObservable {

  public CarouselHeaderCard() {

  }
}
