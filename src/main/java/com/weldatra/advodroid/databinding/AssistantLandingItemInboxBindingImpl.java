/*
 * Binds one assistant inbox entry to its row. The item's attribution, image URL and text fill two
 * text views and an image. The swipe container is wired with the item and the handler, and a click
 * on the inner layout passes the item to the handler's openInboxItem. Setters store a variable,
 * set a dirty bit under the object lock and request a rebind. executeBindings later takes and
 * clears those bits in one step and refreshes only the views that depend on them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantLandingItemInboxBindingImpl extends AssistantLandingItemInboxBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 handler, 0x2 item, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    public final com.weldatra.advodroid.customviews.SwipeLayout swipeLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public AssistantLandingItemInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers five views into an array, and the other constructor depends on its
        // order: 0 is the swipe container, 1 the inner layout, 2 the image, and 3 and 4 the text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public AssistantLandingItemInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The views are held in fields from here on, so their layout tags are cleared.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.swipeLayout = (com.weldatra.advodroid.customviews.SwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with the full-rebind bit, so the first pass refreshes every view
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing drops any pending bits, and nothing is lost by
                // that. Every mask tested in executeBindings (0x7, 0x6, 0x4) contains 0x4, so a
                // full rebind runs every branch.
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
        // Only id 1 (handler) and id 40 (item) are accepted. Any other id returns false and
        // changes nothing, and a value of the wrong type fails the cast with a ClassCastException.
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
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set under the same lock that executeBindings uses to copy and clear the
        // flags. A change made during a pass therefore stays set for the next one instead of being
        // wiped.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(com.weldatra.advodroid.api.model.assistant.AssistantInboxItem Item) {
        this.inboxItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this always reports that
        // nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means each bit is consumed by exactly one
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = this.handler;
        com.weldatra.advodroid.api.model.assistant.AssistantInboxItem item = inboxItem;
        java.lang.String itemButtonImageUrl = null;
        java.lang.String itemAttribution = null;
        java.lang.String itemInboxItemText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The item's fields are read only when the item changed or a full rebind is due.
                // With a null item all three strings stay null, and null is handed to the
                // adapters.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    // read item.buttonImageUrl
                    itemButtonImageUrl = item.buttonImageUrl;
                    // read item.attribution
                    itemAttribution = item.attribution;
                    // read item.inboxItemText
                    itemInboxItemText = item.inboxItemText;
                }
        }
        // Example: after a handler-only change dirtyFlags is 0x1. 0x1 & 0x6 is 0, so the texts and
        // image are skipped, while 0x1 & 0x7 is nonzero, so the swipe binding below still runs
        // with the current item.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemAttribution);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadRoundedImage(this.iconView, itemButtonImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemInboxItemText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits because it takes both the item and the handler.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindDismissableSwipe(this.swipeLayout, item, handler);
        }
        // The listener is attached only on full rebind; it reads handler and inboxItem at click time,
        // so later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = this.handler;
        com.weldatra.advodroid.api.model.assistant.AssistantInboxItem item = inboxItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A click with no handler set does nothing. A null item is passed on unchanged.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.openInboxItem(item);
        }
    }
}
