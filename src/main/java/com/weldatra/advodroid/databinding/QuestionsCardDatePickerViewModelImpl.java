/*
 * Binds a date-picker question model to a card with a question label, a value field and a sub-text
 * line, and keeps them in step in both directions. Model field changes and setModel set bits in
 * mDirtyFlags. Once a rebind is requested, executeBindings takes and clears those bits under the
 * lock and refreshes only the views whose masks match. Edits in the value field go back to the
 * model in two ways: the shared OnTextChangedImpl forwards them to onTextChanged, and
 * textInverseListener stores them through setSelectedDate. Focus changes reach the model's focus
 * listener through mCallback1.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.generated.callback.OnFocusChangeListener;

import org.apache.commons.lang3.StringUtils;

public class QuestionsCardDatePickerViewModelImpl extends QuestionsCardDatePickerViewModel implements OnFocusChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnFocusChangeListener mCallback1;
    /**
     * Created on the first pass that has a non-null model and reused after that. Each pass points
     * it at the current model rather than allocating a new watcher.
     */
    @Nullable
    public OnTextChangedImpl textChangedListener;
    /**
     * Starts with every bit set, which the constructor's invalidateAll replaces with 64. Bit 1
     * means a new model or fieldId 0, 4 is fieldId 149, 8 is 56, 16 is 69, 32 is 44, and 64 is a
     * full invalidation. hasPendingBindings reports true while any bit is set.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps a field id reported by the observed model to its dirty bit and returns true so the base
     * class schedules a rebind. Any other id returns false and leaves the flags alone. For
     * example, fieldId 44 sets bit 32, which is in mask 97, so the next pass reloads the value
     * text from getSelectedDate.
     */
    public final boolean onModelFieldChanged(DatePickerQuestionModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 149) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 56) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 69) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 44) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {

            return false;
        }
    }

    /**
     * Slot 0 is the only slot, the one setModel registers the model under. Changes from any other
     * slot are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((DatePickerQuestionModel) object, fieldId);
        }
        return false;
    }


    public InverseBindingListener textInverseListener = new InverseBindingListener() {

        // Copies the typed text back into the model through setSelectedDate. The write is skipped while
        // no model is bound.
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(valueText);

            DatePickerQuestionModel model = mQuestion;
            if (model != null) {
                model.setSelectedDate(newValue);
            }

        }
    };

    static {
        // Both are null: this layout has no included layouts and no views mapped by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public QuestionsCardDatePickerViewModelImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four bound views into an array, which the second
        // constructor then casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public QuestionsCardDatePickerViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root LinearLayout and indexes 1 to 3 are TextViews. The 1 before them is
        // the number of observable slots, matching the single slot 0 used for the model.
        super(bindingComponent, root, 1, ((LinearLayout)bindings[0]), ((TextView)bindings[2]), ((TextView)bindings[3]), ((TextView)bindings[1]));
        // Clears the tags through which mapBindings located these views, and setRootTag then ties
        // the root to this binding.
        this.card.setTag(null);
        this.subText.setTag(null);
        this.valueText.setTag(null);
        this.questionText.setTag(null);


        this.setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnFocusChange as sourceId. It is the only callback this
        // binding creates.
        this.mCallback1 = new OnFocusChangeListener(this, 1);
        // Setting bit 64 here makes the first executeBindings() attach the focus listener, which happens only on
        // that bit.
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set while executeBindings is running.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Overwrites the flags instead of ORing them. Bit 64 alone is enough because every mask in
     * executeBindings contains it, so all views refresh.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Id 62 stores the fragment manager and id 40 installs the model. Any other id returns
        // false, so the caller knows this binding does not hold that variable.
        if (62 == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else if (40 == variableId) {
            this.setModel((DatePickerQuestionModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Registers the model in slot 0 so its field changes arrive in onFieldChange, then sets bit 1,
     * which every model-driven mask contains. With a null model, the next pass sets the texts and
     * hint to null and hides the sub-text.
     */
    public void setModel(@Nullable DatePickerQuestionModel model) {
        this.updateRegistration(0, model);
        this.mQuestion = model;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Reports id 40, the same id that setVariable accepts for the model.
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind.
     */
    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public void executeBindings() {
        long  dirtyFlags = 0;
        int  optionalVisibility = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets new bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnTextChangedImpl android_widget_TextViewBindingAdapter_OnTextChanged = null;
        String question_requestDate = null;
        String questionModelMinDate = null;
        String stringIsEmptyStringOptionalRequiredIsOptional = null;
        String questionModelHint = null;
        DatePickerQuestionModel questionModel = this.mQuestion;

        // 125 is 1|4|8|16|32|64, the union of the masks below. Each getter runs only for a
        // non-null model, so without one its local stays null.
        if ((dirtyFlags & 125L) != 0L) {
            // 97 is 1|32|64, so the value text follows getSelectedDate.
            if ((dirtyFlags & 97L) != 0L && questionModel != null) {
                questionModelMinDate = questionModel.getSelectedDate();
            }
            // 69 is 1|4|64, so the question label follows getTitle.
            if ((dirtyFlags & 69L) != 0L && questionModel != null) {
                questionModelHint = questionModel.getTitle();
            }
            // 73 is 1|8|64. The label depends on getErrorMessage: it is visible (0) when that is not
            // blank by StringUtils.isNotBlank, and otherwise GONE (8).
            if ((dirtyFlags & 73L) != 0L) {
                stringIsEmptyStringOptionalRequiredIsOptional = questionModel != null ? questionModel.getErrorMessage() : null;
                // For example, a message of three spaces counts as blank, so the label becomes
                // GONE but still receives that text.
                boolean stringIsEmptySC = StringUtils.isNotBlank(stringIsEmptyStringOptionalRequiredIsOptional);
                if ((dirtyFlags & 73L) != 0L) {
                    if (stringIsEmptySC) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                optionalVisibility = stringIsEmptySC ? 0 : 8;

            }

            // 65 is 1|64. With a null model no watcher is bound, so setTextWatcher below gets null
            // for onTextChanged and keeps only the inverse listener.
            if ((dirtyFlags & 65L) != 0L && questionModel != null) {
                OnTextChangedImpl newTextWatcher = textChangedListener;
                if (newTextWatcher == null) {
                    newTextWatcher = new OnTextChangedImpl();
                    textChangedListener = newTextWatcher;
                }
                android_widget_TextViewBindingAdapter_OnTextChanged = newTextWatcher.bindModel(questionModel);
            }
            // 81 is 1|16|64, so the value field's hint follows getHelpText.
            if ((dirtyFlags & 81L) != 0L && questionModel != null) {
                question_requestDate = questionModel.getHelpText();
            }

        }

        // Visibility and text are applied together so that both follow the same getErrorMessage value.
        if ((dirtyFlags & 73L) != 0L) {
            this.subText.setVisibility(optionalVisibility);
            TextViewBindingAdapter.setText(this.subText, stringIsEmptyStringOptionalRequiredIsOptional);
        }

        if ((dirtyFlags & 64L) != 0L) {

            this.valueText.setOnFocusChangeListener(this.mCallback1);
        }


        if ((dirtyFlags & 81L) != 0L) {
            this.valueText.setHint(question_requestDate);
        }

        if ((dirtyFlags & 97L) != 0L) {
            // On the first pass this text is set before setTextWatcher below attaches the watcher,
            // so the initial value does not reach the model's onTextChanged.
            TextViewBindingAdapter.setText(this.valueText, questionModelMinDate);
        }
        if ((dirtyFlags & 65L) != 0L) {
            // This also runs with a null model, since only the dirty bits guard this block.
            DatePickerQuestionModel.bindDateClickListener(this.valueText, questionModel);
            // The text watcher both forwards edits to the model and notifies the inverse listener,
            // which writes the text back through setSelectedDate.
            TextViewBindingAdapter.setTextWatcher(this.valueText, null, android_widget_TextViewBindingAdapter_OnTextChanged, null, textInverseListener);


        }
        if ((dirtyFlags & 69L) != 0L) {
            TextViewBindingAdapter.setText(this.questionText, questionModelHint);
        }


    }

    /**
     * sourceId is not checked because mCallback1 is the only source. The model is read when the
     * event fires, and nothing happens without a model or a focus listener.
     */
    public final void _internalCallbackOnFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {


        DatePickerQuestionModel model = mQuestion;
            if (model != null) {
                FocusChangeListenerDataBinding listener = model.getFocusListener();
                if (listener != null) {
                    listener.onFocusChange(callbackArg_0, callbackArg_1);
                }
            }

    }

    /**
     * bindModel points the shared watcher at the current model and returns null for a null model,
     * so executeBindings installs no watcher in that case.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        public DatePickerQuestionModel model;

        public QuestionsCardDatePickerViewModelImpl.OnTextChangedImpl bindModel(DatePickerQuestionModel model) {
            this.model = model;
            return model == null?null:this;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Assumes bindModel has set a non-null model, which is the only case in which
            // executeBindings installs this watcher.
            this.model.onTextChanged(s, start, before, count);
        }
    }
}
