/*
 * Observable view state for an authentication notification step, plus static helpers that style
 * views with theme colours from AssetManager. The initializer writes many values straight into the
 * public fields. Setters that layouts observe call notifyPropertyChanged with a BR id whose name
 * often differs from the field; for example, footer notifies textBlob. setShowTerms also drives
 * busy, so calls on the two must be ordered with that in mind. Taps on policy text go out as an
 * EventBus event rather than being handled here.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse.Input;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.UrlUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class LoginNotificationDataModel extends BaseObservable {

    public String title; // flow.header
    public String subtitle;
    public String description; // flow.description
    public String extraText;
    public String footer; // flow.footer
    public String helpText;
    public String detailText;
    public String primaryButtonText; // buttonText of the first flow button
    public String secondaryButtonText; // buttonText of the second flow button
    public String prefilledValue;

    /**
     * In the shown code this is changed through setShowTerms, which copies the same value into
     * busy.
     */
    public boolean showTerms;

    /**
     * True only when the single input's hidden flag is Boolean.TRUE.
     */
    public boolean inputHidden;
    public boolean passwordStage;

    public ApiButtonModel primaryButton;
    public ApiButtonModel secondaryButton;
    public Input primaryInput;
    public Input secondaryInput;
    public Input termsInput;
    /**
     * A blank value makes applyBackgroundImage fall back to the app state's secondary identifier.
     */
    public String backgroundKey;
    public boolean busy;

    public static void applyBackgroundImage(View target, LoginNotificationDataModel data) {

        // Example: with backgroundKey null or "   ", the key is
        // StateManager.getAppStateSecondaryIdentifier(); any non-blank key is used as it is.
        String key = StringUtils.isBlank(data.backgroundKey) ? StateManager.getAppStateSecondaryIdentifier() : data.backgroundKey;
        Drawable background = AssetManager.getBackgroundDrawable(target.getContext(), key);
        if (background != null) {
            target.setBackground(background);
        } else {
            // With no drawable for the key, the view turns transparent, replacing any background
            // it had.
            target.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * hasText is a boxed Boolean, so null throws NullPointerException when unboxed. False greys
     * the text while the fill stays the primary colour.
     */
    public static void styleButton(Button button, Boolean hasText) {

        // fill with Same color
        button.setBackgroundColor(AssetManager.getPrimaryColor(button.getContext()));

        if (hasText) {
            int textColor = AssetManager.getTextColor(button.getContext());

            button.setTextColor(textColor);
        } else {
            button.setTextColor(Color.GRAY);
        }
    }

    public static void tintButtonText(Button button, LoginNotificationDataModel data) {
        int color = AssetManager.getPrimaryColor(button.getContext());

        button.setTextColor(color);
    }

    public static void tintBackground(View target, LoginNotificationDataModel data) {
        int color = AssetManager.getPrimaryColor(target.getContext());

        target.setBackgroundColor(color);
    }

    public static void bindPolicyText(TextView target, String value) {
        // In the China region the raw text is set, even when blank, and a tap anywhere on the view
        // opens the policy dialog.
        if (Util.isChinaRegion()) {
            target.setText(value);
            target.setOnClickListener(LoginNotificationDataModel::onPolicyClick);
        } else if (StringUtils.isNoneBlank(value)) {
            Util.setHtmlText(target, UrlUtil.decorateUrls(value.trim(), "initTextBlob"));
            target.setTextColor(ContextCompat.getColor(target.getContext(), R.color.grey));
            target.setLinkTextColor(ContextCompat.getColor(target.getContext(), R.color.grey));
        }
    }

    /**
     * Posts on the default EventBus; showing the dialog is left to its subscribers.
     */
    public static void onPolicyClick(View view) {
        EventBus.getDefault().post(new CallChinaPolicyDialogEvent());
    }

    public String getPrefilledValue() {
        return this.prefilledValue;
    }

    public String getHelpText() {
        return this.helpText;
    }

    public ApiButtonModel getPrimaryButton() {
        return primaryButton;
    }

    public String getFooter() {
        return footer;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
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

    public String getDetailText() {
        return detailText;
    }

    /**
     * The BR ids passed to notifyPropertyChanged are binding field ids. They must match the ids
     * generated for the bound layouts.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
        notifyPropertyChanged(BR.buttonEnable);
    }

    public boolean isBusy() {
        return this.busy;
    }

    /**
     * The subtitle is announced under the errorText id, so layouts bound to errorText refresh when
     * it changes.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(BR.errorText);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setTermsInput(Input termsInput) {
        this.termsInput = termsInput;
    }

    public Input getTermsInput() {
        return this.termsInput;
    }

    /**
     * Sends no notification, so a bound view picks up the value only on its next full binding
     * pass.
     */
    public void setPrefilledValue(String prefilledValue) {
        this.prefilledValue = prefilledValue;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    public void setBackgroundKey(String screenId) {
        this.backgroundKey = screenId;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * Also calls setBusy(show), so busy always ends equal to show. A different busy value must be
     * set after this call.
     */
    public void setShowTerms(boolean show) {
        this.showTerms = show;
        notifyPropertyChanged(BR.termsAndConditionsAccepted);
        setBusy(show);
    }

    public boolean isShowTerms() {
        return this.showTerms;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
        notifyPropertyChanged(BR.helpText);
    }

    /**
     * Notified as textBlob, the id the footer text is bound under.
     */
    public void setFooter(String footer) {
        this.footer = footer;
        notifyPropertyChanged(BR.textBlob);
    }
}
