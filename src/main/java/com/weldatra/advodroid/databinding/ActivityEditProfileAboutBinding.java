/*
 * Abstract data-binding base for the profile "about" edit screen. It keeps references to the
 * included toolbar's binding, a divider, a counter text and the text input, plus the bound Field.
 * setField is left to the generated subclass, which registers the Field and schedules a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.data.Field;

public abstract class ActivityEditProfileAboutBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  public final View divider;

  public final AppCompatTextView counterText;

  public final TextInputEditTextNoAutofill editText;

  public Field mField;

  public ActivityEditProfileAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding toolbar, View divider, AppCompatTextView counterText,
      TextInputEditTextNoAutofill editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.divider = divider;
    this.counterText = counterText;
    this.editText = editText;
  }

  public abstract void setField(Field field);
}
