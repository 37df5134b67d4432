/*
 * Fills a permission dialog from a PermissionDialogDataModel and routes its two button clicks to a
 * PermissionDialogClickHandler. setModel registers the model for observation, and onChangeModel
 * maps its property changes to dirty bits. executeBindings then refreshes only the title,
 * description or icon they affect. A full refresh (bit 0x20) also installs both click listeners
 * and the primary button background. Clicks arrive in _internalCallbackOnClick keyed by source id
 * and go to whatever handler is set at that moment.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.UiBinderAdapters;
import com.weldatra.advodroid.ui.common.permission.PermissionDialogClickHandler;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;

public class PermissionDialogViewModelImpl extends PermissionDialogViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three guidelines take slots 6 to 8 of the nine-slot bindings array; slots 0 to 5 hold
     * the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.constraint_left, 6);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.constraint_right, 7);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.constraint_divider_70, 8);
    }
    // close button click, source id 2
    public final View.OnClickListener mCallback5;
    // primary button click, source id 1
    public final View.OnClickListener mCallback6;

    public PermissionDialogViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PermissionDialogViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 title, 2 description, 3 icon, 4 primary button, 5 close
        // button.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[5]
            , (Guideline) bindings[8]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (TextView) bindings[2]
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.description.setTag(null);
        this.primaryButton.setTag(null);
        this.rootView.setTag(null);
        this.title.setTag(null);
        this.topIcon.setTag(null);
        setRootTag(root);
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x20, so this alone refreshes all views
                // and installs both listeners.
                mDirtyFlags = 0x20L;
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
        // 30 selects the click handler and 40 the model; any other id returns false.
        if (30 == variableId) {
            setClickHandler((PermissionDialogClickHandler) variable);
        }
        else if (40 == variableId) {
            setModel((PermissionDialogDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(PermissionDialogClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings. The click callbacks read mClickHandler at
            // click time, so a new handler needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setModel(PermissionDialogDataModel Model) {
        // Observed slot 0 lets model property changes reach onFieldChange.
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
                return onChangeModel((PermissionDialogDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(PermissionDialogDataModel Model, int fieldId) {
        // fieldId 0 marks the whole model with 0x1; 149 maps to 0x4 (title), 42 to 0x8
        // (description) and 126 to 0x10 (icon). Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so changes during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionDialogDataModel model = mModel;
        String modelTitle = null;
        int modelIcon = 0;
        String modelDescription = null;

        // Example: a title change sets 0x4. 0x4 & 0x25 is nonzero, so only the title is read and
        // written, while 0x29 and 0x31 do not match.
        if ((dirtyFlags & 0x25L) != 0) {


                if (model != null) {
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {


                if (model != null) {
                    // With no model the icon stays 0 and is still passed to loadRoundedImage.
                    modelIcon = model.getIcon();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {


                if (model != null) {
                    modelDescription = model.getDescription();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.closeButton.setOnClickListener(mCallback5);
            // Applied on full refresh only, with a null color argument.
            UiBinderAdapters.bindBackgroundColor(this.primaryButton, null);
            this.primaryButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.description, modelDescription);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            UiBinderAdapters.loadRoundedImage(this.topIcon, modelIcon, 46);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match the constructor: 2 is close and 1 is primary. A missing handler turns
        // either click into a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean clickHandlerNotNull = false;
                PermissionDialogClickHandler clickHandler = mClickHandler;



                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {


                    clickHandler.onCloseClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean clickHandlerNotNull = false;
                PermissionDialogClickHandler clickHandler = mClickHandler;



                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {


                    clickHandler.onPrimaryClick();
                }
                break;
            }
        }
    }
    // Bits of bindings that still have to be executed
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
