/*
 * Abstract data-binding base for the login notification layout. It holds final references to the
 * title, message, help and footer texts, the icon, three text inputs with their layouts, a
 * checkbox, two buttons, and their containers. It also holds two mutable variables, a fragment and
 * a data model. The constructor hands the binding component, root view and field count to
 * ViewDataBinding, then assigns each view exactly once. The two abstract setters are how callers
 * supply the fragment and data model for a concrete subclass to bind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;

public abstract class LoginNotificationBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final TextInputEditText firstTextInput;
    public final TextInputLayout firstTextInputLayout;
    public final TextView helpText;
    public final ImageView iconImage;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;
    /**
     * Unlike the view fields, these are not final and the constructor does not set them, so they
     * stay null until assigned.
     */
    public LoginNotificationFragment mFragment;
    public LoginNotificationDataModel mDataModel;

    public final LinearLayout buttonContainer;

    public final TextView messageText;

    public final TextInputEditText secondTextInput;

    public final TextInputLayout secondTextInputLayout;

    public final AppCompatCheckBox checkBox;

    public final LinearLayout checkboxContainer;

    public final TextView footerText;

    public final ScrollView scrollContainer;

    public final TextInputEditText thirdTextInput;

    public final TextInputLayout thirdTextInputLayout;

    /**
     * Views are passed by position, and several neighbours share a type. For example, the first,
     * second and third inputs and their layouts would be silently swapped if a caller's argument
     * order drifted from this list.
     */
    public LoginNotificationBinding(
            Object bindingComponent,
            View view,
            int intermediates,
            CoordinatorLayout coordinatorLayout,
            TextInputEditText firstTextInput,
            TextInputLayout firstTextInputLayout,
            TextView helpText,
            ImageView iconImage,
            Button primaryButton,
            Button secondaryButton,
            TextView titleText,
            LinearLayout buttonContainer,
            TextView messageText,
            TextInputEditText secondTextInput,
            TextInputLayout secondTextInputLayout,
            AppCompatCheckBox checkBox,
            LinearLayout checkboxContainer,
            TextView footerText,
            ScrollView scrollContainer,
            TextInputEditText thirdTextInput,
            TextInputLayout thirdTextInputLayout) {
        // intermediates is passed through as the local field count that ViewDataBinding uses for
        // its observed-field tracking.
        super(bindingComponent, view, intermediates);
        this.coordinatorLayout = coordinatorLayout;
        this.firstTextInput = firstTextInput;
        this.firstTextInputLayout = firstTextInputLayout;
        this.helpText = helpText;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.buttonContainer = buttonContainer;
        this.messageText = messageText;
        this.secondTextInput = secondTextInput;
        this.secondTextInputLayout = secondTextInputLayout;
        this.checkBox = checkBox;
        this.checkboxContainer = checkboxContainer;
        this.footerText = footerText;
        this.scrollContainer = scrollContainer;
        this.thirdTextInput = thirdTextInput;
        this.thirdTextInputLayout = thirdTextInputLayout;
    }

    /**
     * Receives the fragment that the layout's bindings refer to; the concrete subclass decides how
     * it is stored and whether a rebind follows.
     */
    public abstract void setFragment(LoginNotificationFragment fragment);
    /**
     * Receives the data model that supplies the layout's bound values; like setFragment, its
     * handling is left to the concrete subclass.
     */
    public abstract void setDataModel(LoginNotificationDataModel dataModel);
}
