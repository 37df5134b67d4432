package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.SelectionOptions;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class AssistantPollStarsBindingImpl extends AssistantPollStarsBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * dataList has an id but no bound expression, so it is found through this id-to-index table at
     * index 10. It is not among the views whose tags are cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.weldatra.advodroid.R.id.dataList, 10);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatRatingBar ratingBar;
    public final View.OnClickListener mCallback2;

    /**
     * Pending-work bits: 0x1 title, 0x2 selectionMade, 0x4 summary text, 0x8 selected count, 0x10
     * options, 0x20 model, 0x40 handler and 0x80 full rebind.
     */
    public long mDirtyFlags = -1L;

    public AssistantPollStarsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AssistantPollStarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (Button) bindings[9]
            , (TextView) bindings[3]
            );
        this.label.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar = (AppCompatRatingBar) bindings[8];
        this.ratingBar.setTag(null);
        this.valueText.setTag(null);
        this.submitButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask tested in executeBindings, so a full rebind refreshes all
                // views and attaches the click listener.
                mDirtyFlags = 0x80L;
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
        if (40 == variableId) {
            setModel((TodoPollCardModel) variable);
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
        this.mHandler = Handler;
        synchronized(this) {
            // 0x40 is outside every mask in executeBindings, so the handler matters only when the
            // submit button is clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(TodoPollCardModel Model) {
        // The model is not registered here, so change notifications from the model object itself
        // never reach onFieldChange.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match their registrations in executeBindings: 0 is titleField, 1 is selectionMade,
        // 2 is options.summaryText, 3 is options.selectedCount and 4 is options.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 3 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeOptions((SelectionOptions) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptions(SelectionOptions Options, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the bits under the lock; a change during the pass sets new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TodoPollCardModel model = mModel;
        String titleGet;
        String modelDescription;
        String modelPollId;
        String modelCategory;
        String modelPrompt;
        int submitVisibility;
        boolean hasSelection;
        String summaryTextGet;
        boolean categoryCheck;

        // 0xbf covers every bit except the handler's 0x40. Defaults in untaken branches are never
        // applied, since each view block tests the mask that guards its value.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField title;
                if (model != null) {
                    title = model.titleField;
                } else {
                    title = null;
                }
                // Points slot 0 at the current model's titleField, or clears it when the model is
                // null.
                updateRegistration(0, title);
                if (title != null) {
                    titleGet = (String) title.get();
                } else {
                    titleGet = null;
                }
            } else {
                titleGet = null;
            }
            long modelFlags = dirtyFlags & 0xa0L;
            if (modelFlags != 0) {
                boolean modelLocked;
                if (model != null) {
                    modelDescription = model.description;
                    modelPollId = model.pollId;
                    modelCategory = model.category;
                    modelPrompt = model.prompt;
                    modelLocked = model.locked;
                } else {
                    modelPrompt = null;
                    modelPollId = null;
                    modelCategory = null;
                    modelDescription = null;
                    modelLocked = false;
                }
                if (modelFlags != 0) {
                    dirtyFlags |= modelLocked ? 0x200L : 0x100L;
                }
                // StringUtils.isNotBlank is taken as it stands. Its result controls the icon's visibility.
                categoryCheck = StringUtils.isNotBlank(modelCategory);
                // A locked model hides the submit button with GONE, which frees its space; an
                // unlocked or null model shows it.
                submitVisibility = modelLocked ? View.GONE : View.VISIBLE;
            } else {
                modelPrompt = null;
                modelPollId = null;
                modelCategory = null;
                modelDescription = null;
                submitVisibility = 0;
                categoryCheck = false;
            }
            if ((dirtyFlags & 0xbeL) != 0) {
                SelectionOptions options;
                if (model != null) {
                    options = model.options;
                } else {
                    options = null;
                }
                // Observing options means a change to the whole object (0x10) re-reads both
                // summaryText and selectedCount and moves their registrations to the current
                // instances.
                updateRegistration(4, options);
                if ((dirtyFlags & 0xb4L) != 0) {
                    ObservableField optionsSummaryText;
                    if (options != null) {
                        optionsSummaryText = options.summaryText;
                    } else {
                        optionsSummaryText = null;
                    }
                    updateRegistration(2, optionsSummaryText);
                    if (optionsSummaryText != null) {
                        summaryTextGet = (String) optionsSummaryText.get();
                    } else {
                        summaryTextGet = null;
                    }
                } else {
                    summaryTextGet = null;
                }
                long countFlags = dirtyFlags & 0xbaL;
                if (countFlags != 0) {
                    ObservableInt optionsSelectedCount;
                    if (options != null) {
                        optionsSelectedCount = options.selectedCount;
                    } else {
                        optionsSelectedCount = null;
                    }
                    updateRegistration(3, optionsSelectedCount);
                    // A missing options object or count means no selection; only a count above 0
                    // sets 0x2000, which gates the selectionMade read below.
                    hasSelection = optionsSelectedCount != null && optionsSelectedCount.get() > 0;
                    if (countFlags != 0) {
                        if (hasSelection) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                } else {
                    hasSelection = false;
                }
            } else {
                hasSelection = false;
                summaryTextGet = null;
            }
        } else {
            titleGet = null;
            modelPrompt = null;
            modelPollId = null;
            modelCategory = null;
            modelDescription = null;
            summaryTextGet = null;
            hasSelection = false;
            categoryCheck = false;
            submitVisibility = 0;
        }
        boolean submitEnabled;
        // selectionMade is read and registered only when a selection exists; with a count of 0,
        // slot 1 is left untouched and the button ends up disabled anyway.
        if ((dirtyFlags & 0x2000L) != 0) {
            ObservableBoolean Enabled;
            if (model != null) {
                Enabled = model.selectionMade;
            } else {
                Enabled = null;
            }
            updateRegistration(1, Enabled);
            // Worked case: selectedCount 3 with selectionMade false gives true; selectedCount 3
            // with selectionMade true gives false.
            submitEnabled = !(Enabled != null ? Enabled.get() : false);
        } else {
            submitEnabled = false;
        }
        long submitFlags = dirtyFlags & 0xbaL;
        int submitTextColor;
        if (submitFlags != 0) {
            // Example: selectedCount 0 forces false whatever selectionMade holds, so the button
            // gets the black_30_fade colour and is disabled.
            if (!hasSelection) {
                submitEnabled = false;
            }
            if (submitFlags != 0) {
                dirtyFlags |= submitEnabled ? 0x800L : 0x400L;
            }
            submitTextColor = getColorFromResource(submitButton,
                    submitEnabled ? com.weldatra.advodroid.R.color.assistant_blue_color
                    : com.weldatra.advodroid.R.color.black_30_fade);
        } else {
            submitTextColor = 0;
            submitEnabled = false;
        }
        // Plain model fields are bound here, so they change on screen only after setModel or a
        // full rebind: prompt goes to label, category to description, description to image and
        // pollId to footerText.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.label, modelPrompt);
            TextViewBindingAdapter.setText(this.description, modelCategory);
            // A null, empty or whitespace-only category gives false to setVisible.
            BindingAdapters.setVisible(this.icon, categoryCheck);
            BindingAdapters.loadImage(this.image, modelDescription);
            AssistantBinderAdapters.bindPollRatingBar(this.ratingBar, model);
            this.submitButton.setVisibility(submitVisibility);
            TextViewBindingAdapter.setText(this.footerText, modelPollId);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & 0xb4L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, summaryTextGet);
        }
        if ((dirtyFlags & 0xbaL) != 0) {
            this.submitButton.setTextColor(submitTextColor);
            // A disabled button does not respond to taps, so the submit listener fires only while
            // a selection exists and selectionMade is false.
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // Handler and model are read when the tap arrives; with no handler the tap is ignored,
            // and a null model is passed on unchanged.
            AssistantUserActionsHandler handler = this.mHandler;
            TodoPollCardModel model = this.mModel;
            boolean handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handler.submitPoll(callbackArg_0, model);
            }
    }
}
