package com.weldatra.advodroid.customviews;

import android.view.View;

/**
 * Focus listener that a question model hands to its binding; the binding calls it when the input
 * view gains or loses focus.
 */
public interface FocusChangeListenerDataBinding {
    void onFocusChange(View view, boolean hasFocus);
}
