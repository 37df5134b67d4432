/*
 * Binds a services card item layout to a ServicesCardItemModel and an AssistantUserActionsHandler.
 * Setters and model change callbacks record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and updates only the
 * views that depend on the changed inputs. The model's title, description and image URL fill two
 * text views and the icon, while its item list and the handler go to the button container. A tap
 * on the root layout reaches the handler through a click callback that the constructor creates
 * once.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class AssistantLandingItemServicesBindingImpl extends AssistantLandingItemServicesBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        // Slot 5 of the six-slot bindings array is filled from the view with id icon_sellall;
        // executeBindings never binds anything to it.
        sViewIds.put(com.weldatra.advodroid.R.id.icon_sellall, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback32;

    public AssistantLandingItemServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a six-slot array, indexes 0 to 5, which the second
        // constructor unpacks by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    public AssistantLandingItemServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and only slot 0, the model, is
        // registered, in setModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each located view's tag is reset to null once it has been placed in the bindings array.
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemContainer.setTag(null);
        this.titleView.setTag(null);
        // Links this binding to root so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback32 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every mask tested in
                // executeBindings (0x4, 0x5, 0x7) includes bit 0x4, so the next pass refreshes
                // every view and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because mDirtyFlags
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 selects the handler and id 40 the model; any other id returns false, so
        // the caller knows this layout has no such variable.
        if (1 == variableId) {
            setUserActionsHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setModel((com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserActionsHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler UserActionsHandler) {
        // The handler is not observed, so this setter is the only way to mark bit 0x2.
        this.mHandler = UserActionsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel Model) {
        // Registering under local field 0 routes the model's change notifications through
        // onFieldChange to onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                return onChangeModel((com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty and returns true; any other field id is ignored and
        // returns false.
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
            // The snapshot is taken and cleared under the lock, so a setter that runs during the
            // pass sets fresh bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass uses one handler and one model.
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler userActionsHandler = mHandler;
        java.util.List modelItems = null;
        com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel model = mModel;
        java.lang.String modelDescription = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Text and image values are read only when the model bit or the all-bindings bit
                // is set; for a handler-only change, 0x2 & 0x5 is 0, so they are skipped.
                if ((dirtyFlags & 0x5L) != 0 && model != null) {
                    // read model.description
                    modelDescription = model.description;
                    // read model.imageUrl
                    modelImageUrl = model.imageUrl;
                    // read model.title
                    modelTitle = model.title;
                }
                // Items are read for any bit in 0x7, because the button row depends on both the
                // model and the handler.
                if (model != null) {
                    // read model.items
                    modelItems = model.items;
                }
        }
        // If the model is null, the three values stay null and are still pushed, so the text views
        // and the image loader receive null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelDescription);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadRoundedImage(this.iconView, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
        // The listener is attached only on the all-bindings pass; the callback reads mHandler and
        // mModel at tap time, so later setter calls need no reattach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setUserActionsHandler alone leaves dirtyFlags at 0x2, and 0x2 & 0x7 is
            // nonzero, so the buttons are rebound with the new handler while the texts and icon
            // stay as they were.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindButtons(this.itemContainer, modelItems, userActionsHandler, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // userActionsHandler
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler userActionsHandler = mHandler;
        // userActionsHandler != null
        boolean userActionsHandlerJavaLangObjectNull = false;
        // model
        com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel model = mModel;



        userActionsHandlerJavaLangObjectNull = (userActionsHandler) != (null);
        // When no handler has been set, a tap does nothing.
        if (userActionsHandlerJavaLangObjectNull) {






            // Passes the current model, which is null if setModel was never called, together with
            // a fixed string.
            userActionsHandler.openService(model, "ADV:Resources:Item:Tap");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): userActionsHandler
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
