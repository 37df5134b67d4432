/*
 * Binds a quick-action button model to a row made of a label and an icon. The root layout forwards
 * taps to the handler's onButtonClick. setItem registers the model as an observable, so both
 * setter calls and model changes set dirty bits under the object lock. executeBindings copies and
 * clears those bits and refreshes the label and icon when the item changed or a full rebind is
 * due. The handler is read only at tap time, not during binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantLandingItemQuickActionBindingImpl extends AssistantLandingItemQuickActionBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 item, 0x2 handler, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView label;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public AssistantLandingItemQuickActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private boolean onModelChanged(com.weldatra.advodroid.assistantredux.models.ButtonItemModel Model, int fieldId) {
        // Field id 0 marks the item dirty. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public AssistantLandingItemQuickActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observable slot that setItem registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass attaches the listener and fills the label
        // and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 covers every branch, because both tested masks (0x4 and 0x5)
                // contain it.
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
        boolean variableSet = true;
        // Ids 1 and 40 map to handler and item. Any other id returns false, and a wrong type fails
        // the cast.
        if (1 == variableId) {
            setHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setItem((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 alone. A handler-only change marks bindings
            // pending and is then cleared without touching a view, which works because the click
            // reads mHandler when it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItem(com.weldatra.advodroid.assistantredux.models.ButtonItemModel Item) {
        // Moves observable slot 0 to the new item, so its later changes reach onModelChanged.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the item registered in setItem.
                return onModelChanged((com.weldatra.advodroid.assistantredux.models.ButtonItemModel) object, fieldId);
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
        com.weldatra.advodroid.assistantredux.models.ButtonItemModel item = mItem;
        java.lang.String modelTitleV = null;
        java.lang.String buttonButtonImageUrlV = null;
        com.weldatra.advodroid.api.model.ApiButtonModel button = null;

        // Runs for an item change or a full rebind (0x5). A handler-only pass (0x2) skips it.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.title
                        modelTitleV = item.title;
                        // read item.button
                        button = item.button;
                    }


                    // A null item or a null button leaves the URL null, and that null is what
                    // loadImage receives.
                    if (button != null) {
                        // read item.button.buttonImageUrl
                        buttonButtonImageUrlV = button.getButtonImageUrl();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind. The callback reads handler and item at tap time, so
            // setter calls need no reattachment.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, modelTitleV);
            com.weldatra.advodroid.util.BindingAdapters.loadImage(this.iconView, buttonButtonImageUrlV);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = mHandler;
        com.weldatra.advodroid.assistantredux.models.ButtonItemModel item = mItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A tap with no handler set is ignored. The current item, possibly null, is passed as is.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onButtonClick(item);
        }
    }
}
