/*
 * Binds a list item to an SCTLCItemDataModel and forwards clicks on its container to an action
 * callback. The item is observed in slot 0, and its changes or invalidate-all refresh the title,
 * description and rounded leading image. The click listener is one object created in the
 * constructor and attached only on the invalidate-all pass. Because it reads action, item and
 * position at click time, setting them later needs no rebind of the listener.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssistantTlcItemBindingImpl extends AssistantTlcItemBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The expand icon is located only by id and is never bound or tagged.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.expand_icon, 4);
    }
    public final android.view.View.OnClickListener mCallback7;

    public AssistantTlcItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantTlcItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the item is observed, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.descriptionText.setTag(null);
        this.leadingIcon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The callback is created once per binding. Id 1 is the sourceId later passed to
        // _internalCallbackOnClick.
        mCallback7 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the click listener.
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
        // Other ids return false; the position and action setters do not register observation.
        if (108 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAction((com.weldatra.advodroid.ui.common.ISCTLCAction) variable);
        }
        else if (40 == variableId) {
            setItem((com.weldatra.advodroid.ui.common.SCTLCItemDataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is watched.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.weldatra.advodroid.ui.common.SCTLCItemDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(com.weldatra.advodroid.ui.common.SCTLCItemDataModel Item, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the item dirty; other property ids from the item return false
            // without a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setAction(com.weldatra.advodroid.ui.common.ISCTLCAction Action) {
        // The action is read when a click happens, so storing it is what matters here; its bit 0x4
        // is in no mask in executeBindings.
        this.action = Action;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(com.weldatra.advodroid.ui.common.SCTLCItemDataModel Item) {
        // Registers the new item before storing it so its notifications reach onItemChanged.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setPosition(java.lang.Integer Position) {
        // Read only by the click handler; bit 0x2 is in no mask in executeBindings.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes during binding set new bits and schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.ui.common.SCTLCItemDataModel item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemDescription = null;

        // 0x9 is item or invalidate-all.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves title, image URL and description null, and those nulls are
                // still passed to the setters below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadRoundedImage(this.leadingIcon, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs on invalidate-all, so the same listener stays attached for the life of the
            // binding.
            this.container.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.ui.common.ISCTLCAction action = this.action;
        // Local copies so a setter on another thread cannot swap a value between the null checks
        // and the call.
        com.weldatra.advodroid.ui.common.SCTLCItemDataModel item = this.item;
        java.lang.Integer position = this.position;
        boolean actionJavaLangObjectNull = false;
        boolean itemJavaLangObjectNull = false;



        actionJavaLangObjectNull = (action) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // A click with no action or no item is ignored; a null position does not block the call.
        if ((actionJavaLangObjectNull) && (itemJavaLangObjectNull)) {



            // Passes the item's action button and the boxed position to the callback.
            action.onAction(item.getActionButton(), position);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): action
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
