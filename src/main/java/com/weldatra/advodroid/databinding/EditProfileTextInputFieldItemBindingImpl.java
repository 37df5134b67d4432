/*
 * Binds one editable profile field to a text input row. setField stores a Field, watches it for
 * changes and sets dirty bit 0x1; executeBindings later copies the field's value, label,
 * placeholder, help text and disabled state into the edit text and TextInputLayout. The dirty bits
 * are the state shared by the setters, the change callback and executeBindings. They are read and
 * cleared under the object's lock, and the views are updated outside it. The constructor calls
 * invalidateAll, so a first pass runs even before any Field is set.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;

public class EditProfileTextInputFieldItemBindingImpl extends EditProfileTextInputFieldItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id are found by id; input_end_icon goes to slot 3, which the constructor
     * passes on as the end icon.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.input_end_icon, 3);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public EditProfileTextInputFieldItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root RelativeLayout, 1 the TextInputLayout, 2 the edit text and 3
        // the end icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EditProfileTextInputFieldItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 maps to the listener and id 40 to the field; any other id returns false, telling
        // the caller the variable is not part of this layout.
        if (1 == variableId) {
            setListener((com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener) variable);
        }
        else if (40 == variableId) {
            setField((com.weldatra.advodroid.userprofile.data.Field) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener Listener) {
        // Only the reference is stored and no dirty bit is set, so a new listener alone does not
        // schedule a rebind.
        this.mListener = Listener;
    }
    @Override
    public void setField(com.weldatra.advodroid.userprofile.data.Field Field) {
        // Watching slot 0 routes later changes inside the Field to onFieldChange with localFieldId
        // 0.
        updateRegistration(0, Field);
        this.mField = Field;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField((com.weldatra.advodroid.userprofile.data.Field) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(com.weldatra.advodroid.userprofile.data.Field object, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the field dirty; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and resetting under the lock means a setter running at the same time
            // sets bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean fieldIsDisabledField = null;
        com.weldatra.advodroid.userprofile.data.Field field = mField;
        java.lang.String fieldHelpText = null;
        boolean fieldIsDisabledEvalSCStringUtilsboolea = false;
        java.lang.String fieldDisplayName = null;
        java.lang.String fieldMPlaceholder = null;
        java.lang.String fieldValue = null;
        boolean fieldIsDisabled = false;
        java.lang.String fieldHelpTextSCStringUtilsIsNu = null;

        // Mask 0x5 covers the field bit 0x1 and the invalidate bit 0x4; after setField, 0x1 & 0x5
        // = 0x1, so the values are read again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null field every value stays null; safeUnbox turns the null disabled flag
                // into false and its negation gives true, so the edit text ends up enabled with
                // empty text.
                if (field != null) {
                    // read field.isDisabled
                    fieldIsDisabledField = field.getDisabled();
                    // read field.helpText
                    fieldHelpText = field.getHelpText();
                    // read field.displayName
                    fieldDisplayName = field.getLabel();
                    // read field.value
                    fieldValue = field.getValue();
                    // read field.placeholder
                    fieldMPlaceholder = field.getPlaceholder();
                    // read field.helpTextSource
                    fieldHelpTextSCStringUtilsIsNu = field.getHelpTextRaw();
                }


                // read field.isDisabled
                fieldIsDisabled = ViewDataBinding.safeUnbox(fieldIsDisabledField);
                // helper text is enabled depending on field.helpTextSource
                fieldIsDisabledEvalSCStringUtilsboolea = org.apache.commons.lang3.StringUtils.isNotBlank(fieldHelpTextSCStringUtilsIsNu);
                // read !(field.isDisabled)
                fieldIsDisabledField = !fieldIsDisabled;
                // read !(field.isDisabled)
                fieldIsDisabled = ViewDataBinding.safeUnbox(fieldIsDisabledField);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // setEnabled gets the negated disabled flag. The helper text shown comes from
            // getHelpText, but it is switched on only when getHelpTextRaw is not blank, so a raw
            // value of "  " keeps it off.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, fieldValue);
            this.editText.setEnabled(fieldIsDisabled);
            this.inputLayout.setHelperText(fieldHelpText);
            this.inputLayout.setHelperTextEnabled(fieldIsDisabledEvalSCStringUtilsboolea);
            this.inputLayout.setPlaceholderText(fieldMPlaceholder);
            this.inputLayout.setHint(fieldDisplayName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them, leaving only 0x4, which still
                // matches the 0x5 mask, so a full refresh follows.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): field
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
