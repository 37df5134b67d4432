/*
 * Binds a profile Field to a text input: its enabled state, text, helper text, placeholder and
 * hint. setField moves the observer at local id 0 to the field, stores it and sets dirty bit 0x1.
 * invalidateAll sets bit 0x4, and onFieldChange sets 0x1 again for property id 0 of the observed
 * field. executeBindings snapshots and clears the bits under the lock and, when either bit is set,
 * reads the field once and writes all its values into the views.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;
import com.weldatra.advodroid.userprofile.data.Field;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class EditProfileTextAreaItemBindingImpl extends EditProfileTextAreaItemBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * The end icon is found by id into slot 3, and it is the one bound view whose tag the
     * constructor leaves unchanged.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_end_icon, 3);
    }
    public final ConstraintLayout mboundView0;

    public EditProfileTextAreaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EditProfileTextAreaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: editText comes from slot 2, endIcon from slot 3
        // and inputLayout from slot 1. The 1 reserves one observable slot for the Field.
        super(bindingComponent, root, 1
            , (TextInputEditTextNoAutofill) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextInputLayout) bindings[1]
            );
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only property id 0 marks the field dirty; other property ids return false and the views stay
     * unchanged.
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
        // Stores the listener without setting a dirty bit, so no rebind follows.
        this.mListener = Listener;
    }
    @Override
    public void setField(Field Field) {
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
        java.lang.Boolean fieldDisabled = null;
        java.lang.String fieldHelpTextRaw = null;
        java.lang.String fieldLabel = null;
        java.lang.String fieldEffectiveText = null;
        boolean fieldDisabledValue = false;
        java.lang.String fieldPlaceholder = null;
        boolean androidLangCharSequenceUtilsIsBlankFieldHelpText = false;
        java.lang.String fieldHelpText = null;
        boolean fieldEnabled = false;
        Field field = mField;

        // With a null field every string stays null and fieldDisabled stays null; safeUnbox turns
        // that null into false, so the edit text ends up enabled.
        if ((dirtyFlags & 0x5L) != 0) {



                if (field != null) {
                    // read field.disabled
                    fieldDisabled = field.getDisabled();
                    // read field.helpTextRaw
                    fieldHelpTextRaw = field.getHelpTextRaw();
                    // read field.label
                    fieldLabel = field.getLabel();
                    // read field.effectiveText
                    fieldEffectiveText = field.getEffectiveText();
                    // read field.placeholder
                    fieldPlaceholder = field.getPlaceholder();
                    // read field.helpText
                    fieldHelpText = field.getHelpText();
                }


                // read field.disabled, unboxed
                fieldDisabledValue = safeUnbox(fieldDisabled);


                // read StringUtils.isBlank(field.helpText)
                androidLangCharSequenceUtilsIsBlankFieldHelpText = StringUtils.isBlank(fieldHelpText);


                // read !field.disabled
                fieldEnabled = safeUnbox(!fieldDisabledValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // For example, disabled TRUE gives fieldDisabledValue true and fieldEnabled false, so
            // the edit text is disabled; disabled FALSE or null enables it.
            this.editText.setEnabled(fieldEnabled);
            // The 2 is handed unchanged to BindingAdapters.bindText together with the effective
            // text.
            BindingAdapters.bindText(this.editText, 2, fieldEffectiveText);
            this.inputLayout.setHelperText(fieldHelpTextRaw);
            // Helper text is enabled only when helpText is not blank, while the displayed helper
            // text comes from helpTextRaw, so a blank or null helpText disables it even if
            // helpTextRaw has content.
            this.inputLayout.setHelperTextEnabled(!androidLangCharSequenceUtilsIsBlankFieldHelpText);
            this.inputLayout.setPlaceholderText(fieldPlaceholder);
            this.inputLayout.setHint(fieldLabel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
