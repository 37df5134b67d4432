/*
 * Holds one pill tab's bindable state: its text, active and selected flags, position index and
 * source pill. postNavigation posts that state as a PillNavigationEvent when called.
 * stylePillButton colors a pill button and its arrow view from AssetManager's primary color.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.events.PillNavigationEvent;
import com.weldatra.advodroid.util.ui.UtilColor;

import org.greenrobot.eventbus.EventBus;

public class PillDataModel extends BaseObservable {

    public String text;
    public boolean active;
    public boolean selected;
    /**
     * Set by addPills to the pill's position, starting at 0.
     */
    public int index;

    public AuthenticationFlowResponse.Pill pill;

    public String getText() {
        return text;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.buttonText);
    }

    public void setActive(boolean active) {
        this.active = active;
        notifyPropertyChanged(BR.dividerInVisibile);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.isSelected);
    }

    public void setPill(AuthenticationFlowResponse.Pill pill) {
        this.pill = pill;
    }

    /**
     * An active pill gets the primary color with alpha adjusted by factor 0.15, and an inactive
     * one a transparent background. The arrow always gets the primary color at alpha (int)(0.3f *
     * 255) = 76.
     */
    public static void stylePillButton(Button pillButton, boolean isActive, View arrowView) {
        int primary = AssetManager.getPrimaryColor(pillButton.getContext());
        pillButton.setTextColor(primary);
        if (isActive) {
            pillButton.setBackgroundColor(UtilColor.adjustAlpha(primary, 0.15f));
        } else {
            pillButton.setBackgroundColor(Color.TRANSPARENT);
        }
        int transparentPrimary = ColorUtils.setAlphaComponent(AssetManager.getPrimaryColor(pillButton.getContext()), (int) (0.3f * 255.0f));
        arrowView.setBackgroundColor(transparentPrimary);
    }

    /**
     * Reads the passed model rather than this one, so the event carries whichever pill is given.
     */
    public void postNavigation(PillDataModel pillDataModel) {
        EventBus.getDefault().post(new PillNavigationEvent(pillDataModel.pill, pillDataModel.index, pillDataModel.selected));
    }

}
