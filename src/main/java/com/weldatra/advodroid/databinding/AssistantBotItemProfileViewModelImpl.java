/*
 * Binds a profile card for one assistant item. The item model's result, observed in slot 0, drives
 * the card, name, description and avatar views through shared binder adapters, and clicks on the
 * card report that result to the click handler. Setters and the result's change callback set bits
 * in mDirtyFlags and request a rebind. executeBindings snapshots the bits and rebinds only when
 * the result, the model or the initial binding changed.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.UserUtils;

public class AssistantBotItemProfileViewModelImpl extends AssistantBotItemProfileViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Name and description are located by resource id into slots 2 and 3; the card and avatar
        // are found by tag.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.profileName, 2);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.profileDescription, 3);
    }

    public final CardView mboundView0;
    public final View.OnClickListener mCallback2;

    /* dirty flags
        0x1L: itemModel.result
        0x2L: clickHandler
        0x4L: itemModel
        0x8L: initial binding
    */
    public long mDirtyFlags = -1L;

    public AssistantBotItemProfileViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the card, 1 the avatar, 2 the name and 3 the description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AssistantBotItemProfileViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the result, which is registered in slot 0 during executeBindings.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]   // profileDescription
                , (ImageView) bindings[1]   // avatarView
                , (TextView) bindings[2]   // profileName
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tag-found views have their tags cleared here.
        this.avatarView.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        // Leaves only the initial-binding bit 0x8, so the first pass attaches the click listener
        // and binds the card even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Uses the same ids as the other item bindings: 30 for the click handler and 40 for the
        // item model. Any other id returns false.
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
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x2 is outside the 0xd rebind mask, so a new handler changes no views; the
            // handler is read when the card is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setItemModel(AssistantItemModel ItemModel) {
        // The model itself is not observed. Replacing it sets 0x4, which makes executeBindings
        // re-read and re-register its result.
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModelResult((AssistantResultModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModelResult(AssistantResultModel ItemModelResult, int fieldId) {
        // Only fieldId 0 marks the result dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made while binding wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AssistantItemModel itemModel = mItemModel;
        // 0xd covers the result, the item model and the initial binding; the click-handler bit 0x2
        // is excluded.
        long resultDirtyFlags = 0xdL & dirtyFlags;
        AssistantResultModel itemModelResult;
        AvatarInfo itemModelResultAvatar;

        if (resultDirtyFlags != 0L) {
            if (itemModel != null) {
                // read itemModel.result
                itemModelResult = itemModel.result;
            } else {
                itemModelResult = null;
            }
            // Points slot 0 at the current result, so its later changes set bit 0x1.
            updateRegistration(0, itemModelResult);
            // read itemModel.result.avatar
            itemModelResultAvatar = itemModelResult != null ? itemModelResult.getAvatar() : null;
        } else {
            itemModelResult = null;
            itemModelResultAvatar = null;
        }
        // Attached once; the listener looks up the handler and model at click time.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if (resultDirtyFlags != 0L) {
            // Both adapters run on the first pass even when the model is null, and then receive a
            // null result and a null avatar.
            AssistantBinderAdapters.bindResultCard(this.mboundView0, itemModelResult, this.avatarView, this.nameView, this.descriptionView);
            UserUtils.loadAvatar(this.avatarView, itemModelResultAvatar, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemClickHandler clickHandler = mClickHandler;
        // The click is ignored unless both the handler and the model are set, and the result
        // passed on may still be null.
        AssistantItemModel itemModel = mItemModel;
        if (clickHandler != null && itemModel != null) {
            clickHandler.onItemClick(itemModel.result);
        }
    }
}
