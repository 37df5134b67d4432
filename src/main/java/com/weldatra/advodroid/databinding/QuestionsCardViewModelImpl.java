/*
 * Model changes reach the views through dirty bits: onFieldChange and setModel set bits in
 * mDirtyFlags, and executeBindings takes and clears them under the lock, then updates only the
 * views whose masks match. One text watcher sends typed text to the model in two ways: the shared
 * OnTextChangedImpl forwards each change to onTextChanged, and textInverseListener stores the full
 * text. IME options are applied through QuestionModel.configureImeOptions whenever the model is
 * replaced or the binding is fully invalidated.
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

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;

import org.apache.commons.lang3.StringUtils;

/**
 * Binds a text question model to the title, error and input views. Text typed into the input field
 * is written back through setAnswer.
 */
public class QuestionsCardViewModelImpl extends QuestionsCardViewModel {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass that has a model and reused after that. Each pass points it at the
     * current model.
     */
    @Nullable
    public QuestionsCardViewModelImpl.OnTextChangedImpl textChangedListener;
    /**
     * Bit 1 means a new model or fieldId 0, 2 is 149, 4 is 56, 8 is 69, 16 is 3, and 32 is a full
     * invalidation. The constructor sets 32 in place of the initial all-set value.
     */
    public long mDirtyFlags = -1L;

    /**
     * Each mapped id sets one bit and returns true, so the base class schedules a rebind. Unmapped
     * ids return false. For example, fieldId 3 sets bit 16, which only mask 49 contains, so only
     * the input text is reloaded from getAnswer.
     */
    public final boolean onModelFieldChanged(QuestionModel model, int fieldId) {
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
        } else if (fieldId == 69) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 3) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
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
                return onModelFieldChanged((QuestionModel) object, fieldId);
        }
        return false;
    }


    public InverseBindingListener textInverseListener = new InverseBindingListener() {

        // Writes the current input text into the model with setAnswer, and does nothing when no
        // model is set.
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(inputField);

            QuestionModel model = question;
            if (model != null) {
                model.setAnswer(newValue);
            }

        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    @NonNull
    public final TextInputEditTextNoAutofill inputField;

    public QuestionsCardViewModelImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views: index 0 is the container, 1 the title, 2 the error view
        // and 3 the input field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public QuestionsCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, ((LinearLayout)bindings[0]), ((TextView)bindings[2]), ((TextView)bindings[1]));
        this.containerLayout.setTag(null);
        this.errorView.setTag(null);
        this.inputField = ((TextInputEditTextNoAutofill)bindings[3]);
        this.inputField.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    /**
     * Every mask in executeBindings contains 32, so this single bit refreshes every view.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }
    /**
     * Only variable id 40, the model, is accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            this.setModel((QuestionModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    /**
     * Registers the model in slot 0 for field callbacks and sets bit 1, which every mask contains.
     * It then reports id 40 and requests a rebind.
     */
    public void setModel(@Nullable QuestionModel model) {
        this.updateRegistration(0, model);
        this.question = model;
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

        QuestionsCardViewModelImpl.OnTextChangedImpl android_widget_TextViewBindingAdapter_OnTextChanged = null;

        String questionModelTitle = null;
        String questionModelMaxDate = null;
        String questionModelSelectedDate = null;
        String questionModelHint = null;
        QuestionModel questionModel = this.question;

        // 63 covers all six bits. With a null model each getter is skipped and its local stays
        // null, so the views are cleared and the error view is hidden.
        if ((dirtyFlags & 63L) != 0L) {
            // 35 is 1|2|32, so the title follows getTitle.
            if ((dirtyFlags & 35L) != 0L && questionModel != null) {
                questionModelTitle = questionModel.getTitle();
            }
            // 37 is 1|4|32. The error view is visible when getErrorMessage is not blank by StringUtils.isNotBlank,
            // and GONE (8) otherwise.
            if ((dirtyFlags & 37L) != 0L) {
                questionModelMaxDate = questionModel != null ? questionModel.getErrorMessage() : null;
                // For example, a message of only spaces is blank, so the error view is GONE but
                // still receives that text.
                boolean stringIsEmptySC = StringUtils.isNotBlank(questionModelMaxDate);
                if ((dirtyFlags & 37L) != 0L) {
                    if (stringIsEmptySC) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                optionalVisibility = stringIsEmptySC ? 0 : 8;

            }

            // 33 is 1|32. A null model binds no watcher, so setTextWatcher below gets null for
            // onTextChanged and keeps only textInverseListener.
            if ((dirtyFlags & 33L) != 0L && questionModel != null) {
                QuestionsCardViewModelImpl.OnTextChangedImpl newTextWatcher = textChangedListener;
                if (newTextWatcher == null) {
                    newTextWatcher = new OnTextChangedImpl();
                    textChangedListener = newTextWatcher;
                }
                android_widget_TextViewBindingAdapter_OnTextChanged = newTextWatcher.bindModel(questionModel);

            }

            // 41 is 1|8|32, so the input hint follows getHelpText.
            if ((dirtyFlags & 41L) != 0L && questionModel != null) {
                questionModelSelectedDate = questionModel.getHelpText();
            }
            if ((dirtyFlags & 49L) != 0L && questionModel != null) {
                questionModelHint = questionModel.getAnswer();
            }


        }

        if ((dirtyFlags & 37L) != 0L) {
            this.errorView.setVisibility(optionalVisibility);
            TextViewBindingAdapter.setText(this.errorView, questionModelMaxDate);
        }


        if ((dirtyFlags & 41L) != 0L) {
            this.inputField.setHint(questionModelSelectedDate);

        }

        // 49 is 1|16|32. The input text is refreshed from getAnswer, which is also the field the
        // inverse listener writes.
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, questionModelHint);
        }

        if ((dirtyFlags & 33L) != 0L) {

            // This also runs with a null model, since only the dirty bits guard this block.
            QuestionModel.configureImeOptions(this.inputField, questionModel);

            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, android_widget_TextViewBindingAdapter_OnTextChanged
                    , (TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
        if ((dirtyFlags & 35L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, questionModelTitle);
        }


    }

    /**
     * bindModel points the shared watcher at the current model and returns null for a null model,
     * so no watcher is installed without one. That is why onTextChanged can assume model is set.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        public QuestionModel model;

        public QuestionsCardViewModelImpl.OnTextChangedImpl bindModel(QuestionModel model) {
            this.model = model;
            return model == null?null:this;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            this.model.onTextChanged(s, start, before, count);
        }
    }


}
