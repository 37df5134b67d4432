/*
 * Binds a LoginViewDataModel to the login screen views. The second constructor receives the views
 * that mapBindings found. Each change to the model, or to its title or description, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and tests them against masks, so a title change refreshes only the title text. Clicks on
 * the primary button return through mCallback1 to _internalCallbackOnClick, which passes the
 * model's button to the model. Every access to mDirtyFlags is synchronized on the binding, so a
 * bit set while a pass runs is kept for the next pass instead of being lost.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.generated.callback.OnClickListener;

/**
 * Implements the generated click listener interface so that mCallback1 can route clicks back to
 * this binding under callback id 1.
 */
public class LoginViewModelImpl extends LoginViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array: root_container in slot 7, the footer in 8 and the bottom bar in 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.root_container, 7);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.footer_layout, 8);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.bottom_bar, 9);
    }
    // listeners
    public final View.OnClickListener mCallback1;

    public LoginViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // The 10 is the size of the bindings array, slots 0 to 9, which the second constructor
        // indexes by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the bindings array to the view type the superclass expects, passing them
     * by position, so the order here must match the superclass constructor's parameters. The 1
     * matches the single local field id 0 that onFieldChange handles.
     */
    public LoginViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            );
        // mapBindings has already used the views' layout tags to fill the bindings array, so the
        // bound views' tags are cleared here.
        this.primaryButton.setTag(null);
        this.logoImage.setTag(null);
        this.multiStateView.setTag(null);
        this.contentLayout.setTag(null);
        this.pillsContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3. Every mask in executeBindings includes 0x8, so the next pass
                // refreshes every view and attaches the click listener.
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
        // Any id other than 40 returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 40: viewDataModel
        if (40 == variableId) {
            setViewDataModel((com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDataModel(com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel viewDataModel) {
        // Replaces the observable registration for local id 0 with the new model, so the model's
        // property changes reach onFieldChange.
        updateRegistration(0, viewDataModel);
        this.mViewDataModel = viewDataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 40 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataModel((com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model change to one dirty bit and returns true so a rebind follows. Unknown field ids
     * return false and leave the flags unchanged.
     */
    public final boolean onChangeViewDataModel(com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel ViewDataModel, int fieldId) {
        // 0: any property, 149: title, 42: description
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 42) {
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
        // Takes a snapshot and clears the flags in one locked step, so bits set during this pass
        // stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataModelTitle = null;
        com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel viewDataModel = mViewDataModel;
        java.lang.String viewDataModelDescription = null;

        // 0xf is any of the four bits. 0xb covers a model, title or full change, and 0xd covers a
        // model, description or full change. Example: a title change leaves only 0x2, so 0x2 & 0xb
        // is nonzero and the title is read, while 0x2 & 0xd is 0 and the description is skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {
                    // With a null model the text stays null, and null is what reaches setText.
                    if (viewDataModel != null) {
                        // read viewDataModel.title
                        viewDataModelTitle = viewDataModel.getTitle();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewDataModel != null) {
                        // read viewDataModel.description
                        viewDataModelDescription = viewDataModel.getDescription();
                    }
                }
        }
        // 0x9 means the model was replaced, changed as a whole, or everything was invalidated. A
        // title or description change alone does not rerun these adapters, which receive the model
        // even when it is null.
        if ((dirtyFlags & 0x9L) != 0) {

            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindButton(this.primaryButton, viewDataModel);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindImage(this.logoImage, viewDataModel);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.applyBackground(this.multiStateView, viewDataModel);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindPills(this.pillsContainer, viewDataModel);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindTextColor(this.titleText, viewDataModel);
            com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel.bindTextColor(this.subtitleText, viewDataModel);
        }
        // Only a full invalidation attaches the listener: once after construction, and again on
        // any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewDataModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewDataModelDescription);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Reads the model once into a local so the null check and the call use the same instance.
        // When no model is set, the click does nothing.
        com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel viewDataModel = mViewDataModel;
        // viewDataModel != null
        boolean viewDataModelJavaLangObjectNull = false;



        viewDataModelJavaLangObjectNull = (viewDataModel) != (null);
        if (viewDataModelJavaLangObjectNull) {


            viewDataModel.handleButtonAction(viewDataModel.button);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewDataModel
        flag 1 (0x2L): viewDataModel.title
        flag 2 (0x4L): viewDataModel.description
        flag 3 (0x8L): null
    flag mapping end*/
}
