/*
 * Wraps one TextView as a view binding whose root is that TextView, returned unchanged by getRoot.
 */
package com.weldatra.advodroid.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class QuestionItemSpinnerBinding implements ViewBinding {

  public TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
