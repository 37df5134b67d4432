/*
 * Abstract binding for an SSO consent layout that holds the checkbox, privacy layout, action
 * button and text view found in the inflated tree, along with the model and fragment variables.
 * Concrete subclasses set those variables through the two abstract setters and turn them into view
 * state.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;

public abstract class LoginSSOBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public final LinearLayout privacyLayout;
    public final Button actionButton;
    public final TextView blobText;
    /**
     * Public and written by the subclass setters; the binding pass and click handling read it
     * back.
     */
    public SSORegistrationDataModel mSsoDataModel;
    public SSORegistrationFragment mSsoFragment;

    public LoginSSOBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox, LinearLayout privacyLayout, Button actionButton, TextView blobText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.privacyLayout = privacyLayout;
        this.actionButton = actionButton;
        this.blobText = blobText;
    }
    public abstract void setSsoDataModel(SSORegistrationDataModel ssoDataModel);

    public abstract void setSsoFragment(SSORegistrationFragment ssoFragment);

}
