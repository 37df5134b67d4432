/*
 * Declares the view references and two bindable variables, a PermissionDialogDataModel and a
 * PermissionDialogClickHandler, for a permission dialog layout. The constructor only stores views
 * already located by a subclass. The abstract setters leave change tracking and view updates to
 * that subclass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;

public abstract class PermissionDialogViewModel extends ViewDataBinding {
    /**
     * Current dialog content; the subclass registers it for observation in setModel.
     */
    public PermissionDialogDataModel mModel;
    /**
     * Receives close and primary button clicks; the subclass reads it when a click happens rather
     * than binding it to a view.
     */
    public PermissionDialogClickHandler mClickHandler;
    public final ImageButton closeButton;
    public final Guideline constraintDivider70;
    public final Guideline constraintLeft;
    public final Guideline constraintRight;
    public final TextView description;
    public final Button primaryButton;
    public final ConstraintLayout rootView;
    public final TextView title;
    public final ImageView topIcon;

    /**
     * Views arrive already cast in this parameter order; _localFieldCount is the number of
     * observable slots the subclass may register.
     */
    public PermissionDialogViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton closeButton, Guideline constraintDivider70, Guideline constraintLeft,
        Guideline constraintRight, TextView description, Button primaryButton,
        ConstraintLayout rootView, TextView title, ImageView topIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.constraintDivider70 = constraintDivider70;
        this.constraintLeft = constraintLeft;
        this.constraintRight = constraintRight;
        this.description = description;
        this.primaryButton = primaryButton;
        this.rootView = rootView;
        this.title = title;
        this.topIcon = topIcon;
    }

    public abstract void setClickHandler(PermissionDialogClickHandler clickHandler);

    public abstract void setModel(PermissionDialogDataModel model);

}
