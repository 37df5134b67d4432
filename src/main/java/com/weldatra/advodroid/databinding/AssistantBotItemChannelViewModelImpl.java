/*
 * Binds an assistant item to a channel card and forwards taps on the card to the click handler.
 * setItem and setClickHandler store their values, set a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads item.result, observes it, and hands it with the three card views to
 * AssistantBinderAdapters.bindResultCard. A whole-object change in the observed result sets bit
 * 0x1, which rebinds the card without a new setItem call.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class AssistantBotItemChannelViewModelImpl extends AssistantBotItemChannelViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image, name and description views are found by these IDs at slots 1, 2 and 3, so
        // only the root's binding tag is cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.cardImage, 1);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.channelName, 2);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.channelDescription, 3);
    }
    // views
    public final CardView mboundView0;
    // listeners
    public final View.OnClickListener mCallback2;

    public AssistantBotItemChannelViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemChannelViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are passed in description-then-name order to match the parameters: slot 2
        // is the name and slot 3 the description.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 hits both masks in executeBindings (0xd and 0x8), so the next pass sets the
                // listener and binds the card.
                mDirtyFlags = 0x8L;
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
            setItem((AssistantItemModel) variable);
        }
        else if (30 == variableId) {
            setClickHandler((ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(AssistantItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setClickHandler(ItemClickHandler ClickHandler) {
        // Bit 0x2 hits no mask in executeBindings, because the handler is only read on tap.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemResult((AssistantResultModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemResult(AssistantResultModel ItemResult, int fieldId) {
        // Only a whole-object change (fieldId 0) rebinds; other property ids on the result return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantItemModel item = mItem;
        AssistantResultModel itemResult = null;

        // 0xd is result change (0x1), item (0x4) or full invalidation (0x8). Example:
        // setItem(newItem) gives 0x4, so the result is re-read, observed and rebound, while the
        // 0x8-only listener step is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.result
                    itemResult = item.result;
                }
                // Moves the observation to the result the item now holds, so whole-object changes
                // to that result set 0x1.
                updateRegistration(0, itemResult);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            AssistantBinderAdapters.bindResultCard(this.mboundView0, itemResult, cardImage, channelName, channelDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the fields at tap time: without both a handler and an item nothing happens, and
        // item.result is passed even when it is null.
        ItemClickHandler clickHandler = mClickHandler;
        AssistantItemModel item = mItem;
        if (clickHandler != null && item != null) {
            clickHandler.onItemClick(item.result);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
