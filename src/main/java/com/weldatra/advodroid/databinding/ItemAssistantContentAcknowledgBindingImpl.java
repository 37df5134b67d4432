/*
 * Binds an acknowledge card model and an actions handler to the card's views. The setters store a
 * value, set a dirty bit and request a rebind. executeBindings copies card fields into texts and
 * images, observes the card's bindableItems.items list as local field 0 and passes that list's
 * size to bindCardItems for the footer. Three click listeners with source ids 1 to 3 lead to
 * _internalCallbackOnClick, which calls openAction or onCardAction on the handler. The extra bits
 * 16 and 32 are set only on the local copy of the flags inside executeBindings.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseBindableCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoAcknowledgeCardModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;

public class ItemAssistantContentAcknowledgBindingImpl extends ItemAssistantContentAcknowledgBinding implements OnClickListener.Listener {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener rootClickListener;
    public final View.OnClickListener containerClickListener;
    public final View.OnClickListener actionClickListener;
    public final ConstraintLayout rootLayout;
    // bit 0: items list, bit 1: card model, bit 2: actions handler, bit 3: initial binding
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Views with these ids fill slots 10 to 12 of the thirteen-slot bindings array read by the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_barrier, 10);
        sViewsWithIds.put(R.id.bottom_divider, 11);
        sViewsWithIds.put(R.id.bt_icon, 12);
    }

    public ItemAssistantContentAcknowledgBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ItemAssistantContentAcknowledgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order; for example
        // slot 7 becomes footerLayout and slot 2 primaryText.
        super(bindingComponent, root, 1, (LinearLayout) bindings[7], (TextView) bindings[2], (Barrier) bindings[10], (View) bindings[11], (ImageView) bindings[12], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[6], (ConstraintLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[5]);
        mDirtyFlags = -1L;
        this.footerLayout.setTag(null);
        this.primaryText.setTag(null);
        this.actionLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.cardContainer.setTag(null);
        this.avatarImage.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Each source id selects a case in _internalCallbackOnClick: 1 root, 2 container, 3 action
        // layout.
        this.containerClickListener = new OnClickListener(this, 2);
        this.rootClickListener = new OnClickListener(this, 1);
        this.actionClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces pending bits; 8 still passes the 15, 10 and 8 masks in
            // executeBindings, so the first pass fills every view and attaches the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the items list registered in executeBindings.
                return onListChanged((ObservableArrayList) object, fieldId);
        }
        return false;
    }

    public final boolean onListChanged(ObservableArrayList observableArrayList, int fieldId) {
        // Only field id 0 marks the list dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 40 takes the card model and id 1 the actions handler; anything else returns false.
        if (40 == variableId) {
            setCardModel((ToDoAcknowledgeCardModel) variable);
        } else if (1 == variableId) {
            setActionsHandler((AssistantUserActionsHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActionsHandler(AssistantUserActionsHandler ActionsHandler) {
        this.mActionsHandler = ActionsHandler;
        synchronized (this) {
            // Bit value 4 passes the 15 mask, so the footer is rebuilt with the new handler, but 4
            // & 10 = 0 leaves texts and images alone.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setCardModel(ToDoAcknowledgeCardModel CardModel) {
        this.mCardModel = CardModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ToDoAcknowledgeCardModel cardModel = this.mCardModel;
        AssistantUserActionsHandler actionsHandler = this.mActionsHandler;
        // Non-zero when any of the four flag bits is set, which is when the footer must be
        // rebuilt.
        long cardDirty = dirtyFlags & 15L;
        String imageUrl = null;
        String actionTitle = null;
        String summary = null;
        String ackMessage = null;
        String avatarUrl = null;
        String imageDetail = null;
        String headline = null;
        BaseBindableCardModel modelBindableItems = null;
        boolean hasBindableItems = false;
        if (cardDirty != 0) {
            // Mask 10 is the card being replaced (2) or the initial binding (8); text and image
            // values are read only then and stay null otherwise.
            if ((10 & dirtyFlags) != 0 && cardModel != null) {
                imageUrl = cardModel.detailText;
                actionTitle = cardModel.getActionTitle();
                summary = cardModel.summary;
                ackMessage = cardModel.ackMessage;
                avatarUrl = cardModel.authorImageUrl;
                imageDetail = cardModel.ackMessage;
                headline = cardModel.headline;
            }
            if (cardModel != null) {
                modelBindableItems = cardModel.bindableItems;
            }
            // bindableItems is read on every dirty pass, even when only the list or the handler
            // changed.
            hasBindableItems = modelBindableItems != null;
            // 32 marks that the items list is read, 16 that it is not
            if (hasBindableItems) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
        }
        int boundFieldBindableItemsItemsSize = 0;
        // The list is read and observed only when bindableItems is non-null, marked by bit 32.
        if ((32 & dirtyFlags) != 0) {
            ObservableArrayList boundFieldBindableItemsItems = null;
            if (modelBindableItems != null) {
                boundFieldBindableItemsItems = modelBindableItems.items;
            }
            // Registering the list as local field 0 makes a later list change call onListChanged,
            // set bit 0 and, since 1 & 15 = 1, rebuild the footer with the new size.
            updateRegistration(0, boundFieldBindableItemsItems);
            if (boundFieldBindableItemsItems != null) {
                boundFieldBindableItemsItemsSize = boundFieldBindableItemsItems.size();
            }
        }
        // Forces a size of 0 whenever the list was not read, so bindCardItems never sees a size
        // taken from a missing list.
        if (cardDirty == 0 || !hasBindableItems) {
            boundFieldBindableItemsItemsSize = 0;
        }
        if (cardDirty != 0) {
            // Called on every dirty pass, with modelBindableItems possibly null and a size of 0 in
            // that case.
            AssistantBinderAdapters.bindCardItems(this.footerLayout, modelBindableItems, boundFieldBindableItemsItemsSize, actionsHandler);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, headline);
            TextViewBindingAdapter.setText(this.secondaryText, actionTitle);
            TextViewBindingAdapter.setText(this.tertiaryText, summary);
            BindingAdapters.loadImage(this.avatarImage, avatarUrl);
            // The corner radius is the half_padding dimension converted to pixels, applied to the
            // left corners only.
            BindingAdapters.loadRoundedImage(this.iconImage, imageUrl, this.iconImage.getResources().getDimension(R.dimen.half_padding), RoundCornerType.LEFT, imageDetail);
            TextViewBindingAdapter.setText(this.statusText, ackMessage);
        }
        if ((8 & dirtyFlags) != 0) {
            // Listeners are fixed instances, so they are attached only on the initial binding.
            this.actionLayout.setOnClickListener(this.actionClickListener);
            this.cardContainer.setOnClickListener(this.containerClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AssistantUserActionsHandler assistantUserActionsHandler;
        ToDoAcknowledgeCardModel toDoAcknowledgeCardModel;
        switch (sourceId) {
            case 1 :
                // Root click needs both handler and model, since it reads the model's action.
                AssistantUserActionsHandler actionsHandler = this.mActionsHandler;
                ToDoAcknowledgeCardModel cardModel = this.mCardModel;
                if (actionsHandler != null && cardModel != null) {
                    actionsHandler.openAction(cardModel.getAction());
                    return;
                }
                return;
            case 2 :
                assistantUserActionsHandler = this.mActionsHandler;
                toDoAcknowledgeCardModel = this.mCardModel;
                if (assistantUserActionsHandler != null) {
                    // Container and action-layout clicks make the same call with 1 and need only
                    // the handler; the model passed may be null.
                    assistantUserActionsHandler.onCardAction(toDoAcknowledgeCardModel, 1);
                    return;
                }
                return;
            case 3 :
                assistantUserActionsHandler = this.mActionsHandler;
                toDoAcknowledgeCardModel = this.mCardModel;
                if (assistantUserActionsHandler != null) {
                    assistantUserActionsHandler.onCardAction(toDoAcknowledgeCardModel, 1);
                    return;
                }
                return;
            default :
                return;
        }
    }
}
