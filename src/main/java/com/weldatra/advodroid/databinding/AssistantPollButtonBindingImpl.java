/*
 * Binds one poll option row to a ButtonItemModel and an AssistantUserActionsHandler, showing it as
 * a checkable label, a radio button or a result bar depending on the item's type. Setters and
 * change callbacks only OR bits into dirtyFlags under the instance lock; executeBindings takes a
 * snapshot, clears it and updates just the views whose masks match. The item, its selected flag,
 * pollResult and selectionOptions are registered as observables in slots 2, 0, 1 and 3. Each of
 * pollResult's property ids maps to its own bit, so a percent, question-text or selected change
 * refreshes only its own views. Clicks on the row container and on the radio button both report
 * the current item to onPollOptionSelected.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.assistantredux.models.SelectionOptions;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.CheckedTextViewBindingAdapter;
import com.weldatra.advodroid.util.BindingAdapters;

/**
 * Both click wrappers built in the constructor call back into _internalCallbackOnClick, told apart
 * by source id.
 */
public class AssistantPollButtonBindingImpl extends AssistantPollButtonBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // result_guideline has an id but no bound expression, so mapBindings places it at index 9
        // of the 10-slot array, and its tag is not reset.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_guideline, 9);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final AppCompatCheckedTextView checkedTextView;
    @NonNull
    public final Group resultGroup;
    // listeners
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    // 0x4 = button item, 0x10 = actions handler, 0x100 = everything
    public long dirtyFlags = -1L;

    public AssistantPollButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into the 10-element array that the next constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AssistantPollButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 of onFieldChange; the casts
        // follow the parameter order of AssistantPollButtonBinding, not the index order.
        super(bindingComponent, root, 4
                , (ProgressBar) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (AppCompatRadioButton) bindings[2]
                , (Guideline) bindings[9]
                , (TextView) bindings[7]
        );
        // The container, the row, the checked label and the result group are kept here rather than
        // in the base class; each bound view's tag is cleared once it has been mapped.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.checkedTextView = (AppCompatCheckedTextView) bindings[3];
        this.checkedTextView.setTag(null);
        this.resultGroup = (Group) bindings[8];
        this.resultGroup.setTag(null);
        this.resultProgress.setTag(null);
        this.selectedIcon.setTag(null);
        this.questionTextView.setTag(null);
        this.radioButton.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        // Source id 1 belongs to mCallback8 (the row container) and id 2 to mCallback7 (the radio
        // button), as assigned in executeBindings.
        mCallback8 = new OnClickListener(this, 1);
        // Forces a full first pass so that the click listeners and all views get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask below, so this one bit refreshes every view and reattaches
            // both click listeners.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 40 selects the item and id 1 the handler; any other id returns false.
        if (40 == variableId) {
            setButtonItem((ButtonItemModel) variable);
        } else if (1 == variableId) {
            setActionsHandler((AssistantUserActionsHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setButtonItem(@Nullable ButtonItemModel ButtonItem) {
        // Unlike the handler, the item is observable itself: registering it in slot 2 means a
        // whole-item change (fieldId 0) sets 0x4 and re-reads the label and type; passing null
        // drops the registration.
        updateRegistration(2, ButtonItem);
        this.buttonItem = ButtonItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setActionsHandler(@Nullable AssistantUserActionsHandler ActionsHandler) {
        // Bit 0x10 appears in no mask of executeBindings, so a new handler changes no view; both
        // click callbacks read actionsHandler when the click happens.
        this.actionsHandler = ActionsHandler;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeButtonItemPollResult((com.weldatra.advodroid.api.model.assistant.AssistantPollResult) object, fieldId);
            case 2:
                return onChangeButtonItem((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) object, fieldId);
            case 3:
                return onChangeButtonItemSelectionOptions((com.weldatra.advodroid.assistantredux.models.SelectionOptions) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeButtonItemSelected(androidx.databinding.ObservableBoolean ButtonItemSelected, int fieldId) {
        // Slot 0 is the item's selected flag; bit 0x1 re-runs mask 0x105, which sets the label
        // color, the checked label and the radio state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeButtonItemPollResult(com.weldatra.advodroid.api.model.assistant.AssistantPollResult ButtonItemPollResult, int fieldId) {
        // Each pollResult property id gets its own bit: 106 sets 0x20, read only by mask 0x126
        // (progress and percent text); 122 sets 0x40 for mask 0x146 (question text); 131 sets 0x80
        // for mask 0x186 (selected icon); fieldId 0 sets 0x2, which all three masks contain.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonItem(com.weldatra.advodroid.assistantredux.models.ButtonItemModel ButtonItem, int fieldId) {
        // A whole-item change sets 0x4, which every value mask contains, so every view derived
        // from the item refreshes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonItemSelectionOptions(com.weldatra.advodroid.assistantredux.models.SelectionOptions ButtonItemSelectionOptions, int fieldId) {
        // Bit 0x8 refreshes only the radio button's selector background, through mask 0x10c.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Reads and resets the flags under the lock; bits that arrive during the pass wait for
            // the next one.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Reads the item once so that the whole pass uses a single instance.
        ButtonItemModel localButtonItem = buttonItem;
        boolean localButtonItemSelectedGet;
        int labelTextColor;
        String buttonItemLabel;
        int radioVisibility;
        int resultVisibility;
        String buttonItemPollResultGetPercentResult;
        boolean buttonItemPollResultGetSelected;
        boolean animateProgress;
        boolean radioChecked;
        int optionVisibility;
        String buttonItemPollResultGetQuestionText;
        boolean buttonItemSelectionOptionsIsMultiSelection;
        // 0x1ef contains every input bit except the handler's 0x10.
        if ((0x1efL & localDirtyFlags) != 0L) {
            if ((localDirtyFlags & 0x105L) != 0L) {
                ObservableBoolean localButtonItemSelected = localButtonItem != null ? localButtonItem.selected : null;
                updateRegistration(0, localButtonItemSelected);
                // A null item or a null selected field counts as unselected.
                localButtonItemSelectedGet = localButtonItemSelected != null ? localButtonItemSelected.get() : false;
                if ((localDirtyFlags & 0x105L) != 0L) {
                    localDirtyFlags |= localButtonItemSelectedGet ? 0x1400L : 0xa00L;
                }
                // A selected row draws its label in white, an unselected one in black.
                labelTextColor = getColorFromResource(this.checkedTextView,
                        localButtonItemSelectedGet ? R.color.white : R.color.black);
                radioChecked = localButtonItemSelectedGet;
            } else {
                labelTextColor = 0;
                radioChecked = false;
                localButtonItemSelectedGet = false;
            }
            if ((localDirtyFlags & 0x104L) != 0L) {
                AssistantTypesRedux.ButtonsTypeEnum localType;
                if (localButtonItem != null) {
                    buttonItemLabel = localButtonItem.label;
                    localType = localButtonItem.type;
                } else {
                    localType = null;
                    buttonItemLabel = null;
                }
                // The type decides which controls show, using 0 for View.VISIBLE and 8 for
                // View.GONE. Example: RESULT shows resultGroup and hides the row and the radio;
                // RADIO shows the row and the radio; a null item gives a null type, so only the
                // row shows.
                boolean typeIsRadio = localType == AssistantTypesRedux.ButtonsTypeEnum.RADIO;
                boolean typeIsResult = localType == AssistantTypesRedux.ButtonsTypeEnum.RESULT;
                boolean typeIsNotResult = localType != AssistantTypesRedux.ButtonsTypeEnum.RESULT;
                if ((localDirtyFlags & 0x104L) != 0L) {
                    localDirtyFlags |= typeIsRadio ? 0x40000L : 0x20000L;
                }
                if ((localDirtyFlags & 0x104L) != 0L) {
                    localDirtyFlags |= typeIsResult ? 0x10000L : 0x8000L;
                }
                if ((localDirtyFlags & 0x104L) != 0L) {
                    localDirtyFlags |= typeIsNotResult ? 0x4000L : 0x2000L;
                }
                radioVisibility = typeIsRadio ? 0 : 8;
                resultVisibility = typeIsResult ? 0 : 8;
                optionVisibility = typeIsNotResult ? 0 : 8;
            } else {
                buttonItemLabel = null;
                radioVisibility = 0;
                optionVisibility = 0;
                resultVisibility = 0;
            }
            if ((localDirtyFlags & 0x1e6L) != 0L) {
                // Slot 1 follows the current pollResult; each getter runs only when its own mask
                // is dirty and the result is non-null, otherwise the text is null and selected is
                // false.
                AssistantPollResult localButtonItemPollResult = localButtonItem != null ? localButtonItem.pollResult : null;
                updateRegistration(1, localButtonItemPollResult);
                if ((localDirtyFlags & 0x126L) != 0L && localButtonItemPollResult != null) {
                    buttonItemPollResultGetPercentResult = localButtonItemPollResult.getPercentResult();
                } else {
                    buttonItemPollResultGetPercentResult = null;
                }
                if ((localDirtyFlags & 0x186L) != 0L && localButtonItemPollResult != null) {
                    buttonItemPollResultGetSelected = localButtonItemPollResult.getSelected();
                } else {
                    buttonItemPollResultGetSelected = false;
                }
                if ((localDirtyFlags & 0x146L) != 0L && localButtonItemPollResult != null) {
                    buttonItemPollResultGetQuestionText = localButtonItemPollResult.getQuestionText();
                } else {
                    buttonItemPollResultGetQuestionText = null;
                }
            } else {
                buttonItemPollResultGetQuestionText = null;
                buttonItemPollResultGetPercentResult = null;
                buttonItemPollResultGetSelected = false;
            }
            if ((localDirtyFlags & 0x10cL) != 0L) {
                SelectionOptions localButtonItemSelectionOptions = localButtonItem != null ? localButtonItem.selectionOptions : null;
                updateRegistration(3, localButtonItemSelectionOptions);
                buttonItemSelectionOptionsIsMultiSelection = localButtonItemSelectionOptions != null
                        ? localButtonItemSelectionOptions.isMultiSelection() : false;
            } else {
                buttonItemSelectionOptionsIsMultiSelection = false;
            }
            if ((localDirtyFlags & 0x126L) != 0L && localButtonItem != null) {
                // resultsVisible is a plain field, read only together with the percent group (mask
                // 0x126), and passed as the third argument of setPollProgress.
                animateProgress = localButtonItem.resultsVisible;
            } else {
                animateProgress = false;
            }
        } else {
            buttonItemPollResultGetQuestionText = null;
            buttonItemPollResultGetPercentResult = null;
            buttonItemLabel = null;
            radioChecked = false;
            animateProgress = false;
            buttonItemPollResultGetSelected = false;
            labelTextColor = 0;
            optionVisibility = 0;
            localButtonItemSelectedGet = false;
            buttonItemSelectionOptionsIsMultiSelection = false;
            radioVisibility = 0;
            resultVisibility = 0;
        }
        if ((localDirtyFlags & 0x100L) != 0L) {
            // Listeners are set only on a full pass and stay the same afterwards.
            this.mboundView1.setOnClickListener(mCallback8);
            this.radioButton.setOnClickListener(mCallback7);
        }
        if ((localDirtyFlags & 0x104L) != 0L) {
            // Applies the visibilities and the label worked out under mask 0x104.
            this.mboundView1.setVisibility(optionVisibility);
            TextViewBindingAdapter.setText(this.checkedTextView, buttonItemLabel);
            this.resultGroup.setVisibility(resultVisibility);
            this.radioButton.setVisibility(radioVisibility);
        }
        if ((0x105L & localDirtyFlags) != 0L) {
            this.checkedTextView.setTextColor(labelTextColor);
            CheckedTextViewBindingAdapter.setChecked(this.checkedTextView, localButtonItemSelectedGet);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, radioChecked);
        }
        if ((0x126L & localDirtyFlags) != 0L) {
            // The same percent string feeds both the progress bar and the percent text.
            BindingAdapters.setPollProgress(this.resultProgress, buttonItemPollResultGetPercentResult, animateProgress);
            TextViewBindingAdapter.setText(this.percentText, buttonItemPollResultGetPercentResult);
        }
        if ((0x186L & localDirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.selectedIcon, buttonItemPollResultGetSelected);
        }
        if ((0x146L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.questionTextView, buttonItemPollResultGetQuestionText);
        }
        if ((localDirtyFlags & 0x10cL) != 0L) {
            // The radio button's background follows whether the options allow multiple selection;
            // a null options object counts as single selection.
            AssistantBinderAdapters.setPollSelectorBackground(this.radioButton, buttonItemSelectionOptionsIsMultiSelection);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Both cases read the fields at click time and make the same call, differing only in
        // source id and the view passed; a null handler ignores the click, and a null item is
        // passed on as is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // buttonItem
                ButtonItemModel localButtonItem = buttonItem;
                // actionsHandler != null
                boolean actionsHandlerJavaLangObjectNull = false;
                // actionsHandler
                AssistantUserActionsHandler localActionsHandler = actionsHandler;


                actionsHandlerJavaLangObjectNull = (localActionsHandler) != (null);
                if (actionsHandlerJavaLangObjectNull) {




                    localActionsHandler.onPollOptionSelected(callbackArg, localButtonItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // actionsHandler
                AssistantUserActionsHandler localActionsHandler = actionsHandler;
                // actionsHandler != null
                boolean actionsHandlerJavaLangObjectNull = false;
                // buttonItem
                ButtonItemModel localButtonItem = buttonItem;


                actionsHandlerJavaLangObjectNull = (localActionsHandler) != (null);
                if (actionsHandlerJavaLangObjectNull) {




                    localActionsHandler.onPollOptionSelected(callbackArg, localButtonItem);
                }
                break;
            }
        }
    }
}
