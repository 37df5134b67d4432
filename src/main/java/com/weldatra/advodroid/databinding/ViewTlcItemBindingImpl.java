/*
 * Binds one item view, an icon and a title, to an item model, and sends taps on the icon to an
 * action callback together with the item's position. Each setter stores its value, sets its dirty
 * bit and requests a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * updates only the views that the set bits affect. The model is also observed, so its own change
 * notifications mark it dirty through onFieldChange. Every read and write of mDirtyFlags is
 * synchronized on the binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class ViewTlcItemBindingImpl extends ViewTlcItemBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, which tells mapBindings there are no included layouts and no views to
     * collect by id alone.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView mboundView2;
    /**
     * One click listener for the icon, created once with callback id 1 and attached only during a
     * full rebind.
     */
    public final android.view.View.OnClickListener mCallback1;
    // dirty flags, bits listed in the flag mapping below
    public long mDirtyFlags = -1L;

    public ViewTlcItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects three views into an array: index 0 is the root ConstraintLayout, 1 is the icon
        // ImageView and 2 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewTlcItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. The model is the only one, and setModel
        // registers it as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.iconView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit 0x8 in place of the initial -1, so the first executeBindings
        // attaches the click listener and reads the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x8. Model-driven
                // views are still refreshed because executeBindings tests 0x8 inside its 0x9 mask.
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
        // Maps variable ids to setters: 108 is position, 1 is action and 40 is model. Any other id
        // returns false. A value of the wrong type fails the cast with ClassCastException.
        if (108 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAction((com.weldatra.advodroid.ui.common.ISCTLCAction) variable);
        }
        else if (40 == variableId) {
            setModel((com.weldatra.advodroid.ui.common.SCTLCItemDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position and action only set their own dirty bits. executeBindings reads neither of them, so
     * changing them updates no view; the click handler reads their current values when it runs.
     */
    public void setPosition(java.lang.Integer Position) {
        this.mItemPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setAction(com.weldatra.advodroid.ui.common.ISCTLCAction Action) {
        this.mActionListener = Action;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(com.weldatra.advodroid.ui.common.SCTLCItemDataModel Model) {
        // Registers the model as observable local field 0 before storing it, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mItemDataModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.weldatra.advodroid.ui.common.SCTLCItemDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.weldatra.advodroid.ui.common.SCTLCItemDataModel Model, int fieldId) {
        // Only fieldId 0 sets the model bit and returns true. Notifications for any other field id
        // are ignored.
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
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetImageUrl = null;
        // Reads the model once into a local so that both getters use the same instance.
        com.weldatra.advodroid.ui.common.SCTLCItemDataModel model = mItemDataModel;
        java.lang.String modelGetTitle = null;

        // 0x9 means the model bit (0x1) or the full rebind (0x8). For example, after setModel
        // alone the flags are 0x1, so the title and image are refreshed but the listener is not
        // set again. With a null model, both values stay null and are bound as null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (model != null) {
                    // read model.title
                    modelGetTitle = model.getTitle();
                    // read model.imageUrl
                    modelGetImageUrl = model.getImageUrl();
                }
        }
        // Only a full rebind attaches the listener, and the listener object never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.widget.ImageView iconView = this.iconView;
            // The corner radius is the half_padding dimension converted to pixels, and all four
            // corners are rounded.
            com.weldatra.advodroid.util.BindingAdapters.loadRoundedImage(iconView, modelGetImageUrl, iconView.getResources().getDimension(com.weldatra.advodroid.R.dimen.half_padding), com.weldatra.advodroid.imageloading.RoundCornerType.ALL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelGetTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.ui.common.SCTLCItemDataModel model = mItemDataModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // Fields are copied into locals first, so the null checks and the call below use the same
        // values.
        com.weldatra.advodroid.ui.common.ISCTLCAction mActionListener = this.mActionListener;
        // mActionListener != null
        boolean itemActionJavaLangObjectNull = false;
        java.lang.Integer mItemPosition = this.mItemPosition;

        modelJavaLangObjectNull = (model) != (null);
        // The action fires only when both model and action are non-null. A null position is passed
        // through unchanged.
        if (modelJavaLangObjectNull) {

            itemActionJavaLangObjectNull = (mActionListener) != (null);
            if (itemActionJavaLangObjectNull) {

                mActionListener.onAction(model.getActionButton(), mItemPosition);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): action
        flag 3 (0x8L): null
    flag mapping end*/
}
