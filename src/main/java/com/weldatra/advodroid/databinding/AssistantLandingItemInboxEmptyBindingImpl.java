/*
 * Fills the empty-inbox row from an inbox item: attribution and text go to two text views, the
 * image URL goes to a rounded image loader, and the swipe container is bound with the item and
 * handler. A tap on the inner layout calls the handler's openInboxItem with the current item.
 * setHandler and setItem record dirty bits under the object lock and request a rebind.
 * executeBindings copies and clears those bits together and updates only the affected views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantLandingItemInboxEmptyBindingImpl extends AssistantLandingItemInboxEmptyBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 handler, 0x2 item, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    public final com.weldatra.advodroid.customviews.SwipeLayout swipeLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public AssistantLandingItemInboxEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five mapped views arrive in a fixed order: index 0 is the swipe container, 1 the
        // inner layout, 2 the image view, 3 the item text and 4 the attribution.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public AssistantLandingItemInboxEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared because the views are now reachable through fields.
        this.attributionView.setTag(null);
        this.buttonImageView.setTag(null);
        this.swipeLayout = (com.weldatra.advodroid.customviews.SwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.inboxItemTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x4 is enough because every mask checked later (0x7, 0x6, 0x4)
                // includes it.
                mDirtyFlags = 0x4L;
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
        // Variable ids 1 and 40 select handler and item. Other ids return false, and a mismatched
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setItem((com.weldatra.advodroid.api.model.assistant.AssistantInboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The handler bit was set under the lock before the rebind request, so a pass already
        // running cannot clear it unseen.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(com.weldatra.advodroid.api.model.assistant.AssistantInboxItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this has no cases and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset share one lock, so a setter racing with this pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = mHandler;
        com.weldatra.advodroid.api.model.assistant.AssistantInboxItem item = mItem;
        java.lang.String itemButtonImageUrl = null;
        java.lang.String itemAttribution = null;
        java.lang.String itemInboxItemText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Fields are read for an item change (0x2) or a full rebind (0x4). A null item
                // leaves all three strings null.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    // read item.buttonImageUrl
                    itemButtonImageUrl = item.buttonImageUrl;
                    // read item.attribution
                    itemAttribution = item.attribution;
                    // read item.inboxItemText
                    itemInboxItemText = item.inboxItemText;
                }
        }
        // A handler-only pass (0x1) skips these views, since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attributionView, itemAttribution);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadRoundedImage(this.buttonImageView, itemButtonImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inboxItemTextView, itemInboxItemText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Rebound on any of the three bits because it depends on both item and handler.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindDismissableSwipe(this.swipeLayout, item, handler);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached once, on full rebind. It looks up mHandler and mItem when
            // tapped, so later setter calls need no reattachment.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = mHandler;
        com.weldatra.advodroid.api.model.assistant.AssistantInboxItem item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler the tap is ignored. The item may still be null when passed.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.openInboxItem(item);
        }
    }
}
