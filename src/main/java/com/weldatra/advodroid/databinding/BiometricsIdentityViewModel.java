/*
 * Abstract binding for a biometrics identity layout. It exposes an avatar, a fingerprint icon, a
 * title text, a guideline and their constraint layout container, plus a field for the identity
 * model. The views are fixed at construction, and each concrete subclass must implement bindModel
 * to receive a BiometricsIdentityModel.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.BiometricsIdentityModel;

public abstract class BiometricsIdentityViewModel extends ViewDataBinding {
    public final ImageView avatar;
    public final ConstraintLayout container;
    public final ImageView fingerprintIcon;
    public final Guideline guideline;
    public final TextView titleText;
    public BiometricsIdentityModel mModel;
    public BiometricsIdentityViewModel(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, ConstraintLayout container, ImageView fingerprintIcon, Guideline guideline, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.fingerprintIcon = fingerprintIcon;
        this.guideline = guideline;
        this.titleText = titleText;
    }
    public abstract void bindModel(BiometricsIdentityModel Model);
}
