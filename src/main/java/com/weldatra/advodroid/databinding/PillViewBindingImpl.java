/*
 * Shows a PillDataModel as a button with a divider beside it. The model is observed in slot 0, and
 * its selected, text and active properties each set one dirty bit. executeBindings restyles the
 * button, sets its text or toggles the divider only for the bits that are set. A click on the
 * button hands the model back to its own postNavigation.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.PillDataModel;

public class PillViewBindingImpl extends PillViewBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra id lookup: all three views come from the bound views, filling the three-slot array.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener mCallback2;

    public PillViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PillViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (LinearLayout) bindings[0]
            , (View) bindings[2]
            );
        this.pillButton.setTag(null);
        this.pillLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, so _internalCallbackOnClick does not check it.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask contains 0x10, so this triggers a complete refresh including the
                // click listener.
                mDirtyFlags = 0x10L;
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
        // Only id 40 is accepted; anything else returns false.
        if (40 == variableId) {
            setPillModel((PillDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPillModel(PillDataModel PillModel) {
        // Observed slot 0 routes model property changes to onChangePillModel.
        updateRegistration(0, PillModel);
        this.mPillModel = PillModel;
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
                return onChangePillModel((PillDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePillModel(PillDataModel PillModel, int fieldId) {
        // fieldId 0 marks the whole model with 0x1; 86 maps to 0x2 (selected), 22 to 0x4 (text)
        // and 50 to 0x8 (active). Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        PillDataModel pillModel = mPillModel;
        String pillModelText = null;
        boolean pillModelActive = false;
        int pillModelActiveVisibility = 0;
        boolean pillModelSelected = false;

        // A null model reads as not selected, so the button is styled unselected.
        if ((dirtyFlags & 0x13L) != 0) {


                if (pillModel != null) {
                    pillModelSelected = pillModel.isSelected();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {


                if (pillModel != null) {
                    pillModelText = pillModel.getText();
                }
        }
        // Example: the pill becomes active, so bit 0x8 is set. 0x8 & 0x19 is nonzero and the
        // divider turns INVISIBLE, while the text (0x15) and style (0x13) blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {


                if (pillModel != null) {
                    pillModelActive = pillModel.isActive();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(pillModelActive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // the divider is hidden next to an active pill
                pillModelActiveVisibility = ((pillModelActive) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.pillButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.pillButton, pillModelText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Also receives the divider; when both selection and active bits are set, the divider
            // visibility write below runs after this call.
            PillDataModel.stylePillButton(this.pillButton, pillModelSelected, divider);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.divider.setVisibility(pillModelActiveVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean pillModelNotNull = false;
        PillDataModel pillModel = mPillModel;



        pillModelNotNull = (pillModel) != (null);
        if (pillModelNotNull) {


            // The model is both receiver and argument; a null model makes the click a no-op.
            pillModel.postNavigation(pillModel);
        }
    }
    // Bits of bindings that still have to be executed
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
