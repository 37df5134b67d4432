/*
 * Declares the base binding for a profile text field row, which holds its label view, the bound
 * Field and an EditProfileActionListener, with inflate helpers that build the row through the data
 * binding library.
 */
package com.weldatra.advodroid.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.userprofile.data.Field;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;

public abstract class MainProfileTextInputFieldItemBinding extends ViewDataBinding {
  public final AppCompatTextView labelText;

  public EditProfileActionListener mListener;

  public Field mField;

  public MainProfileTextInputFieldItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setField(Field field);

  /**
   * Returns null until a field has been stored in mField.
   */
  @Nullable
  public Field getField() {
      return mField;
  }

  public static MainProfileTextInputFieldItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MainProfileTextInputFieldItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the row to a parent
    // itself.
    return (MainProfileTextInputFieldItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.main_profile_text_input_field_item, null, false, bindingComponent);
  }
}
