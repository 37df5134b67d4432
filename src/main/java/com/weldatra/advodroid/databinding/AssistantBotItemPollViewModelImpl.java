/*
 * Binds a poll card for one assistant item: the item model's result supplies the title and
 * description texts and the poll icon, and the first entry of the result's poll list decides which
 * of two views is shown. Setters and observed-field callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. The result and its first poll entry are observed in registration
 * slots 0 and 1, so their changes arrive through onFieldChange. Clicks on the root card send the
 * item's result to the click handler.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;
import com.weldatra.advodroid.generated.callback.OnClickListener;

import java.util.List;

public class AssistantBotItemPollViewModelImpl extends AssistantBotItemPollViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null: there are no included layouts, and every bound view is located by its tag
     * rather than by an id map.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /* dirty flags
        0x1L: itemModel.result
        0x2L: itemModel.result.pollResults.get(0)
        0x4L: clickHandler
        0x8L: itemModel
        0x10L: initial binding
    */
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    public final LinearLayout pollsLayout;
    public final AppCompatImageView pollImageIcon;
    /**
     * Built once in the constructor with this binding as its listener and callback id 1. The
     * handler is looked up only when a click happens, so this listener never needs rebuilding when
     * the handler changes.
     */
    public final View.OnClickListener mCallback1;

    public AssistantBotItemPollViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five views from the layout into an array; the next constructor
        // casts slots 0 to 4 to their widget types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AssistantBotItemPollViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observation slots used in executeBindings: 0
        // for the result and 1 for its first poll entry.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // Each bound view has its tag cleared once it has been taken from the array.
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.pollsLayout = (LinearLayout) bindings[2];
        this.pollsLayout.setTag(null);
        this.pollImageIcon = (AppCompatImageView) bindings[3];
        this.pollImageIcon.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the -1 start value with only the initial-binding bit, so the first
        // executeBindings binds every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the initial-binding bit.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 30 is the click handler and 40 is the item model. Any other id returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (30 == variableId) {
            setClickHandler((ItemClickHandler) variable);
        } else if (40 == variableId) {
            setItemModel((AssistantItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(ItemClickHandler ClickHandler) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new handler.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setItemModel(AssistantItemModel ItemModel) {
        // The item model itself is not registered for observation. Only its result and first poll
        // entry are registered, and that happens during executeBindings.
        this.mItem = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the result and 1 is its first poll entry.
        switch (localFieldId) {
            case 0:
                return onChangeItemModelResult((AssistantResultModel) object, fieldId);
            case 1:
                return onChangeItemModelResultPollResults((AssistantPollResult) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModelResult(AssistantResultModel ItemModelResult, int fieldId) {
        // Only fieldId 0 marks the result dirty. Any other property id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemModelResultPollResults(AssistantPollResult ItemModelResultPollResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A poll-entry change sets only bit 0x2, which refreshes the visibilities but not
                // the texts or the poll icon.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AssistantItemModel itemModel = mItem;
        // 0x1b covers the result, the first poll entry, the item model and the initial binding.
        // The click-handler bit 0x4 is left out because a new handler needs no view update.
        long resultDirtyFlags = dirtyFlags & 0x1bL;
        int itemTitleVisibility = 0;
        AssistantResultModel itemModelResult;
        String itemModelResultTitle;
        int pollsLayoutVisibility;
        String itemModelResultDescription;

        if (resultDirtyFlags != 0L) {
            if (itemModel != null) {
                // read itemModel.result
                itemModelResult = itemModel.result;
            } else {
                itemModelResult = null;
            }
            // Points slot 0 at the current result, which is null when the model or its result is
            // missing.
            updateRegistration(0, itemModelResult);

            // 0x19 drops the poll-entry bit, so the texts are re-read only when the result, the
            // model or the initial binding changed.
            if ((dirtyFlags & 0x19L) != 0L && itemModelResult != null) {
                // read itemModel.result.description
                itemModelResultDescription = itemModelResult.getDescription();
                // read itemModel.result.title
                itemModelResultTitle = itemModelResult.getTitle();
            } else {
                itemModelResultDescription = null;
                itemModelResultTitle = null;
            }

            List<AssistantPollResult> itemModelResultPollResultsList;
            if (itemModelResult != null) {
                itemModelResultPollResultsList = itemModelResult.pollResults;
            } else {
                itemModelResultPollResultsList = null;
            }

            AssistantPollResult itemModelResultPollResults;
            // A null or empty list yields no first entry instead of an index error.
            if (itemModelResultPollResultsList != null && !itemModelResultPollResultsList.isEmpty()) {
                // read itemModel.result.pollResults.get(0)
                itemModelResultPollResults = itemModelResultPollResultsList.get(0);
            } else {
                itemModelResultPollResults = null;
            }

            // Example: if the first poll entry has an icon, pollIconMissing is 0, so the polls
            // layout gets 0 (View.VISIBLE) and the title gets 8 (View.GONE). If the poll list is
            // empty, pollIconMissing is 1, which hides the polls layout and leaves the title
            // visible.
            int pollIconMissing = 1;
            // Observes the first entry in slot 1, so a change to it arrives as onFieldChange case
            // 1.
            updateRegistration(1, itemModelResultPollResults);
            // read itemModel.result.pollResults.get(0).pollIcon != null
            if ((itemModelResultPollResults != null ? itemModelResultPollResults.getPollIcon() : null) != null) {
                pollIconMissing = 0;
            }
            if (resultDirtyFlags != 0L) {
                dirtyFlags |= pollIconMissing != 0 ? 320L : 160L;
            }
            // Without a poll icon the polls layout is hidden, otherwise the item title is hidden
            pollsLayoutVisibility = pollIconMissing != 0 ? 8 : 0;
            if (pollIconMissing == 0) {
                itemTitleVisibility = 8;
            }
        } else {
            // Nothing that was read is dirty. These defaults are never applied, because both view
            // blocks below test bits inside 0x1b.
            pollsLayoutVisibility = 0;
            itemModelResult = null;
            itemModelResultDescription = null;
            itemModelResultTitle = null;
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, itemModelResultDescription);
            TextViewBindingAdapter.setText(this.titleText, itemModelResultTitle);
            // bindPollIcon receives the whole result, which may be null.
            AssistantBinderAdapters.bindPollIcon(this.pollImageIcon, itemModelResult);
        }
        if ((0x1bL & dirtyFlags) != 0L) {
            this.titleText.setVisibility(itemTitleVisibility);
            this.pollsLayout.setVisibility(pollsLayoutVisibility);
        }
        // The listener is attached only on the initial binding.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemClickHandler clickHandler = mClickHandler;
        // Locals keep the null check and the call on the same objects. The click is ignored until
        // both are set, and sourceId is not checked because only callback 1 exists.
        AssistantItemModel itemModel = mItem;
        if (clickHandler != null && itemModel != null) {
            clickHandler.onItemClick(itemModel.result);
        }
    }
}
