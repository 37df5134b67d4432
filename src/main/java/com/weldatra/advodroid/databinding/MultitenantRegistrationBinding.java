/*
 * Declares the base binding for the multitenant login registration screen. It holds 23 view
 * references, from header texts and the input field to buttons, containers and separators, each
 * set once by the constructor. It also keeps the bound data model and fragment in mDataModel and
 * mFragment. Their setters are left to the implementing class, and only the data model has a
 * getter here.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;

public abstract class MultitenantRegistrationBinding extends ViewDataBinding {
  public final AppCompatTextView headerText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView usernameLabel;

  public final AppCompatTextView captionText;

  public final TextView errorText;

  public final EditText inputField;

  public final Button submitButton;

  public final LinearLayout formContainer;

  public final TextInputLayout inputLayout;

  public final TextView hintText;

  public final RelativeLayout buttonContainer;

  public final TextView footerText;

  public final AppCompatTextView termsLabel;

  public final AppCompatTextView privacyLabel;

  public final LinearLayout socialContainer;

  public final TextView socialText;

  public final RelativeLayout bottomContainer;

  public final Button cancelButton;

  public final Button backButton;

  public final View divider;

  public final ScrollView scrollView;

  public final TextView linkText;

  public final View separator;

  public MultitenantLoginRegistrationDataModel mDataModel;

  public MultitenantLoginRegistrationFragment mFragment;

  /**
   * Every view is passed by position, so this parameter order must match the order in which the
   * implementing class casts its bindings array. Swapping two views of the same type would still
   * compile but would wire the wrong view.
   */
  public MultitenantRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerText, AppCompatTextView subtitleText,
      AppCompatTextView usernameLabel, AppCompatTextView captionText, TextView errorText,
      EditText inputField, Button submitButton, LinearLayout formContainer,
      TextInputLayout inputLayout, TextView hintText, RelativeLayout buttonContainer,
      TextView footerText, AppCompatTextView termsLabel, AppCompatTextView privacyLabel,
      LinearLayout socialContainer, TextView socialText, RelativeLayout bottomContainer,
      Button cancelButton, Button backButton, View divider, ScrollView scrollView, TextView linkText,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.usernameLabel = usernameLabel;
    this.captionText = captionText;
    this.errorText = errorText;
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.formContainer = formContainer;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.buttonContainer = buttonContainer;
    this.footerText = footerText;
    this.termsLabel = termsLabel;
    this.privacyLabel = privacyLabel;
    this.socialContainer = socialContainer;
    this.socialText = socialText;
    this.bottomContainer = bottomContainer;
    this.cancelButton = cancelButton;
    this.backButton = backButton;
    this.divider = divider;
    this.scrollView = scrollView;
    this.linkText = linkText;
    this.separator = separator;
  }

  /**
   * Returns mDataModel, which is null until a data model has been stored.
   */
  public MultitenantLoginRegistrationDataModel getDataModel() {
    return mDataModel;
  }

  public abstract void setDataModel(MultitenantLoginRegistrationDataModel dataModel);

  public abstract void setFragment(MultitenantLoginRegistrationFragment fragment);
}
