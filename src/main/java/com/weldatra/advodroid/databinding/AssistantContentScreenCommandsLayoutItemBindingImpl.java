/*
 * Binds a card made of a title and a list of command buttons. The title view gets the value of the
 * card's title field and is hidden when that is blank, and the layout gets buttons built from the
 * card's items with the current handler. The card itself is not observed; each pass re-registers
 * observers on the card's title field (slot 0) and item list (slot 1), so editing either one
 * reaches onFieldChange. Bits in mDirtyFlags decide which of the two parts executeBindings
 * rebuilds.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class AssistantContentScreenCommandsLayoutItemBindingImpl extends AssistantContentScreenCommandsLayoutItemBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 is a title value change, 0x2 an item list change, 0x4 the handler set, 0x8 the
     * card set and 0x10 a full rebind.
     */
    public long mDirtyFlags = -1;

    public AssistantContentScreenCommandsLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, title view at 1 and button layout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AssistantContentScreenCommandsLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2], (TextView) bindings[1]
        );
        this.layout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setHandler((AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setCard((BaseAssistantCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(AssistantUserActionsHandler handler) {
        // The handler is passed into bindButtons, so setting it rebuilds the buttons.
        this.handler = handler;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setCard(BaseAssistantCardModel card) {
        // No updateRegistration here: the card object is not watched, only its title field and
        // items, which executeBindings registers.
        this.card = card;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((ObservableField) object, fieldId);
            case 1 :
                // Both observables report their changes with field id 0, the only id either
                // handler accepts.
                return onListChanged((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(ObservableArrayList Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFieldChanged(ObservableField Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        String cardTitleFieldGet = null;
        ObservableArrayList cardItems = null;
        AssistantUserActionsHandler handler = this.handler;
        ObservableField cardTitle = null;
        boolean isTitleNotNull = false;
        BaseAssistantCardModel card = this.card;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 matches a title change, a new card or a full rebind; a handler or list change
            // alone skips the title.
            if ((dirtyFlags & 0x19L) != 0) {

                if (card != null) {
                    // read card.title
                    cardTitle = card.titleField;
                }
                // Moves the slot 0 observer to the current card's title field, or removes it when
                // there is none, so edits to an earlier card's title no longer trigger rebinds.
                updateRegistration(0, cardTitle);


                if (cardTitle != null) {
                    // read card.title.get()
                    cardTitleFieldGet = (String) cardTitle.get();
                }


                    isTitleNotNull = StringUtils.isNotBlank(cardTitleFieldGet);
            }

            // 0x1e matches a list change, the handler, a new card or a full rebind.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (card != null) {
                    // read card.items
                    cardItems = card.items;
                }
                updateRegistration(1, cardItems);
            }
        }
        // Example: setHandler sets 0x4. Then 0x4 & 0x1e is 0x4 and 0x4 & 0x19 is 0, so only the
        // buttons are rebuilt and the title stays as it is.
        if ((dirtyFlags & 0x1eL) != 0) {
            // A null card passes a null list; the last argument is always null from this binding.
            AssistantBinderAdapters.bindButtons(this.layout, cardItems, handler, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, cardTitleFieldGet);
                // A null or blank title hides the view, after its text has been set to that value.
                BindingAdapters.setVisible(this.titleView, isTitleNotNull);
        }
    }
}
