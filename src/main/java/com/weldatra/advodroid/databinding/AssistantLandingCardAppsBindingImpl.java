/*
 * Binds a card that shows a title and a container of app items to a click handler and a card
 * model. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the lock and refreshes only the views
 * whose inputs changed. The title is read from the model's observable titleField, which is
 * registered as local field 0. A later set on that field therefore marks bit 0x1 and triggers
 * another pass without the model being replaced.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AssistantLandingCardAppsBindingImpl extends AssistantLandingCardAppsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AssistantLandingCardAppsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 3 slots. Slot 0 is the root
        // layout, slot 1 the title text and slot 2 the apps container, matching the casts in the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardAppsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can register, here only
        // model.titleField.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the marker tags mapBindings used to find each view, now that the views are held
        // in fields; setRootTag then ties the root back to this binding.
        this.appsContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starting with the invalidate bit set makes the first pass fill every view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit tied to no variable. Each mask in executeBindings (0xf, 0xd, 0xe)
                // contains it, so a full invalidation refreshes the title and the items.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 40 select the handler and the model; any other id returns false to tell the
        // caller this layout has no such variable.
        if (1 == variableId) {
            setHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setModel((com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler Handler) {
        this.mUserActionsHandler = Handler;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xe but not 0xd, so a new handler rebuilds the app items and
            // leaves the title alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(@Nullable com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel Model) {
        this.mCardModel = Model;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new model re-reads and re-registers
            // titleField and also rebuilds the items.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitleField(androidx.databinding.ObservableField<java.lang.String> ModelTitleField, int fieldId) {
        // Field id 0 means the observable's value changed; returning true makes the library
        // schedule a rebind, while any other id is ignored.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = mUserActionsHandler;
        com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel model = mCardModel;
        java.lang.String modelTitleFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitleField = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.titleField
                    modelTitleField = model.titleField;
                }
                // Registering on every model or title change, even with null, moves the listener
                // off an old model's titleField, so that field's later changes stop marking bit
                // 0x1.
                updateRegistration(0, modelTitleField);


                if (modelTitleField != null) {
                    // read model.titleField.get()
                    modelTitleFieldGet = modelTitleField.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for a new handler, a new model or a full invalidation, but not when only the
            // title text changes.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindAllCardItems(this.appsContainer, model, handler);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model or null titleField, modelTitleFieldGet stays null and that null is
            // passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleFieldGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.titleField
        flag 1 (0x2L): handler
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
