/*
 * Declares the view references and the two variables, buttonItem and actionsHandler, for a poll
 * option row; the constructor passes the binding component, the root and the observable slot count
 * to ViewDataBinding, then stores each view in a final field.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

/**
 * Abstract; AssistantPollButtonBindingImpl supplies executeBindings and the setters that mark
 * dirty bits.
 */
public abstract class AssistantPollButtonBinding extends ViewDataBinding {

    public final ProgressBar resultProgress;

    public final ImageView selectedIcon;

    public final TextView questionTextView;

    public final AppCompatRadioButton radioButton;

    public final Guideline resultGuideline;

    public final TextView percentText;

    // variables

    public ButtonItemModel buttonItem;
    public AssistantUserActionsHandler actionsHandler;

    public AssistantPollButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar resultProgress
            , ImageView selectedIcon
            , TextView questionTextView
            , AppCompatRadioButton radioButton
            , Guideline resultGuideline
            , TextView percentText
    ) {
        // _localFieldCount sizes the observable registration slots; AssistantPollButtonBindingImpl
        // passes 4.
        super(_bindingComponent, _root, _localFieldCount);

        this.resultProgress = resultProgress;

        this.selectedIcon = selectedIcon;

        this.questionTextView = questionTextView;

        this.radioButton = radioButton;

        this.resultGuideline = resultGuideline;

        this.percentText = percentText;

    }
}
