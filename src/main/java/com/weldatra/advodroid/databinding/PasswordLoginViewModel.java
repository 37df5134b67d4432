/*
 * Base binding for a password login identity screen. It keeps references to nine views and holds
 * an identity model and a fragment. Setting those two variables is left abstract for the generated
 * implementation, which also binds the views. Only the model can be read back through a getter.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel;
import com.weldatra.advodroid.devicesessionguardmanager.fragments.PasswordLoginIdentityFragment;

public abstract class PasswordLoginViewModel extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final Button submitButton;

  public final AppCompatTextView headerText;

  public final Guideline guideline;

  public final AppCompatTextView messageText;

  public final EditText emailField;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final TextInputLayout inputLayout;

  /**
   * Filled in by the implementation's setIdentityModel and returned as-is by getIdentityModel.
   */
  public PasswordIdentityModel mIdentityModel;

  /**
   * Only a field is provided for the fragment; this class offers no getter for it.
   */
  public PasswordLoginIdentityFragment mIdentityFragment;

  public PasswordLoginViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, Button submitButton, AppCompatTextView headerText,
      Guideline guideline, AppCompatTextView messageText, EditText emailField,
      LinearLayout firstLayout, LinearLayout secondLayout, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.submitButton = submitButton;
    this.headerText = headerText;
    this.guideline = guideline;
    this.messageText = messageText;
    this.emailField = emailField;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.inputLayout = inputLayout;
  }

  /**
   * The implementation stores the model and schedules the view updates.
   */
  public abstract void setIdentityModel(PasswordIdentityModel identityModel);

  public PasswordIdentityModel getIdentityModel() {
    return mIdentityModel;
  }

  public abstract void setIdentityFragment(PasswordLoginIdentityFragment identityFragment);
}
