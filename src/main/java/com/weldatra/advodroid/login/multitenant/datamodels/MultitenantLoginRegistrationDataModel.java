/*
 * Holds the landing step's texts, field value, error and keyboard state for data binding. Each
 * setter of a bound value notifies its BR id so the layout refreshes. Input, buttons, stage and
 * label change without any notice. The two static helpers style the field and the submit button
 * from the app's colors. isEmailInput reads the input's field type and decides both the email
 * keyboard and the fragment's email check.
 */
package com.weldatra.advodroid.login.multitenant.datamodels;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.util.ui.UIUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Observable model of the multi-tenant landing step: one field (a work email or an organisation
 * code), the button that looks the user's programs up and an optional second button.
 */
public class MultitenantLoginRegistrationDataModel extends BaseObservable {

    public String title; // flow.header
    public String description; // flow.description
    public String code; // text of the primary button
    public String helperText; // text of the secondary button
    public String label; // flow.footer
    public String stage;
    private String errorMessage; // private, so Kotlin callers set it through setErrorMessage, which updates the view
    public String userName;
    /**
     * Read through isSubmitEnabled; its setter notifies displayHelpText.
     */
    public boolean submitEnabled;
    public boolean keyboardVisible;

    public AuthenticationFlowResponse.Input input;
    public ApiButtonModel primaryButton;
    public ApiButtonModel secondaryButton;

    /**
     * The field takes the program's text color on a lightly tinted background; an "email" input
     * gets the email keyboard and icon.
     */
    public static void setupEmailEditor(EditText target, LinearLayout container, MultitenantLoginRegistrationDataModel data) {
        int textColor = AssetManager.getTextColor(target.getContext());
        Drawable background = ContextCompat.getDrawable(container.getContext(), R.drawable.transparent_button);
        // Alpha 51 of 255 is about 20 percent, so the background is a faint wash of the text
        // color. mutate keeps the tint off other users of the same drawable.
        UIUtil.tintDrawable(background.mutate(), ColorUtils.setAlphaComponent(textColor, 51));
        container.setBackground(background);

        target.setTextColor(textColor);
        // Alpha 127 of 255 draws the hint at about half opacity.
        target.setHintTextColor(ColorUtils.setAlphaComponent(textColor, 127));
        // A null model gets the plain text keyboard.
        if (data != null && data.isEmailInput()) {
            target.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            Drawable icon = ContextCompat.getDrawable(container.getContext(), R.drawable.login_email_editor);
            UIUtil.tintDrawable(icon.mutate(), ColorUtils.setAlphaComponent(textColor, 127));
            // The tinted envelope icon sits on the left of the text, at its intrinsic size.
            target.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            // Set explicitly, so a plain field never keeps the email type from an earlier binding.
            target.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * The submit button stays on screen whether or not the keyboard is open; with the keyboard
     * open it is drawn in the program's color so it stands out above the keyboard.
     */
    public static void showButton(Button button, boolean keyboardVisible) {
        button.setVisibility(View.VISIBLE);
        int color = AssetManager.getPrimaryColor(button.getContext());
        // Without the keyboard the color drops to alpha 204 of 255, about 80 percent; with the
        // keyboard open it keeps the color's own alpha.
        button.setBackground(UIUtil.createButtonBackground(keyboardVisible ? color : ColorUtils.setAlphaComponent(color, 204)));
        button.setTextColor(android.graphics.Color.WHITE);
    }

    public boolean isEmailInput() {
        // StringUtils.equals accepts null, so an input with no field type counts as not email. The
        // match is case-sensitive, so "Email" does not count.
        return input != null && StringUtils.equals("email", input.getFieldType());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        // Notifies button1Text, so whatever the layout binds to that id refreshes.
        notifyPropertyChanged(BR.button1Text);
    }

    public String getHelperText() {
        return helperText;
    }

    public void setHelperText(String helperText) {
        this.helperText = helperText;
        // Notifies button2Text for the secondary button's text.
        notifyPropertyChanged(BR.button2Text);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        // Notifies errorText; passing null clears the message shown.
        notifyPropertyChanged(BR.errorText);
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Never returns null, so the fragment can trim the value without a check; an unset name gives
     * "".
     */
    public String getUserNameOrEmpty() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // Notifies userNameText, the field's bound value.
        notifyPropertyChanged(BR.userNameText);
    }

    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        notifyPropertyChanged(BR.displayHelpText);
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public void setKeyboardVisible(boolean keyboardVisible) {
        this.keyboardVisible = keyboardVisible;
        // Notifies displaySigninButton, which restyles the submit button through showButton.
        notifyPropertyChanged(BR.displaySigninButton);
    }

    public AuthenticationFlowResponse.Input getInput() {
        return input;
    }

    public void setInput(AuthenticationFlowResponse.Input input) {
        // These setters notify nothing, so a change made after binding is not shown until some
        // other notification or a rebind.
        this.input = input;
    }

    public ApiButtonModel getPrimaryButton() {
        return primaryButton;
    }

    public void setPrimaryButton(ApiButtonModel primaryButton) {
        this.primaryButton = primaryButton;
    }

    public ApiButtonModel getSecondaryButton() {
        return secondaryButton;
    }

    public void setSecondaryButton(ApiButtonModel secondaryButton) {
        this.secondaryButton = secondaryButton;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
