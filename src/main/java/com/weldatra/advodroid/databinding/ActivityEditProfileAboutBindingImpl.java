/*
 * Concrete binding for the profile "about" editor. It observes two local fields, the included
 * toolbar (0) and the Field (1), each mapped to a dirty bit, with 0x4 for full invalidation.
 * setField registers the new Field, marks bit 0x2 and requests a rebind. executeBindings then
 * pushes the field's placeholder and value into the text input and applies a 100-character limit
 * only on full invalidation. It always finishes by running the toolbar's bindings.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.userprofile.data.Field;

public class ActivityEditProfileAboutBindingImpl extends ActivityEditProfileAboutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits directly in the root (slot 0), and its binding goes to slot 2
        // of the 5-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_about_toolbarLine, 3);
        sViewsWithIds.put(R.id.edit_text_input_counter, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditProfileAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityEditProfileAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the toolbar and 1 for the Field that setField registers.
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.ToolbarBinding) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[1]
            );
        setContainedBinding(this.toolbar);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set here; the toolbar is invalidated separately on the next line.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.weldatra.advodroid.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeField((com.weldatra.advodroid.userprofile.data.Field) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeField(Field Field, int fieldId) {
        // field id 0: the whole observed object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setField((com.weldatra.advodroid.userprofile.data.Field) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setField(com.weldatra.advodroid.userprofile.data.Field Field) {
        // Observes the new Field as local field 1, so a change it reports later reaches
        // onChangeField and sets bit 0x2 again.
        updateRegistration(1, Field);
        this.mField = Field;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String fieldGetPlaceholder = null;
        java.lang.String fieldGetValueOrEmpty = null;
        com.weldatra.advodroid.userprofile.data.Field field = mField;

        // Mask 0x6 covers a Field change (0x2) and full invalidation (0x4). Example: setField
        // alone leaves 0x2, so the hint and text are rebound but the max-length step below is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null Field both strings stay null and are passed on as null to the hint and
            // text binding.
            if (field != null) {
                // read field.getValueOrEmpty()
                fieldGetValueOrEmpty = field.getValueOrEmpty();

                // read field.placeholder
                fieldGetPlaceholder = field.getPlaceholder();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.editText.setHint(fieldGetPlaceholder);
            com.weldatra.advodroid.util.BindingAdapters.bindText(this.editText, 3, fieldGetValueOrEmpty);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editText, 100);
        }
        // Runs even when no bit here is set, so pending toolbar changes are still applied.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): field
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
