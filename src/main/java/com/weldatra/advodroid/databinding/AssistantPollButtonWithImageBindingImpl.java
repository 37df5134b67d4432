/*
 * Binds one poll option row to a ButtonItemModel and sends taps on its option image to an
 * AssistantUserActionsHandler. Setters and observable callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits and updates only the views whose masks
 * they touch. The model, its selected flag and its pollResult are observed in slots 2, 0 and 1, so
 * their changes reach onFieldChange and mark the matching bits. The handler is read only when the
 * image is clicked, so replacing it updates no view.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;

public class AssistantPollButtonWithImageBindingImpl extends AssistantPollButtonWithImageBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    /**
     * Pending-work bits: 0x1 is selected, 0x2, 0x10 and 0x20 are poll result changes, 0x4 is the
     * model, 0x8 the handler and 0x40 a full rebind. The starting value of -1 marks everything
     * until the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public AssistantPollButtonWithImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 7 tagged views into an array indexed by binding tag;
        // this layout has no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AssistantPollButtonWithImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            );
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionText.setTag(null);
        this.optionImage.setTag(null);
        this.resultProgress.setTag(null);
        this.checkedIcon.setTag(null);
        this.resultIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x40, so this
                // one bit already makes the next pass set all views and attach mCallback1.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 40 goes to the model and id 1 to the handler; any other id returns false to tell the
        // caller the variable was not applied.
        if (40 == variableId) {
            setModel((ButtonItemModel) variable);
        }
        else if (1 == variableId) {
            setHandler((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setHandler(AssistantUserActionsHandler Handler) {
        this.actionsHandler = Handler;
        synchronized(this) {
            // 0x8 is outside every mask tested in executeBindings, so this rebind changes no view;
            // the new handler takes effect on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(ButtonItemModel Model) {
        // Moves slot 2 to the new model and stops observing the previous one, so later change
        // notifications from this model reach onFieldChange.
        updateRegistration(2, Model);
        this.buttonItem = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is model.selected, 1 is
        // model.pollResult and 2 is the model; returning true makes the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePollResult((AssistantPollResult) object, fieldId);
            case 2 :
                return onChangeModel((ButtonItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePollResult(AssistantPollResult PollResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(ButtonItemModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that arrives while views are
            // updating sets fresh bits and is handled in a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonItemModel model = buttonItem;
        boolean modelSelected;
        int arrowVisibility;
        int imageVisibility;
        int layoutVisibility;
        boolean showResultsView;
        String modelPollResultPercentResult;

        // 0x77 covers every bit except the handler's 0x8. The 0, false or null defaults in untaken
        // branches are never written to views, because each view block below tests the same mask
        // that guards its value.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableBoolean selected;
                if (model != null) {
                    selected = model.selected;
                } else {
                    selected = null;
                }
                // Points slot 0 at the current model's selected flag, or clears it for a null
                // model, so toggling the flag sets 0x1 and reruns the optionImage icon block.
                updateRegistration(0, selected);
                if (selected != null) {
                    modelSelected = selected.get();
                } else {
                    modelSelected = false;
                }
            } else {
                modelSelected = false;
            }
            if ((dirtyFlags & 0x76L) != 0) {
                AssistantPollResult modelPollResult;
                if (model != null) {
                    modelPollResult = model.pollResult;
                } else {
                    modelPollResult = null;
                }
                updateRegistration(1, modelPollResult);
                // The percent string is read only when the text and progress mask 0x66 is set; a
                // null poll result gives null to both views.
                modelPollResultPercentResult = (dirtyFlags & 0x66L) != 0 && modelPollResult != null
                        ? modelPollResult.getPercentResult() : null;
                long selectedFlags = dirtyFlags & 0x56L;
                if (selectedFlags != 0) {
                    boolean resultSelected;
                    if (modelPollResult != null) {
                        resultSelected = modelPollResult.getSelected();
                    } else {
                        resultSelected = false;
                    }
                    if (selectedFlags != 0) {
                        dirtyFlags |= resultSelected ? 0x400L : 0x200L;
                    }
                    // Example: a poll result whose getSelected() is true gives VISIBLE; a null
                    // poll result gives INVISIBLE, which keeps the icon's space in the layout.
                    if (!resultSelected) {
                        arrowVisibility = View.INVISIBLE;
                    } else {
                        arrowVisibility = View.VISIBLE;
                    }
                } else {
                    arrowVisibility = 0;
                }
            } else {
                arrowVisibility = 0;
                modelPollResultPercentResult = null;
            }
            long typeFlags = dirtyFlags & 0x44L;
            if (typeFlags != 0) {
                AssistantTypesRedux.ButtonsTypeEnum type;
                if (model != null) {
                    type = model.type;
                } else {
                    type = null;
                }
                AssistantTypesRedux.ButtonsTypeEnum resultType = AssistantTypesRedux.ButtonsTypeEnum.RESULT;
                // Worked case: type RESULT shows container and hides optionImage with GONE; any
                // other type, including null, hides container and shows optionImage.
                boolean isResult = type == resultType;
                boolean isNotResult = type != resultType;
                if (typeFlags != 0) {
                    dirtyFlags |= isResult ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    dirtyFlags |= isNotResult ? 0x100L : 0x80L;
                }
                imageVisibility = View.GONE;
                layoutVisibility = isResult ? View.VISIBLE : View.GONE;
                if (isNotResult) {
                    imageVisibility = View.VISIBLE;
                }
            } else {
                imageVisibility = 0;
                layoutVisibility = 0;
            }
            // resultsVisible is a plain field and is not observed, so a change to it alone shows
            // only when some bit in 0x66 is set.
            showResultsView = (dirtyFlags & 0x66L) != 0 && model != null ? model.resultsVisible : false;
        } else {
            modelSelected = false;
            imageVisibility = 0;
            layoutVisibility = 0;
            showResultsView = false;
            arrowVisibility = 0;
            modelPollResultPercentResult = null;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.container.setVisibility(layoutVisibility);
            this.optionImage.setVisibility(imageVisibility);
            // checkedIcon always gets false as its selected state and refreshes only with the
            // model, unlike optionImage below.
            AssistantBinderAdapters.bindPollOptionIcon(this.checkedIcon, model, false);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            TextViewBindingAdapter.setText(this.optionText, modelPollResultPercentResult);
            BindingAdapters.setPollProgress(this.resultProgress, modelPollResultPercentResult, showResultsView);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on a full rebind, and the same listener object is kept
            // for the life of the binding.
            this.optionImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            AssistantBinderAdapters.bindPollOptionIcon(this.optionImage, model, modelSelected);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            this.resultIcon.setVisibility(arrowVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // Handler and model are read when the tap arrives, so the latest setter values apply;
            // with no handler the tap is ignored, and a null model is passed on unchanged.
            AssistantUserActionsHandler handler = actionsHandler;
            ButtonItemModel model = buttonItem;
            boolean handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.onPollOptionSelected(callbackArg_0, model);
            }
    }
}
