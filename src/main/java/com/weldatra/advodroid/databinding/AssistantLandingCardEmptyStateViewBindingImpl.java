/*
 * Binds the empty-state card. The two images take resource ids from the model's observable ints,
 * the title comes from its observable titleField, and the primary image's visibility follows a
 * boolean. A click on the root opens the card through the handler. Each setter or observable
 * change sets one bit of mDirtyFlags and asks for a rebind. executeBindings copies and clears the
 * bits, then re-reads and re-registers only the observables whose own bit, or the model's bit, is
 * set, and updates the matching views. The root's click listener is built once in the constructor
 * and attached only on a fully invalidated pass.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AssistantLandingCardEmptyStateViewBindingImpl extends AssistantLandingCardEmptyStateViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // attribution carries an id but no binding expression, so it is listed here for
        // mapBindings to place at slot 4.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.attribution, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback34;

    public AssistantLandingCardEmptyStateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the secondary image, 2 the title, 3 the primary image and 4
        // the attribution, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardEmptyStateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is chevronResId, 1 is titleField and 2 is iconResId, the same
        // numbering onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.secondaryImage.setTag(null);
        this.primaryImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in each mask used by the view updates (0x61, 0x62, 0x64, 0x48 and
                // 0x40). A full invalidation therefore reloads both images, the visibility and the
                // title, and attaches the click listener.
                mDirtyFlags = 0x40L;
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
        // 135 selects visible, 1 the handler and 40 the model. The boolean cast unboxes, so
        // passing null for id 135 throws a NullPointerException.
        if (135 == variableId) {
            setVisible((boolean) variable);
        }
        else if (1 == variableId) {
            setHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setModel((com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x48, so a visibility change updates only the primary
            // image's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 is in no mask in executeBindings, so a new handler changes no view; it
            // takes effect when the next click reads mHandler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(@Nullable com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in masks 0x61, 0x62 and 0x64, so a new model re-reads and re-registers
            // all three observables and refreshes both images and the title.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; each case sets the bit
        // of that one observable.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChevronResId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIconResId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChevronResId(androidx.databinding.ObservableInt ModelChevronResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleField(androidx.databinding.ObservableField<java.lang.String> ModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIconResId(androidx.databinding.ObservableInt ModelIconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The flags are copied and cleared under the lock so that changes arriving mid-pass
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        boolean visible = mVisible;
        com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel model = mModel;
        // These defaults stay when the model or an observable is null, so the image then receives
        // resource id 0 and the title receives null.
        int androidxDatabindingViewDataBindingSafeUnboxModelChevronResId = 0;
        java.lang.String modelTitleFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitleField = null;
        androidx.databinding.ObservableInt modelIconResId = null;
        androidx.databinding.ObservableInt modelChevronResId = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelIconResId = 0;

        // 0x67 gathers the three observable bits, the model bit and the invalidate bit; a change
        // of only visible or handler skips every read.
        if ((dirtyFlags & 0x67L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.chevronResId
                        modelChevronResId = model.chevronResId;
                    }
                    // Registering on each pass that reaches here, even with null, moves the
                    // listener off an old model's chevronResId onto the current one.
                    updateRegistration(0, modelChevronResId);

                if (modelChevronResId != null) {
                    // read model.chevronResId.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelChevronResId = modelChevronResId.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.titleField
                        modelTitleField = model.titleField;
                    }
                    updateRegistration(1, modelTitleField);


                if (modelTitleField != null) {
                    // read model.titleField.get()
                    modelTitleFieldGet = modelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.iconResId
                        modelIconResId = model.iconResId;
                    }
                    updateRegistration(2, modelIconResId);

                if (modelIconResId != null) {
                    // read model.iconResId.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelIconResId = modelIconResId.get();
                }
            }
        }
        // Example: setModel sets 0x20, and 0x20 & 0x64 is nonzero, so this image reloads. A change
        // to chevronResId alone sets 0x1, which matches 0x61 but not 0x64, so only the primary
        // image reloads.
        if ((dirtyFlags & 0x64L) != 0) {

            // The secondary image shows iconResId, while the primary image below shows
            // chevronResId.
            this.secondaryImage.setImageResource(androidxDatabindingViewDataBindingSafeUnboxModelIconResId);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.primaryImage.setImageResource(androidxDatabindingViewDataBindingSafeUnboxModelChevronResId);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.primaryImage, visible);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Reached only when bit 0x40 is set, which happens at construction and on
            // invalidateAll.
            this.mboundView0.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = mHandler;
        // model
        com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel model = mModel;
        // Without a handler the click does nothing; a null model is still passed to
        // openLandingCard.
        if (handler != null) {
            handler.openLandingCard(model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.chevronResId
        flag 1 (0x2L): model.titleField
        flag 2 (0x4L): model.iconResId
        flag 3 (0x8L): visible
        flag 4 (0x10L): handler
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
