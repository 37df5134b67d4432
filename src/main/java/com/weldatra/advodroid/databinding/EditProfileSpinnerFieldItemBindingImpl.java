/*
 * Binds a profile Field to a spinner row made of a caption view, the spinner's prompt and a label
 * view showing the field's effective text. setField moves the change observer at local id 0 to the
 * field, stores it, sets dirty bit 0x1 and requests a rebind, and a property change on that field
 * sets the same bit through onFieldChange. executeBindings reads label, displayText and
 * effectiveText and writes them into the views whenever bit 0x1 or the full-invalidation bit 0x4
 * is set.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.userprofile.data.Field;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class EditProfileSpinnerFieldItemBindingImpl extends EditProfileSpinnerFieldItemBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, none of the four array slots is found by id, and the constructor clears the
     * tag of each of the four views.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView mboundView3;

    public EditProfileSpinnerFieldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EditProfileSpinnerFieldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes ViewDataBinding keep one observable slot, which setField fills with the
        // Field at local id 0.
        super(bindingComponent, root, 1
            , (Spinner) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.spinner.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only property id 0 marks the row dirty; any other property id returns false and leaves the
     * views as they are until the next setField or invalidateAll.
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
        // Local id 0 is the only observed object, the Field registered by setField, so events for
        // other ids are rejected.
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

    /**
     * Stores the listener without setting a dirty bit, so no rebind follows and no view reads it.
     */
    public void setListener(EditProfileActionListener Listener) {
        this.mListener = Listener;
    }
    public void setField(Field Field) {
        // Moves the observer at local id 0 from any previous Field to this one before the new
        // value is stored.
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
        Field field = mField;
        java.lang.String fieldEffectiveText = null;
        boolean androidLangCharSequenceUtilsIsBlankFieldDisplayText = false;
        boolean androidLangCharSequenceUtilsIsBlankFieldLabel = false;
        java.lang.String fieldDisplayText = null;
        java.lang.String fieldLabel = null;

        // For example, label "Country", displayText "" and effectiveText "Select" give a caption
        // "Country" with a true visibility flag and a spinner prompt "Country". The label view
        // gets "Select" with a true flag, because isBlank("") holds. With a null field all strings
        // stay null, so the caption's flag is false and the label view's flag is true.
        if ((dirtyFlags & 0x5L) != 0) {



                if (field != null) {
                    // read field.effectiveText
                    fieldEffectiveText = field.getEffectiveText();
                    // read field.displayText
                    fieldDisplayText = field.getDisplayText();
                    // read field.label
                    fieldLabel = field.getLabel();
                }


                // read StringUtils.isBlank(field.displayText)
                androidLangCharSequenceUtilsIsBlankFieldDisplayText = StringUtils.isBlank(fieldDisplayText);
                // read StringUtils.isNotBlank(field.label)
                androidLangCharSequenceUtilsIsBlankFieldLabel = StringUtils.isNotBlank(fieldLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, fieldLabel);
            BindingAdapters.setVisible(this.mboundView3, androidLangCharSequenceUtilsIsBlankFieldLabel);
            this.spinner.setPrompt(fieldLabel);
            BindingAdapters.setVisible(this.label, androidLangCharSequenceUtilsIsBlankFieldDisplayText);
            TextViewBindingAdapter.setText(this.label, fieldEffectiveText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
