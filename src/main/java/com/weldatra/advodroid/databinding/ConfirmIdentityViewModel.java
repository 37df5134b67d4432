/*
 * Declares the binding for the confirm-identity layout. It holds the app bar, toolbar, header and
 * user images, camera icon, two text inputs with their TextInputLayouts, two text views and the
 * next button, plus a ConfirmIdentityDataModel. A subclass passes in the views already cast from
 * its bindings array and implements setModel to store and observe the model.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;

public abstract class ConfirmIdentityViewModel extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Button buttonNext;
    public final ImageView cameraIcon;
    public final ConstraintLayout constraintRoot;
    public final ImageView headerImage;
    public final TextInputEditTextNoAutofill inputFirstNameEt;
    public final TextInputLayout inputFirstNameLayout;
    public final TextInputEditTextNoAutofill inputLastNameEt;
    public final TextInputLayout inputLayoutLastName;
    /**
     * Unlike the view fields this one is not final: setModel replaces it, and the implementation's
     * inverse text listeners read it on every edit.
     */
    public ConfirmIdentityDataModel mModel;
    public final AppCompatTextView textDescription;
    public final AppCompatTextView textWhatsYourName;
    public final Toolbar toolbarConfirmIdentity;
    public final ImageView userIcon;

    /**
     * The implementation matches these parameters by position with casts from its bindings array,
     * so reordering them needs the same change in its super call.
     */
    public ConfirmIdentityViewModel(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppBarLayout appBar, ImageView cameraIcon, ConstraintLayout constraintRoot, TextInputEditTextNoAutofill inputFirstNameEt, ImageView headerImage, TextInputLayout inputFirstNameLayout, TextInputLayout inputLayoutLastName, TextInputEditTextNoAutofill inputLastNameEt, Button buttonNext, AppCompatTextView textDescription, AppCompatTextView textWhatsYourName, Toolbar toolbarConfirmIdentity, ImageView userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cameraIcon = cameraIcon;
        this.constraintRoot = constraintRoot;
        this.inputFirstNameEt = inputFirstNameEt;
        this.headerImage = headerImage;
        this.inputFirstNameLayout = inputFirstNameLayout;
        this.inputLayoutLastName = inputLayoutLastName;
        this.inputLastNameEt = inputLastNameEt;
        this.buttonNext = buttonNext;
        this.textDescription = textDescription;
        this.textWhatsYourName = textWhatsYourName;
        this.toolbarConfirmIdentity = toolbarConfirmIdentity;
        this.userIcon = userIcon;
    }

    public abstract void setModel(ConfirmIdentityDataModel model);

}
