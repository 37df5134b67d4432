/*
 * Abstract binding for a publish-settings bottom sheet. It stores typed references to a title, a
 * subtitle, four labels, three switches, a divider and their container. It also holds a
 * SubmissionPublishSettingsViewModel, whose setter the subclass implements. The constructor only
 * assigns the views it is given.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsViewModel;

public abstract class SubmitPreferencesBottomSheetBinding extends ViewDataBinding {

    public final android.widget.TextView firstLabel;
    public final android.widget.Switch firstSwitch;
    public final View divider;
    public final android.widget.TextView fourthLabel;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView secondLabel;
    public final android.widget.Switch secondSwitch;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView thirdLabel;
    public final android.widget.Switch thirdSwitch;
    public final android.widget.TextView titleView;
    /**
     * The constructor leaves this null; it is meant to be filled through setSettingsViewModel.
     */
    public SubmissionPublishSettingsViewModel mSettingsViewModel;
    public abstract void setSettingsViewModel(SubmissionPublishSettingsViewModel SettingsViewModel);
    /**
     * The parameter order differs from the field order: container is the second parameter and
     * firstSwitch the fourth, so callers must follow the parameter list, not the field list.
     */
    public SubmitPreferencesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstLabel, ConstraintLayout container, TextView secondLabel, Switch firstSwitch
        , View divider, TextView thirdLabel, TextView fourthLabel, TextView subtitleView
        , Switch secondSwitch, TextView titleView, Switch thirdSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.firstSwitch = firstSwitch;
        this.divider = divider;
        this.fourthLabel = fourthLabel;
        this.container = container;
        this.secondLabel = secondLabel;
        this.secondSwitch = secondSwitch;
        this.subtitleView = subtitleView;
        this.thirdLabel = thirdLabel;
        this.thirdSwitch = thirdSwitch;
        this.titleView = titleView;
    }
}
