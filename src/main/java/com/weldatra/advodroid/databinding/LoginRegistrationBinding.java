/*
 * Declares the view references and variables for a login registration layout binding. The
 * constructor receives each view already resolved and stores it in a final field, while the
 * fragment and data model are public variables whose setters are abstract. getDataModel only
 * returns the stored field, so it reflects whatever a subclass's setDataModel last assigned.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;

/**
 * Abstract because the setters for both variables must come from a subclass that knows how to
 * request a rebind.
 */
public abstract class LoginRegistrationBinding extends ViewDataBinding {

  public final ScrollView rootLayout;

  public final LinearLayout formLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  public final LinearLayout emailLayout;

  public final ImageButton emailMode;

  public final TextInputEditText emailField;

  public final View emailDivider;

  public final LinearLayout passwordLayout;

  public final TextInputLayout passwordInputLayout;

  public final TextInputEditText passwordField;

  public final LinearLayout passwordDivider;

  public final TextView requirementsView;

  public final TextView infoText;

  public final AppCompatCheckBox termsCheckBox;

  public final Button submitButton;

  public final Button primaryButton;

  public final Button tertiaryButton;

  public final TextView footerText;

  /**
   * Has no getter here; the abstract setFragment is the declared way to supply it.
   */
  public LoginRegistrationFragment mFragment;

  /**
   * Read through getDataModel; setting it goes through the abstract setDataModel so the subclass
   * can observe it.
   */
  public LoginRegistrationDataModel mDataModel;

  /**
   * Views must be passed in the declared order; several neighbours share a type, such as the three
   * Buttons, so a swapped argument would still compile.
   */
  public LoginRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView rootLayout, LinearLayout formLayout, TextView titleText, TextView descriptionText,
      LinearLayout emailLayout, ImageButton emailMode, TextInputEditText emailField,
      View emailDivider, LinearLayout passwordLayout, TextInputLayout passwordInputLayout,
      TextInputEditText passwordField, LinearLayout passwordDivider, TextView requirementsView,
      TextView infoText, AppCompatCheckBox termsCheckBox, Button submitButton,
      Button primaryButton, Button tertiaryButton, TextView footerText) {
    // _localFieldCount is passed through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.emailLayout = emailLayout;
    this.emailMode = emailMode;
    this.emailField = emailField;
    this.emailDivider = emailDivider;
    this.passwordLayout = passwordLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordField = passwordField;
    this.passwordDivider = passwordDivider;
    this.requirementsView = requirementsView;
    this.infoText = infoText;
    this.termsCheckBox = termsCheckBox;
    this.submitButton = submitButton;
    this.primaryButton = primaryButton;
    this.tertiaryButton = tertiaryButton;
    this.footerText = footerText;
  }

  /**
   * A subclass decides how storing the fragment triggers a rebind.
   */
  public abstract void setFragment(LoginRegistrationFragment fragment);

  /**
   * Returns null until a data model has been set.
   */
  public LoginRegistrationDataModel getDataModel() {
    return mDataModel;
  }

  /**
   * A subclass must both store the model and register it for observation.
   */
  public abstract void setDataModel(LoginRegistrationDataModel dataModel);
}
