package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.SelectionOptions;
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnClickListener.Listener so the click wrapper built in the constructor can call back
 * into _internalCallbackOnClick with its source id.
 */
public class AssistantPollBindingImpl extends AssistantPollBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These views have an id but no bound expression; mapBindings stores them at indexes 10
        // and 11 of the 12-slot bindings array, and the base constructor receives them from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details, 10);
        sViewsWithIds.put(R.id.poll_left_lt, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;
    // 0x40 = model, 0x80 = actions handler, 0x100 = everything
    public long dirtyFlags = -1L;

    public AssistantPollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into a 12-element array indexed the way the next constructor
        // expects, then delegates to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public AssistantPollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding registers, matching cases 0 to 5 in
        // onFieldChange; the casts must follow the parameter order of the base class constructor,
        // not the index order.
        super(bindingComponent, root, 6
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[7]
                , (Button) bindings[9]
                , (TextView) bindings[3]
        );
        // Clears the tag of each bound view once mapping is done; the root gets its tag separately
        // from setRootTag.
        this.statusView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.secondaryIconView.setTag(null);
        this.optionsContainer.setTag(null);
        this.footerView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.votesView.setTag(null);
        this.voteButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // vote click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 lies inside every mask tested in executeBindings, so this one bit forces a
            // full pass, including the click listener that is only set under 0x100; it replaces
            // the previous bits rather than ORing into them.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, including bits set by onFieldChange, means executeBindings still
            // has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 40 selects the model and id 1 the actions handler; any other id returns
        // false so the caller knows this layout has no such variable.
        if (40 == variableId) {
            setModel((TodoPollCardModel) variable);
        } else if (1 == variableId) {
            setActionsHandler((AssistantUserActionsHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable TodoPollCardModel Model) {
        // The model reference is not itself registered for changes, only its observable members
        // are, later in executeBindings; plain fields such as prompt and answered are therefore
        // re-read only after setModel or invalidateAll.
        this.mPollModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setActionsHandler(@Nullable AssistantUserActionsHandler ActionsHandler) {
        // Of all the masks, only 0x1c4 contains 0x80, so a new handler reaches the option rows
        // through bindCardItemsWithOrientation, while the vote click reads mUserActionsHandler
        // when the click happens.
        this.mUserActionsHandler = ActionsHandler;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and fieldId 0
        // means the whole observable changed; true reports that a dirty bit was set and asks for a
        // rebind, false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeModelIsSelectionMade((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeModelOption((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeModelSelectedOption((androidx.databinding.ObservableInt) object, fieldId);
            case 5:
                return onChangeModelOptions((com.weldatra.advodroid.assistantredux.models.SelectionOptions) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModelIsSelectionMade(androidx.databinding.ObservableBoolean ModelIsSelectionMade, int fieldId) {
        // Slot 0 holds selectionMade, which is registered only while some option is selected; bit
        // 0x1 belongs to masks 0x173 and 0x171, which recompute the vote button's enabled state
        // and color.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelTitle(androidx.databinding.ObservableField ModelTitle, int fieldId) {
        // Slot 1 holds options.summaryText; bit 0x2 feeds mask 0x162, which rewrites the votes
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCount(androidx.databinding.ObservableInt ModelCount, int fieldId) {
        // Slot 2 holds itemCount; bit 0x4 re-runs bindCardItemsWithOrientation through mask 0x1c4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOption(androidx.databinding.ObservableField ModelOption, int fieldId) {
        // Slot 3 holds titleField; bit 0x8 rewrites footerView through mask 0x148.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelSelectedOption(androidx.databinding.ObservableInt ModelSelectedOption, int fieldId) {
        // Slot 4 holds options.selectedCount; bit 0x10 recomputes whether anything is selected,
        // and with it the button state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelOptions(com.weldatra.advodroid.assistantredux.models.SelectionOptions ModelOptions, int fieldId) {
        // The options object in slot 5 reports its own property changes: fieldId 0 marks the whole
        // object (0x20), while ids 37 and 39 reuse the bits of the summary text (0x2) and of the
        // selected count (0x10), so only the dependent group refreshes.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so bits set by another thread during
            // this pass stay for the next one.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Copies both variables into locals once, so the whole pass works on one model and one
        // handler even if a setter runs in the meantime.
        TodoPollCardModel localModel = mPollModel;
        AssistantUserActionsHandler localActionsHandler = mUserActionsHandler;
        boolean localMultipleSelection;
        boolean hasSelection;
        boolean notSubmitted;
        String localAuthor;
        String localDetailText;
        String localLabel;
        String localImageUrl;
        int localSelectionCount;
        boolean detailEmpty;
        int voteButtonVisibility;
        String localSummaryText;
        String localFooterText;
        // 0x1ff is the union of all nine input bits; a zero snapshot skips straight to the
        // defaults in the else branch.
        if ((localDirtyFlags & 0x1ffL) != 0L) {
            // 0x140 (model or everything) guards the model's plain fields, which nothing observes;
            // a null model yields null texts and an unanswered state.
            if ((localDirtyFlags & 0x140L) != 0L) {
                boolean localSubmitted;
                if (localModel != null) {
                    localImageUrl = localModel.description;
                    localLabel = localModel.pollId;
                    localDetailText = localModel.prompt;
                    localAuthor = localModel.category;
                    localSubmitted = localModel.answered;
                } else {
                    localImageUrl = null;
                    localLabel = null;
                    localDetailText = null;
                    localAuthor = null;
                    localSubmitted = false;
                }
                if ((localDirtyFlags & 0x140L) != 0L) {
                    // Records which answered branch was taken in higher bits of the local snapshot
                    // only; these bits never reach dirtyFlags.
                    localDirtyFlags |= localSubmitted ? 0x1000L : 0x800L;
                }
                detailEmpty = StringUtils.isBlank(localDetailText);
                // 8 and 0 are View.GONE and View.VISIBLE, so an answered poll hides the vote
                // button completely.
                voteButtonVisibility = localSubmitted ? 8 : 0;
                notSubmitted = !localSubmitted;
                if ((localDirtyFlags & 0x140L) != 0L) {
                    // 0x400 marks an unanswered poll and is the only condition under which
                    // pollLabel is read below; an answered poll sets 0x200 instead.
                    localDirtyFlags |= notSubmitted ? 0x400L : 0x200L;
                }
            } else {
                detailEmpty = false;
                localImageUrl = null;
                localLabel = null;
                localDetailText = null;
                localAuthor = null;
                notSubmitted = false;
                voteButtonVisibility = 0;
            }
            // 0x1c4 covers itemCount, the model and the handler, which are all inputs of
            // bindCardItemsWithOrientation; updateRegistration moves slot 2 to the current
            // itemCount, and with no model the count falls back to 0.
            if ((localDirtyFlags & 0x1c4L) != 0L) {
                ObservableInt localCount;
                if (localModel != null) {
                    localCount = localModel.itemCount;
                    localMultipleSelection = localModel.options.isMultiSelection();
                } else {
                    localCount = null;
                    localMultipleSelection = false;
                }
                updateRegistration(2, localCount);
                localSelectionCount = localCount != null ? localCount.get() : 0;
            } else {
                localSelectionCount = 0;
                localMultipleSelection = false;
            }
            if ((localDirtyFlags & 0x148L) != 0L) {
                // Slot 3 follows titleField, whose text goes to footerView; a null model gives
                // null text.
                ObservableField localFooter = localModel != null ? localModel.titleField : null;
                updateRegistration(3, localFooter);
                localFooterText = localFooter != null ? (String) localFooter.get() : null;
            } else {
                localFooterText = null;
            }
            if ((localDirtyFlags & 0x173L) != 0L) {
                // Slot 5 registers the options object itself so that its property ids 37 and 39
                // reach onChangeModelOptions; the summary text and the selected count inside it
                // get their own slots, 1 and 4.
                SelectionOptions localOptions = localModel != null ? localModel.options : null;
                updateRegistration(5, localOptions);
                if ((localDirtyFlags & 0x162L) != 0L) {
                    ObservableField localSummary = localOptions != null ? localOptions.summaryText : null;
                    updateRegistration(1, localSummary);
                    localSummaryText = localSummary != null ? (String) localSummary.get() : null;
                } else {
                    localSummaryText = null;
                }
                if ((localDirtyFlags & 0x171L) != 0L) {
                    ObservableInt localSelected = localOptions != null ? localOptions.selectedCount : null;
                    updateRegistration(4, localSelected);
                    // hasSelection is true only for a count above 0. For example, selectedCount 2
                    // gives true and bit 0x10000, while count 0 gives false and 0x8000.
                    hasSelection = localSelected != null && localSelected.get() > 0;
                    if ((localDirtyFlags & 0x171L) != 0L) {
                        localDirtyFlags |= hasSelection ? 0x10000L : 0x8000L;
                    }
                } else {
                    hasSelection = false;
                }
            } else {
                hasSelection = false;
                localSummaryText = null;
            }
        } else {
            hasSelection = false;
            localFooterText = null;
            voteButtonVisibility = 0;
            detailEmpty = false;
            localSelectionCount = 0;
            localImageUrl = null;
            localLabel = null;
            localDetailText = null;
            localAuthor = null;
            notSubmitted = false;
            localMultipleSelection = false;
            localSummaryText = null;
        }
        boolean typeNotText;
        // Example: answered false and pollLabel "choice" give notSubmitted true, bit 0x400 and
        // typeNotText true; pollLabel "text" gives false, so the votes view stays hidden.
        if ((localDirtyFlags & 0x400L) != 0L) {
            String localType = localModel != null ? localModel.pollLabel : null;
            typeNotText = !StringUtils.equals(localType, "text");
        } else {
            typeNotText = false;
        }
        boolean voteEnabled = false;
        boolean notLoading;
        if ((localDirtyFlags & 0x10000L) != 0L) {
            // selectionMade is registered in slot 0 only when a selection exists; a null model or
            // field counts as false, which makes notLoading true.
            ObservableBoolean localLoading = localModel != null ? localModel.selectionMade : null;
            updateRegistration(0, localLoading);
            notLoading = !(localLoading != null ? localLoading.get() : false);
        } else {
            notLoading = false;
        }
        // The votes summary shows only for an unanswered poll whose pollLabel is not "text"; the
        // value is applied only in the 0x140 block below, which uses the same mask.
        boolean summaryVisible = (localDirtyFlags & 0x140L) != 0L ? (notSubmitted ? typeNotText : false) : false;
        int voteButtonTextColor;
        // Enabling the vote needs both a selection and selectionMade false. Example: selectedCount
        // 3 with selectionMade false gives voteEnabled true and the blue color; selectedCount 0
        // keeps it false and faded whatever selectionMade holds.
        if ((localDirtyFlags & 0x171L) != 0L) {
            if (hasSelection) {
                voteEnabled = notLoading;
            }
            if ((localDirtyFlags & 0x171L) != 0L) {
                localDirtyFlags |= voteEnabled ? 0x4000L : 0x2000L;
            }
            voteButtonTextColor = getColorFromResource(this.voteButton,
                    voteEnabled ? R.color.assistant_blue_color : R.color.black_30_fade);
        } else {
            voteButtonTextColor = 0;
        }
        // Applies the model's plain fields: statusView gets category, subtitleView prompt,
        // titleView pollId, and secondaryIconView loads an image from description.
        if ((localDirtyFlags & 0x140L) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, localAuthor);
            TextViewBindingAdapter.setText(this.subtitleView, localDetailText);
            // The icon is visible exactly when the detail text is empty, as StringUtils.isBlank decides.
            BindingAdapters.setVisible(this.iconView, detailEmpty);
            BindingAdapters.loadImage(this.secondaryIconView, localImageUrl);
            BindingAdapters.setVisible(this.votesView, summaryVisible);
            this.voteButton.setVisibility(voteButtonVisibility);
            TextViewBindingAdapter.setText(this.titleView, localLabel);
        }
        if ((0x1c4L & localDirtyFlags) != 0L) {
            // Rebuilds the option rows from the model, the item count, the handler and the
            // multi-selection flag; it also runs when only the handler changes, so the rows
            // receive the new handler.
            AssistantBinderAdapters.bindCardItemsWithOrientation(this.optionsContainer, localModel, localSelectionCount, localActionsHandler, localMultipleSelection);
        }
        if ((0x148L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.footerView, localFooterText);
        }
        if ((0x162L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.votesView, localSummaryText);
        }
        if ((localDirtyFlags & 0x171L) != 0L) {
            this.voteButton.setTextColor(voteButtonTextColor);
            this.voteButton.setEnabled(voteEnabled);
        }
        if ((localDirtyFlags & 0x100L) != 0L) {
            // Attached only on a full pass; the listener object never changes, and the handler is
            // read when the click happens.
            this.voteButton.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize the components
        AssistantUserActionsHandler localActionsHandler = mUserActionsHandler;
        // Reads the fields at click time, so the latest setModel and setActionsHandler values are
        // used; sourceId is not checked since mCallback1 (id 1) is the only callback here, and a
        // null handler makes the click do nothing.
        TodoPollCardModel localModel = mPollModel;

        if (localActionsHandler != null) {
            // call interface method
            localActionsHandler.submitPoll(callbackArg, localModel);
        }
    }
}
