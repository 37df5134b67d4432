/*
 * Holds the bindable data for an SSO registration block: the input, the action button, an
 * endpoint, a text blob, a label and a visibility flag. Its static helpers color a button and
 * render the text blob. In China builds, tapping the blob posts a CallChinaPolicyDialogEvent,
 * which a resumed subscriber such as LoginNotificationFragment answers by opening the privacy
 * policy dialog.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.CallChinaPolicyDialogEvent;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.ui.UIUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class SSORegistrationDataModel extends BaseObservable {

    public AuthenticationFlowResponse.Input input;
    public ApiButtonModel button;

    public String endpoint;
    public String blobText;

    public String label;

    public boolean visible;

    /**
     * Text color comes from AssetManager's primary color, and the background is built from its
     * button color.
     */
    public static void styleButton(Button button, SSORegistrationDataModel ssoRegistrationDataModel) {
        button.setTextColor(AssetManager.getPrimaryColor(button.getContext()));
        button.setBackground(UIUtil.createButtonBackground(AssetManager.getButtonColor(button.getContext())));
    }

    /**
     * China builds show the text as plain text and open the policy dialog on tap, even when the
     * text is empty. Other builds linkify the trimmed text, and only when StringUtils.isNotBlank accepts
     * it.
     */
    public static void bindTextBlob(final TextView textView, String blobText) {
        if (Util.isChinaBuild()) {
            textView.setText(blobText);
            textView.setOnClickListener(view -> onPolicyClicked(view));
        } else if (StringUtils.isNotBlank(blobText)) {
            // The blob is trimmed before it is linkified, so surrounding whitespace is not shown.
            // Blank text leaves the TextView unchanged.
            Util.setLinkedText(textView, UrlUtil.linkify(blobText.trim(), "initSSOTextBlob"));
            textView.setTextColor(AssetManager.getPrimaryColor(textView.getContext()));
            textView.setLinkTextColor(AssetManager.getPrimaryColor(textView.getContext()));
        }
    }

    /**
     * Whichever subscriber is registered for CallChinaPolicyDialogEvent at that moment handles it.
     */
    public static void onPolicyClicked(View view) {
        EventBus.getDefault().post(new CallChinaPolicyDialogEvent());
    }

    public ApiButtonModel getButton() {
        return button;
    }

    public String getBlobText() {
        return blobText;
    }

    public AuthenticationFlowResponse.Input getInput() {
        return input;
    }

    public String getLabel() {
        return label;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The button, input and endpoint setters send no change notification, unlike the text and
     * visibility setters.
     */
    public void setButton(ApiButtonModel button) {
        this.button = button;
    }

    public void setBlobText(String blobText) {
        this.blobText = blobText;
        notifyPropertyChanged(BR.button1Text);
    }

    public void setInput(AuthenticationFlowResponse.Input input) {
        this.input = input;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setVisible(boolean isVisible) {
        this.visible = isVisible;
        notifyPropertyChanged(BR.termsAndConditionsAccepted);
    }

    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.textBlob);
    }

}
