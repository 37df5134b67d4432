/*
 * Shows an ApiButtonModel's button text and type in a clickable discover item and passes clicks to
 * an interactor. setButtonModel and setInteractor store their values and set dirty bits.
 * executeBindings refreshes the two texts when the model changed and attaches the click listener
 * on a full rebind. At click time the handler reads the current fields rather than values captured
 * at bind time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Discover item binding; the whole item is clickable and clicks go through _internalCallbackOnClick.
 */
public class AssistantDiscoverItemViewBindingImpl extends AssistantDiscoverItemViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon is found by id (index 3); the root and the two TextViews come from binding
        // tags at indices 0 to 2.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.assistant_discover_icon, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback1;

    public AssistantDiscoverItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantDiscoverItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing is registered for change callbacks, so changes inside the
        // model show only after setButtonModel is called again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // Created after the views are captured and before invalidateAll, so the listener exists
        // when the first full rebind attaches it.
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 40 selects the button model and 80 the interactor; any other id returns false.
        if (40 == variableId) {
            setButtonModel((com.weldatra.advodroid.api.model.ApiButtonModel) variable);
        }
        else if (80 == variableId) {
            setInteractor((com.weldatra.advodroid.assistant.UserActionInteractor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonModel(com.weldatra.advodroid.api.model.ApiButtonModel ButtonModel) {
        this.mButtonModel = ButtonModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setInteractor(com.weldatra.advodroid.assistant.UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            // Sets bit 0x2, which no mask in executeBindings tests: the interactor matters only to
            // clicks, which read it directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonModelType = null;
        com.weldatra.advodroid.api.model.ApiButtonModel buttonModel = mButtonModel;
        java.lang.String buttonModelButtonText = null;

        // 0x5 is the model bit or a full rebind; after setInteractor alone (0x2), both texts stay
        // as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                if (buttonModel != null) {
                    buttonModelType = buttonModel.getType();
                    buttonModelButtonText = buttonModel.getButtonText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, buttonModelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, buttonModelType);
        }
        // The same listener object is attached once per full rebind; model and interactor changes
        // need no re-attach because the callback reads the fields.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldatra.advodroid.api.model.ApiButtonModel buttonModel = mButtonModel;
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        // With no interactor the click does nothing; the model is passed as it is and may be null.
        boolean interactorJavaLangObjectNull = (interactor) != (null);
        if (interactorJavaLangObjectNull) {
            interactor.onButtonClicked(buttonModel);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: buttonModel
        0x2L: interactor
        0x4L: full rebind
    flag mapping end*/
}
