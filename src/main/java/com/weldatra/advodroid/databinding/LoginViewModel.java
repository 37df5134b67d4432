/*
 * Abstract binding for a login layout that holds ten views (a button, a logo, a multi-state view,
 * text views and several containers) plus one LoginViewDataModel variable. The constructor only
 * stores the views, and a concrete subclass implements setViewDataModel to bind them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

public abstract class LoginViewModel extends ViewDataBinding {
    public final Button primaryButton;
    public final ImageView logoImage;
    public final SCMultiStateView multiStateView;
    public final LinearLayout contentLayout;
    public final FrameLayout overlayLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout pillsContainer;
    public final LinearLayout bottomBar;
    public LoginViewDataModel mViewDataModel;
    public LoginViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, ImageView logoImage, SCMultiStateView multiStateView
        , LinearLayout contentLayout, FrameLayout overlayLayout, LinearLayout footerLayout
        , TextView titleText, TextView subtitleText, LinearLayout pillsContainer, LinearLayout bottomBar) {
        // The local field count is passed through, so each subclass decides how many observables
        // it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.logoImage = logoImage;
        this.multiStateView = multiStateView;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pillsContainer = pillsContainer;
        this.bottomBar = bottomBar;
    }
    public abstract void setViewDataModel(LoginViewDataModel viewDataModel);
    /**
     * Returns the field directly, so the result is null until a setter or other code assigns
     * mViewDataModel.
     */
    public LoginViewDataModel getViewDataModel() {
        return mViewDataModel;
    }
}
