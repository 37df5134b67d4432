/*
 * Observable view state for the sign-in and registration screens, together with static binding
 * helpers that paint fields, buttons and terms text in theme colours from AssetManager. The
 * initializer factories fill the fields, and layouts refresh through the BR ids each setter
 * notifies. Several setters share an id: busy and keyboardVisible both notify displaySigninButton,
 * and errorMessage and termsHidden both notify authButtonEnable. isValid combines the error
 * message with the terms state. The styling helpers apply fixed alpha values (51, 76, 114 and 127
 * out of 255) to the theme text colour for backgrounds, icons, hints and button text.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoginRegistrationDataModel extends BaseObservable {

    public String title; // flow.header
    public String subtitle;
    public String description; // flow.description

    public String footer; // flow.footer

    public String primaryButtonText; // blob-text of primaryButton
    public String secondaryButtonText; // blob-text of secondaryButton
    public String tertiaryButtonText; // blob-text of tertiaryButton
    /**
     * Together with termsInput this decides isValid: a stored terms input counts only once this
     * flag is true.
     */
    public boolean termsHidden;

    /**
     * Any non-blank value makes isValid false.
     */
    public String errorMessage;
    /**
     * Also returned by getEmail.
     */
    public String accountHint;
    /**
     * Left null when the built password rules are blank.
     */
    public String requirementsText;
    public String stage;

    public AuthenticationFlowResponse.Input identifierInput;
    public AuthenticationFlowResponse.Input passwordInput;
    public AuthenticationFlowResponse.Input termsInput;
    public ApiButtonModel primaryButton;
    public ApiButtonModel secondaryButton;
    public ApiButtonModel tertiaryButton;
    public boolean busy;

    /**
     * Plain field with no binding notification.
     */
    public String password;
    public boolean keyboardVisible;
    public boolean policyAgreed;
    public String policyLabel;

    /**
     * The container gets the transparent_button shape, tinted with the text colour at alpha 51
     * (51/255, about 20%). The leading icon is login_email_editor only when identifierType equals
     * "email"; any other value, null included, gets login_user_editor. The icon and hint use alpha
     * 127 (about 50%), the divider 30%, and the mode button icon 76 (about 30%).
     */
    public static void styleIdentifierField(EditText target,
                                            View container,
                                            View divider,
                                            ImageButton mode,
                                            String identifierType) {
      /*
      email => login_email_editor
      otherwise => login_user_editor
       */

        int textColor = AssetManager.getTextColor(target.getContext());
        int backgroundColor = textColor;
        int alpha = 51;
        Drawable background = ContextCompat.getDrawable(container.getContext(), R.drawable.transparent_button);
        // mutate() gives this view its own drawable state, so the tint does not carry over to
        // other views that load the same resource.
        UIUtil.tintDrawable(background.mutate(), ColorUtils.setAlphaComponent(backgroundColor, alpha));
        container.setBackground(background);

        target.setTextColor(AssetManager.getTextColor(target.getContext()));
        // StringUtils.compare treats null as less than "email", so a null type gives a non-zero
        // result and falls through to the user icon.
        if (StringUtils.compare("email", identifierType) == 0) {
            alpha = 127;
            Drawable d = ContextCompat.getDrawable(container.getContext(), R.drawable.login_email_editor);
            UIUtil.tintDrawable(d.mutate(), ColorUtils.setAlphaComponent(textColor, alpha));

            target.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        } else {
            alpha = 127;
            Drawable d = ContextCompat.getDrawable(container.getContext(), R.drawable.login_user_editor);
            UIUtil.tintDrawable(d.mutate(), ColorUtils.setAlphaComponent(textColor, alpha));

            target.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        }

        int hint = 127;
        target.setHintTextColor(ColorUtils.setAlphaComponent(textColor, hint));
        divider.setBackgroundColor(UtilColor.adjustAlpha(textColor, 0.30f));

        // The mode button's current drawable is tinted in place after mutate() and set back on the
        // button.
        Drawable d = mode.getDrawable();
        UIUtil.tintDrawable(d.mutate(), ColorUtils.setAlphaComponent(textColor, 76));
        mode.setImageDrawable(d);
    }

    public static void tintText(TextView target, LoginRegistrationDataModel data) {
        target.setTextColor(AssetManager.getTextColor(target.getContext()));
    }

    /**
     * setAlphaComponent replaces the colour's alpha with 114 (about 45% opacity), whatever alpha
     * the theme colour had.
     */
    public static void tintButtonText(Button button, LoginRegistrationDataModel data) {
        int color = AssetManager.getTextColor(button.getContext());
        color = ColorUtils.setAlphaComponent(color, 114);
        button.setTextColor(color);
    }

    /**
     * Uses the same palette as styleIdentifierField: the container at alpha 51, the password icon
     * and hint at 127, the divider at 30%, and the layout's end icon at 76.
     */
    public static void stylePasswordField(
            EditText target,
            LinearLayout container,
            TextInputLayout inputLay,
            LinearLayout divider
    ) {
        int textColor = AssetManager.getTextColor(target.getContext());
        int backgroundColor = textColor;
        int alpha = 51;
        Drawable background = ContextCompat.getDrawable(container.getContext(),
                R.drawable.transparent_button);
        UIUtil.tintDrawable(background.mutate(), ColorUtils.setAlphaComponent(backgroundColor, alpha));
        container.setBackground(background);

        alpha = 127;
        Drawable d = ContextCompat.getDrawable(container.getContext(), R.drawable.login_password_editor);
        UIUtil.tintDrawable(d, ColorUtils.setAlphaComponent(textColor, alpha));

        target.setTextColor(AssetManager.getTextColor(target.getContext()));
        // The relative variant places the icon at the start edge, which is the right side in
        // right-to-left layouts.
        target.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);

        int hint = 127;
        target.setHintTextColor(ColorUtils.setAlphaComponent(textColor, hint));
        inputLay.setEndIconTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(textColor, 76)));
        divider.setBackgroundColor(UtilColor.adjustAlpha(textColor, 0.30f));
    }


    /**
     * Uses GONE rather than INVISIBLE, so a hidden checkbox takes no layout space. The box tint
     * list is built from the primary colour, with grey as the second colour.
     */
    public static void styleCheckBox(AppCompatCheckBox target, boolean visible) {
        if (visible) {
            target.setVisibility(View.VISIBLE);
            int textColor = AssetManager.getTextColor(target.getContext());
            target.setTextColor(textColor);
            int buttonColor = AssetManager.getPrimaryColor(target.getContext());
            target.setButtonTintList(
                    UtilColor.createTintList(buttonColor, Color.GRAY));
        } else {
            target.setVisibility(View.GONE);
        }
    }

    public static void bindTermsText(TextView target, String value, boolean enableLinks) {
        // In the China region, text and tap handler are set only when enableLinks is true;
        // otherwise the view keeps its current text.
        if (Util.isChinaRegion()) {
            if (enableLinks) {
                target.setText(value);
                target.setOnClickListener(LoginRegistrationDataModel::onPolicyClick);
            }
        } else if (StringUtils.isNoneBlank(value)) {
            // Elsewhere non-blank text is trimmed, has its URLs decorated with the initTextBlob
            // tag, and is shown as HTML with links in the text colour. Blank text sets nothing
            // here.
            Util.setHtmlText(target, UrlUtil.decorateUrls(value.trim(), "initTextBlob"));
            int color = AssetManager.getTextColor(target.getContext());
            target.setLinkTextColor(color);
        }
        // The text colour is applied on every path, including those that set no text.
        int color = AssetManager.getTextColor(target.getContext());
        target.setTextColor(color);
    }

    public static void onPolicyClick(View view) {
        EventBus.getDefault().post(new CallChinaPolicyDialogEvent());
    }

    /**
     * Enabling shows a white arrow and a primary-colour background, then runs a 500 ms
     * decelerating fade to full opacity; it also hides the skip button and hides a visible footer.
     * Disabling does the reverse at once, without animation. The footer only moves between VISIBLE
     * and INVISIBLE, so a GONE footer is never shown here.
     */
    public static void updateSubmitButton(Button button, boolean enable, Button skipButton, TextView footer) {
        int color = AssetManager.getTextColor(button.getContext());
        skipButton.setTextColor(color);

        if (enable) {
            Drawable d = ContextCompat.getDrawable(button.getContext(), R.drawable.arrow_right);
            UIUtil.tintDrawable(d.mutate(), Color.WHITE);
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
            color = AssetManager.getPrimaryColor(button.getContext());
            button.setTextColor(Color.WHITE);
            button.setBackground(UIUtil.createButtonBackground(color));

            button.animate()
                    .alpha(1f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Visibility is set when the fade starts, so the button fades in from
                            // whatever alpha it had.
                            button.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The button becomes clickable only at the end of the fade, so it
                            // cannot be tapped mid-animation.
                            button.setAlpha(1f);
                            button.setClickable(true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .setInterpolator(new DecelerateInterpolator());

            // INVISIBLE keeps the skip button's space, so the layout does not shift when the
            // submit button appears.
            skipButton.setVisibility(View.INVISIBLE);
            if (footer.getVisibility() == View.VISIBLE) {
                footer.setVisibility(View.INVISIBLE);
            }
        } else {
            skipButton.setVisibility(View.VISIBLE);
            if (footer.getVisibility() == View.INVISIBLE) {
                footer.setVisibility(View.VISIBLE);
            }
            button.setVisibility(View.INVISIBLE);
            button.setClickable(false);
        }
    }

    public static void setImeAction(EditText edit, boolean enabled) {
        // The keyboard action becomes Done when enabled and Next otherwise.
        edit.setImeOptions((enabled) ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
        try {
            // restartInput makes an already open keyboard pick up the new option. Any exception
            // while finding the activity or the service is logged, and the option stays set on the
            // field.
            InputMethodManager imm = (InputMethodManager)Util.getActivity(edit).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.restartInput(edit);
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Example: with errorMessage null, termsInput set and termsHidden false, the result is false;
     * after setTermsHidden(true) it is true. Any non-blank error gives false regardless of the
     * terms state.
     */
    public boolean isValid() {
        return StringUtils.isBlank(getErrorMessage()) && (getTermsInput() == null || isTermsHidden());
    }

    /**
     * Shares displaySigninButton with setKeyboardVisible, so that binding refreshes when either
     * value changes.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        notifyPropertyChanged(BR.displaySigninButton);
    }

    public boolean isBusy() {
        return this.busy;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(BR.errorText);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ApiButtonModel getPrimaryButton() {
        return primaryButton;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public ApiButtonModel getSecondaryButton() {
        return secondaryButton;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public ApiButtonModel getTertiaryButton() {
        return tertiaryButton;
    }

    public String getTertiaryButtonText() {
        return tertiaryButtonText;
    }

    public AuthenticationFlowResponse.Input getIdentifierInput() {
        return identifierInput;
    }

    public AuthenticationFlowResponse.Input getPasswordInput() {
        return passwordInput;
    }

    public AuthenticationFlowResponse.Input getTermsInput() {
        return termsInput;
    }

    public String getRequirementsText() {
        return requirementsText;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStage() {
        return stage;
    }

    public String getFooter() {
        return footer;
    }

    public String getAccountHint() {
        return accountHint;
    }

    /**
     * Button objects are stored without notification; only the text setters below notify, under
     * button1Text to button3Text.
     */
    public void setPrimaryButton(ApiButtonModel primaryButton) {
        this.primaryButton = primaryButton;
    }

    public void setPrimaryButtonText(String text) {
        this.primaryButtonText = text;
        notifyPropertyChanged(BR.button1Text);
    }

    public void setSecondaryButton(ApiButtonModel secondaryButton) {
        this.secondaryButton = secondaryButton;
    }

    public void setSecondaryButtonText(String text) {
        this.secondaryButtonText = text;
        notifyPropertyChanged(BR.button2Text);
    }

    public void setTertiaryButton(ApiButtonModel tertiaryButton) {
        this.tertiaryButton = tertiaryButton;
    }

    public void setTertiaryButtonText(String text) {
        this.tertiaryButtonText = text;
        notifyPropertyChanged(BR.button3Text);
    }

    public void setIdentifierInput(AuthenticationFlowResponse.Input identifierInput) {
        this.identifierInput = identifierInput;
    }

    public void setPasswordInput(AuthenticationFlowResponse.Input passwordInput) {
        this.passwordInput = passwordInput;
    }

    public void setTermsInput(AuthenticationFlowResponse.Input termsInput) {
        this.termsInput = termsInput;
    }

    public void setRequirementsText(String requirementsText) {
        this.requirementsText = requirementsText;
    }

    /**
     * Also notifies authButtonEnable, which setTermsHidden notifies too, so that bound values refresh
     * when either changes.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(BR.passwordText);
        notifyPropertyChanged(BR.authButtonEnable);
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setTermsHidden(boolean termsHidden) {
        this.termsHidden = termsHidden;
        notifyPropertyChanged(BR.termsAndConditionsAccepted);
        notifyPropertyChanged(BR.authButtonEnable);
    }

    public boolean isTermsHidden() {
        return this.termsHidden;
    }

    public void setFooter(String footer) {
        this.footer = footer;
        notifyPropertyChanged(BR.textBlob);
    }

    /**
     * Notified as userNameText.
     */
    public void setAccountHint(String accountHint) {
        this.accountHint = accountHint;
        notifyPropertyChanged(BR.userNameText);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The identifier field holds the account the user signs in with, so its text is the email.
     */
    public String getEmail() {
        return accountHint;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The field already shows what the user typed; only a value set from code is shown again.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setKeyboardVisible(boolean keyboardVisible) {
        this.keyboardVisible = keyboardVisible;
        notifyPropertyChanged(BR.displaySigninButton);
    }

    public boolean isPolicyAgreed() {
        return policyAgreed;
    }

    /**
     * Shares termsAndConditionsAccepted with setTermsHidden. isValid does not read this flag.
     */
    public void setPolicyAgreed(boolean policyAgreed) {
        this.policyAgreed = policyAgreed;
        notifyPropertyChanged(BR.termsAndConditionsAccepted);
    }

    /**
     * Shares textBlob with setFooter, so the policy label and the footer refresh the same binding.
     */
    public void setPolicyLabel(String policyLabel) {
        this.policyLabel = policyLabel;
        notifyPropertyChanged(BR.textBlob);
    }

}
