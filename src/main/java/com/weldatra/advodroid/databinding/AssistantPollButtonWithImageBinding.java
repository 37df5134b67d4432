/*
 * Declares the view references and the item and handler variables for a poll option row with an
 * image, a result bar and icons. The constructor hands the binding component, the root and the
 * observable slot count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

public abstract class AssistantPollButtonWithImageBinding extends ViewDataBinding {

    public final ProgressBar resultProgress;

    public final TextView optionText;

    public final AppCompatImageView optionImage;

    public final AppCompatImageView checkedIcon;

    public final ConstraintLayout container;

    public final AppCompatImageView resultIcon;

    // variables

    public AssistantUserActionsHandler actionsHandler;
    /**
     * Plain public fields; nothing in this class reacts when they are assigned.
     */
    public ButtonItemModel buttonItem;

    /**
     * The parameter order (container first) differs from the field order, so callers must pass the
     * views in this order; each view is stored as given.
     */
    public AssistantPollButtonWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , TextView optionText
            , AppCompatImageView optionImage
            , ProgressBar resultProgress
            , AppCompatImageView checkedIcon
            , AppCompatImageView resultIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.resultProgress = resultProgress;

        this.optionText = optionText;

        this.optionImage = optionImage;

        this.checkedIcon = checkedIcon;

        this.container = container;

        this.resultIcon = resultIcon;

    }
}
