/*
 * Binds a profile Field to a toggle row and forwards the user's toggles to the listener. setField
 * observes and stores the field and sets dirty bit 0x1, setListener sets bit 0x2 and invalidateAll
 * sets bit 0x4, and each then requests a rebind. executeBindings copies the label, help text and
 * checked state into the views on bit 0x1 or 0x4, and installs the checked-change callback only on
 * bit 0x4. When the user toggles, the callback reads the listener and field current at that moment
 * and calls onFieldToggled.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.generated.callback.OnCheckedChangeListener;
import com.weldatra.advodroid.userprofile.data.Field;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;

import org.apache.commons.lang3.StringUtils;

public class EditProfileSwitchFieldItemBindingImpl extends EditProfileSwitchFieldItemBinding implements OnCheckedChangeListener.Listener {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView mboundView2;
    /**
     * Created once in the constructor and attached to the switch during a full rebind; it calls
     * back into _internalCallbackOnCheckedChanged.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback1;

    public EditProfileSwitchFieldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EditProfileSwitchFieldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SwitchCompat) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // Id 1 is passed back in _internalCallbackOnCheckedChanged as its first argument.
        mCallback1 = new OnCheckedChangeListener(this, 1);
        // The callback is assigned before invalidateAll, so it already exists when the full rebind
        // hands it to the switch.
        invalidateAll();
    }

    /**
     * Only property id 0 marks the field dirty; other property ids return false without refreshing
     * the views.
     */
    private boolean onChangeField(Field field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeField((Field) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((EditProfileActionListener) variable);
        }
        else if (40 == variableId) {
            setField((Field) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(EditProfileActionListener Listener) {
        this.mListener = Listener;
        // No mask in executeBindings tests bit 0x2 alone, so this rebind rewrites no view; the new
        // listener takes effect on the next toggle, because the callback reads mListener at that
        // time.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setField(Field Field) {
        // Moves the observer at local id 0 to the new Field before storing it, so later property
        // changes of this field reach onFieldChange.
        updateRegistration(0, Field);
        this.mField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fieldLabel = null;
        boolean androidLangCharSequenceUtilsIsBlankFieldHelpText = false;
        java.lang.String fieldHelpTextRaw = null;
        boolean androidWidgetAppCompatSwitchIsCheckedFieldValueTrue = false;
        java.lang.String fieldHelpText = null;
        int fieldHelpTextVisibility = 0;
        java.lang.String fieldValue = null;
        Field field = mField;

        if ((dirtyFlags & 0x5L) != 0) {



                if (field != null) {
                    // read field.label
                    fieldLabel = field.getLabel();
                    // read field.helpTextRaw
                    fieldHelpTextRaw = field.getHelpTextRaw();
                    // read field.helpText
                    fieldHelpText = field.getHelpText();
                    // read field.value
                    fieldValue = field.getValue();
                }


                // read StringUtils.isBlank(field.helpText)
                androidLangCharSequenceUtilsIsBlankFieldHelpText = StringUtils.isBlank(fieldHelpText);
                // read StringUtils.equals(field.value, "true")
                androidWidgetAppCompatSwitchIsCheckedFieldValueTrue = StringUtils.equals(fieldValue, "true");
            if((dirtyFlags & 0x5L) != 0) {
                if(androidLangCharSequenceUtilsIsBlankFieldHelpText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // fieldHelpTextVisibility starts at 0, which is View.VISIBLE, and becomes GONE only
            // for blank help text. For example, helpText "  " or null gives GONE, while "Tip"
            // stays visible; the text shown still comes from helpTextRaw.
            if (androidLangCharSequenceUtilsIsBlankFieldHelpText) {
                fieldHelpTextVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, fieldHelpTextRaw);
            this.mboundView2.setVisibility(fieldHelpTextVisibility);
            // The switch is checked only when field.value equals exactly "true"; values such as
            // "TRUE", "1" or null leave it unchecked.
            CompoundButtonBindingAdapter.setChecked(this.switchView, androidWidgetAppCompatSwitchIsCheckedFieldValueTrue);
            TextViewBindingAdapter.setText(this.switchView, fieldLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full invalidation, so the callback is attached once per
            // invalidateAll rather than on every field change. No inverse binding listener is
            // passed, so data binding does not write the switch state back into the Field.
            CompoundButtonBindingAdapter.setListeners(this.switchView, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int callbackArg_0, CompoundButton callbackArg_1, boolean callbackArg_2) {
        // Reads mListener and mField when the event fires, so the latest values set are used. With
        // no listener the toggle is ignored, and field may be null if none was set.
        EditProfileActionListener listener = mListener;
        Field field = mField;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onFieldToggled(callbackArg_1, callbackArg_2, field);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
