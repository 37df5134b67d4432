/*
 * Binds a drop-down question model to a card with a title, a hint line, an answer view and a
 * spinner. Model field changes and setModel set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock and refreshes only the views whose masks match. Spinner
 * selections go back to the model's setPosition through selectionInverseListener, and focus
 * changes on the answer view reach the model's focus listener through mCallback1. Both listeners
 * are attached only on bit 16, a full invalidation, which the constructor sets.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.generated.callback.OnFocusChangeListener;

import org.apache.commons.lang3.StringUtils;

public class QuestionsCardDropDownVieModelImpl extends QuestionsCardDropDownVieModel implements OnFocusChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnFocusChangeListener mCallback1;
    /**
     * Bit 1 means a new model or fieldId 0, 2 is fieldId 149, 4 is 56, 8 is 108, and 16 is a full
     * invalidation. The constructor's invalidateAll replaces the initial all-set value with 16.
     */
    public long mDirtyFlags = -1L;

    /**
     * Returns true for the four ids it maps, so the base class schedules a rebind. For example,
     * fieldId 108 sets bit 8, which is in mask 25, so the next pass reselects the spinner from
     * getPosition.
     */
    public final boolean onModelFieldChanged(DropDownQuestionModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 149) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 56) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 108) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {

            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((DropDownQuestionModel) object, fieldId);
        }
        return false;
    }


    /**
     * Reads the spinner's current position and passes it to setPosition. With no model bound, the
     * selection is not recorded.
     */
    public InverseBindingListener selectionInverseListener = new InverseBindingListener() {

        public void onChange() {
            int  spinnerSelectedItemPosition = spinner.getSelectedItemPosition();


            DropDownQuestionModel model = dropDownModel;
            if (model != null) {
                model.setPosition(spinnerSelectedItemPosition);
            }

        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public QuestionsCardDropDownVieModelImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are gathered: index 0 is the container, 1 the answer view, 2 the title, 3 the
        // hint and 4 the spinner. They are passed in the order the base constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public QuestionsCardDropDownVieModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, ((TextView)bindings[1]), ((LinearLayout)bindings[0]), ((TextView)bindings[3]), ((TextView)bindings[2]), ((AppCompatSpinner)bindings[4]));
        this.answerView.setTag(null);
        this.containerLayout.setTag(null);
        this.hintView.setTag(null);
        this.titleView.setTag(null);
        this.spinner.setTag(null);
        this.setRootTag(root);
        // There is only one callback, so _internalCallbackOnFocusChange ignores its source id.
        this.mCallback1 = new OnFocusChangeListener(this, 1);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    /**
     * 16 alone refreshes everything, because each mask in executeBindings contains it.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }
    /**
     * Only id 40, the model, is accepted. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            this.setModel((DropDownQuestionModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Registers the model in slot 0 so onFieldChange receives its changes, and sets bit 1 so every
     * model-derived view refreshes. It then reports id 40 and requests a rebind.
     */
    public void setModel(@Nullable DropDownQuestionModel model) {
        this.updateRegistration(0, model);
        this.dropDownModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void executeBindings() {
        long  dirtyFlags = 0;
        int  optionalVisibility = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int  questionModelPosition = 0;
        String questionModelTitle = null;
        String questionModelMaxDate = null;
        DropDownQuestionModel questionModel = dropDownModel;

        // 31 is 1|2|4|8|16, the union of the masks below. Without a model the getters are skipped
        // and the locals keep 0 and null, so a null model selects position 0.
        if ((dirtyFlags & 31L) != 0L) {
            // 25 is 1|8|16, so the spinner selection follows getPosition.
            if ((dirtyFlags & 25L) != 0L && questionModel != null) {
                questionModelPosition = questionModel.getPosition();
            }
            // 19 is 1|2|16, so the title follows getTitle.
            if ((dirtyFlags & 19L) != 0L && questionModel != null) {
                questionModelTitle = questionModel.getTitle();
            }
            // 21 is 1|4|16. The hint is shown when getErrorMessage is not blank and set to GONE
            // (8) otherwise.
            if ((dirtyFlags & 21L) != 0L) {
                questionModelMaxDate = questionModel != null ? questionModel.getErrorMessage() : null;
                // For example, a null model or an empty message leaves the hint GONE, with null or
                // empty text.
                boolean stringIsEmptySC = StringUtils.isNotBlank(questionModelMaxDate);
                if ((dirtyFlags & 21L) != 0L) {
                    if (stringIsEmptySC) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                optionalVisibility = stringIsEmptySC ? 0 : 8;

            }

        }

        // The item-selected listener passes null for both callbacks, so selection changes are
        // reported only through selectionInverseListener.
        if ((dirtyFlags & 16L) != 0L) {

            this.answerView.setOnFocusChangeListener(this.mCallback1);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, selectionInverseListener);
        }


        if ((dirtyFlags & 21L) != 0L) {
            this.hintView.setVisibility(optionalVisibility);
            TextViewBindingAdapter.setText(this.hintView, questionModelMaxDate);
        }

        if ((dirtyFlags & 19L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, questionModelTitle);
        }
        if ((dirtyFlags & 25L) != 0L) {
            AdapterViewBindingAdapter.setSelection(this.spinner, questionModelPosition);
        }
        // 17 is 1|16. bindSpinner runs after setSelection in the same pass and is called even with
        // a null model.
        if ((dirtyFlags & 17L) != 0L) {
            DropDownQuestionModel.bindSpinner(spinner, questionModel);
        }

    }

    /**
     * Reads the model when the event fires and forwards the focus change to its focus listener
     * only when both exist.
     */
    public final void _internalCallbackOnFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        DropDownQuestionModel model = dropDownModel;
        boolean dropDownModelJavaLangObjectNull = false;

        dropDownModelJavaLangObjectNull = (model) != (null);

        if (dropDownModelJavaLangObjectNull) {

            FocusChangeListenerDataBinding listener = model.getFocusListener();

            if (listener != null) {
                listener.onFocusChange(callbackArg_0, callbackArg_1);
            }
        }
    }
}
