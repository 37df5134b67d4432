/*
 * Binds one auto-complete row from a ButtonItemModel. The button text goes to the TextView, and
 * the button image URL goes to AssistantBinderAdapters.loadRoundedImage for the ImageView. setItem
 * registers the model as an observable in local slot 0, stores it and marks it dirty; a later
 * change notice with field id 0 marks it dirty again. executeBindings snapshots and clears the
 * flags, checks item and item.button for null and sets both views together.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;

public class AssistantAutoCompleteItemImpl extends AssistantAutoCompleteItem {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AssistantAutoCompleteItemImpl(DataBindingComponent bindingComponent, View root) {
        // The array has three slots, all found by tag since there are no includes or id-only
        // views: 0 is the root ConstraintLayout, 1 the image view and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantAutoCompleteItemImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.textView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 40 is accepted; it selects setItem, and any other id returns false.
        if (40 == variableId) {
            setItem((ButtonItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ButtonItemModel item) {
        // Replaces the previous observable registration in slot 0, so notices from the old model
        // stop marking this binding dirty.
        updateRegistration(0, item);
        this.mItem = item;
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
                return onChangeItem((ButtonItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(ButtonItemModel item, int fieldId) {
        // Only field id 0 is handled. Other field ids return false and leave the flags alone.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.models.ButtonItemModel item = mItem;
        java.lang.String assistantItemContentTextViewAndroidTextButtonButtonText = null;
        java.lang.String itemButtonButtonImageUrl = null;
        com.weldatra.advodroid.api.model.ApiButtonModel itemButton = null;

        // Mask 0x3 is item plus invalidate-all, and both views are always set together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item, or an item whose button is null, leaves both text and URL null. For
            // example, an item with no button clears the text and passes null to loadRoundedImage.
            if (item != null) {
                // read item.button
                itemButton = item.button;
            }


            if (itemButton != null) {
                // read item.button.buttonText
                assistantItemContentTextViewAndroidTextButtonButtonText = itemButton.getButtonText();
                // read item.button.buttonImageUrl
                itemButtonButtonImageUrl = itemButton.getButtonImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, assistantItemContentTextViewAndroidTextButtonButtonText);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadRoundedImage(this.imageView, itemButtonButtonImageUrl);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
