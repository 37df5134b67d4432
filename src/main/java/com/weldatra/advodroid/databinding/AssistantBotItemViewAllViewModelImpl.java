/*
 * Binds a view-all card: the item model sets the arrow icon through a binder adapter, and a click
 * on the card passes the model's result to the click handler. No object is observed, because there
 * are zero local fields. Only the two setters and the initial binding mark bits in mDirtyFlags,
 * and executeBindings reapplies the icon when the model bit or the initial bit is set.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class AssistantBotItemViewAllViewModelImpl extends AssistantBotItemViewAllViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the label is found by resource id, into slot 2; the card and the icon are found by
        // tag.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.viewall, 2);
    }

    public final CardView mboundView0;
    public final View.OnClickListener mCallback1;

    /* dirty flags
        0x1L: clickHandler
        0x2L: itemModel
        0x4L: initial binding
    */
    public long mDirtyFlags = -1L;

    public AssistantBotItemViewAllViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the card, 1 the icon and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AssistantBotItemViewAllViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]   // iconView
                , (TextView) bindings[2]   // viewall
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial-binding bit, so the first pass attaches the listener and
            // applies the icon even before a model is set.
            mDirtyFlags = 4L;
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
            // Bit 0x1 is outside the 0x6 mask, so changing the handler touches no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setItemModel(AssistantItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registrations, so no field change can arrive.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AssistantItemModel itemModel = mItemModel;
        // 0x6 covers the item model and the initial binding.
        long itemModelDirtyFlags = 0x6L & dirtyFlags;
        if ((dirtyFlags & 0x4L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if (itemModelDirtyFlags != 0L) {
            // Receives the whole model, which is null if none was set.
            AssistantBinderAdapters.applyArrowIcon(this.iconView, itemModel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemClickHandler clickHandler = mClickHandler;
        // The click is dropped until both the handler and the model are set.
        AssistantItemModel itemModel = mItemModel;
        if (clickHandler != null && itemModel != null) {
            clickHandler.onItemClick(itemModel.result);
        }
    }
}
