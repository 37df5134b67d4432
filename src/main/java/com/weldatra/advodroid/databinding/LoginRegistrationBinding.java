package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;

/**
 * Binding base for the login registration layout: holds the inflated views plus the bound fragment
 * and model, and leaves the setters to the generated subclass.
 */
public abstract class LoginRegistrationBinding extends ViewDataBinding {

  /**
   * Set through setFragment in the subclass; this class only stores it.
   */
  public LoginRegistrationFragment fragment;


  /**
   * Read through getModel; setting it goes through the abstract setModel so the subclass can
   * register observation and request a rebind.
   */
  public LoginRegistrationDataModel model;

  public final ImageButton backButton;

  public final TextInputEditText emailInput;

  public final LinearLayout rememberLayout;
  public final RelativeLayout contentLayout;
  public final AppCompatTextView footerText;

  public final LinearLayout helpTextLayout;

  public final Button actionButton;
  public final LinearLayout actionRow;

  public final TextView forgotPasswordLink;

  public final TextView errorText;

  public final LinearLayout passwordLayout;

  public final TextInputEditText passwordInput;

  public final AppCompatTextView helpText;

  public final TextInputLayout passwordInputLayout;

  public final ConstraintLayout rootLayout;

  public final Button secondaryButton;

  /**
   * Typed as a Button even though its name says text; the field keeps the type the constructor
   * receives.
   */
  public final Button descriptionText;

  public final TextInputLayout emailLayout;

  public final AppCompatCheckBox rememberCheckBox;


  /**
   * Argument order has to match the order the subclass passes its mapped views, which differs from
   * the order of the field declarations; swapping two views of the same type would compile but
   * bind the wrong views.
   */
  public LoginRegistrationBinding(
      Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
      TextInputEditText emailInput, Button actionButton, LinearLayout actionRow,
      ConstraintLayout rootLayout, TextInputLayout emailLayout,
      TextView forgotPasswordLink, Button descriptionText, RelativeLayout contentLayout, Button secondaryButton,
      TextInputEditText passwordInput, TextView errorText, LinearLayout rememberLayout,
      LinearLayout passwordLayout, TextInputLayout passwordInputLayout, AppCompatCheckBox rememberCheckBox, LinearLayout helpTextLayout,
      AppCompatTextView helpText, AppCompatTextView footerText) {
    // _localFieldCount is the number of observable fields the subclass watches; the base class
    // sizes its listener table from it.
    super(_bindingComponent, _root, _localFieldCount);

    this.backButton = backButton;
    this.emailInput = emailInput;
    this.actionButton = actionButton;
    this.actionRow = actionRow;
    this.rootLayout = rootLayout;
    this.emailLayout = emailLayout;
    this.forgotPasswordLink = forgotPasswordLink;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.rememberLayout = rememberLayout;
    this.passwordLayout = passwordLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.rememberCheckBox = rememberCheckBox;
    this.helpTextLayout = helpTextLayout;
    this.helpText = helpText;
    this.footerText = footerText;
  }

  public abstract void setFragment(LoginRegistrationFragment fragment);

  public LoginRegistrationDataModel getModel() {
    return model;
  }

  public abstract void setModel(LoginRegistrationDataModel model);
}
