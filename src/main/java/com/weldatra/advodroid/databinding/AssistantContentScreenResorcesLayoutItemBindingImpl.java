/*
 * Binds one assistant card into a constraint-layout item made of a title TextView and a
 * LinearLayout of card items. Each setter stores the card or handler, sets a dirty bit and
 * requests a rebind. A change on the card's title ObservableField arrives through onFieldChange
 * and sets its own bit. executeBindings takes and clears the bits under the lock, then updates
 * only the views whose bits are set, so the title and the item list refresh independently.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantContentScreenResorcesLayoutItemBindingImpl extends AssistantContentScreenResorcesLayoutItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are found through their binding tags: index 0 is the
     * ConstraintLayout kept as mboundView0, 1 the item LinearLayout, 2 the title TextView.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AssistantContentScreenResorcesLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantContentScreenResorcesLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; slot 0 is the card's title field, registered later in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with only the full-rebind bit 0x8, which every mask
        // in executeBindings includes, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Ids other than 1 and 40 return false, telling the caller this layout has no such
        // variable.
        if (1 == variableId) {
            setUserActionsHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setCardModel((com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored without any registration, so only calling this setter again refreshes
     * the items; bit 0x2 is tested only by the items mask 0xe.
     */
    public void setUserActionsHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler UserActionsHandler) {
        this.handler = UserActionsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCardModel(com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel CardModel) {
        this.card = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardModelTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardModelTitleField(androidx.databinding.ObservableField<java.lang.String> CardModelTitleField, int fieldId) {
        // ObservableField reports a new value with field id 0; any other id is ignored and marks
        // nothing dirty.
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler userActionsHandler = handler;
        java.lang.String cardModelTitleFieldGet = null;
        com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel cardModel = card;
        androidx.databinding.ObservableField<java.lang.String> cardModelTitleField = null;
        boolean cardModelTitleFieldNotEmpty = false;

        // 0xd covers the title field (0x1), the card (0x4) and a full rebind (0x8); a handler
        // change alone (0x2) skips re-reading the title.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (cardModel != null) {
                        cardModelTitleField = cardModel.titleField;
                    }
                    // Re-points local field 0 at the current card's title field, moving the
                    // listener when the card is replaced and dropping it when there is no field.
                    updateRegistration(0, cardModelTitleField);

                    if (cardModelTitleField != null) {
                        cardModelTitleFieldGet = cardModelTitleField.get();
                    }

                // A null or missing title gives a null string here, and the visibility binding
                // gets whatever StringUtils.isNotBlank returns for null.
                cardModelTitleFieldNotEmpty = org.apache.commons.lang3.StringUtils.isNotBlank(cardModelTitleFieldGet);
        }
        // 0xe covers the handler, the card and a full rebind, so setCardModel (0x4) runs both
        // blocks, while a title edit (0x1) updates only the title view.
        if ((dirtyFlags & 0xeL) != 0) {
                com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindCardItemsWithDivider(this.layout, cardModel, userActionsHandler, 0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Text and visibility use the same value read above, so they always change
                // together.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardModelTitleFieldGet);
                com.weldatra.advodroid.util.BindingAdapters.setVisible(this.titleView, cardModelTitleFieldNotEmpty);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: card title field
        0x2L: userActionsHandler
        0x4L: card
        0x8L: full rebind
    flag mapping end*/
}
