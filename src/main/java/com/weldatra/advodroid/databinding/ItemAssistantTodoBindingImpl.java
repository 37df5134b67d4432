/*
 * Binds a to-do card model and an actions handler onto the views of the assistant to-do layout,
 * using a bit mask of dirty flags so that only the view updates whose inputs changed are redone.
 * Setters and observed list changes set flags and request a rebind; executeBindings takes and
 * clears the flags under a lock, reads the model, and pushes texts, images, child card items and
 * click listeners onto the views. Clicks on the root and the two buttons arrive through
 * _internalCallbackOnClick, which forwards them to the actions handler together with the current
 * model. The leading and trailing cards' item lists are observed as local fields 0 and 1.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseBindableCardModel;
import com.weldatra.advodroid.assistantredux.models.ToDoCardFullModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.ui.common.DividerView;
import com.weldatra.advodroid.util.BindingAdapters;

public class ItemAssistantTodoBindingImpl extends ItemAssistantTodoBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry an id but no binding expression to slots 9 to 13 of the
     * bindings array, so mapBindings can place them; slots 0 to 8 are found through layout tags
     * instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.details_barrier, 9);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.bottom_barrier, 10);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.bottom_divider, 11);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.bt_reject_view, 12);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.buttoDivider, 13);
    }
    public final ConstraintLayout mboundView0;
    /**
     * Listeners for the right button (source id 2), the left button (3) and the root (1); each
     * passes its source id back to _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback7;

    public ItemAssistantTodoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills an array of 14 slots, one for each bound
        // or id-carrying view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemAssistantTodoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable local fields for the leading and trailing item lists; each
        // cast takes the view from its slot in the bindings array.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (Barrier) bindings[10]
            , (View) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[12]
            , (DividerView) bindings[13]
            , (LinearLayout) bindings[5]
            , (Barrier) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clears the tags that mapBindings read to locate the views in slots 0 to 8.
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.detailsLayout.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        mCallback8 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        // Sets flag 0x10 and schedules the first pass; this is the only path that sets 0x10, so it
        // is also the only one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask: 0x10 lies inside every group mask (0x1d,
                // 0x1e, 0x14, 0x1f), so this single bit forces every group to rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty flag is still set, that is, until
            // executeBindings has cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 40 selects the card model and 1 the actions handler, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (40 == variableId) {
            setCardModel((ToDoCardFullModel) variable);
        }
        else if (1 == variableId) {
            setActionsHandler((AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardModel(ToDoCardFullModel CardModel) {
        this.mCardModel = CardModel;
        synchronized(this) {
            // Flag 0x4 lies inside masks 0x1d, 0x1e and 0x14, so a new model rebinds both child
            // card areas and all texts and images.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setActionsHandler(AssistantUserActionsHandler ActionsHandler) {
        this.mActionsHandler = ActionsHandler;
        synchronized(this) {
            // Flag 0x8 lies only inside 0x1d and 0x1e, because the handler is passed to
            // bindCardItems; the click callbacks read mActionsHandler at click time and need no
            // rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the leading card's item list and 1 is the trailing card's, matching the
        // updateRegistration calls in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCardModelLeadingCardItems((ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeCardModelTrailingCardItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCardModelLeadingCardItems(ObservableArrayList CardModelLeadingCardItems, int fieldId) {
        // fieldId 0 is treated as a change to the list itself. Flag 0x1 lies in 0x1d but not in
        // 0x1e, so only the leading (details) area rebinds; returning true makes the caller
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardModelTrailingCardItems(ObservableArrayList CardModelTrailingCardItems, int fieldId) {
        // Same handling for the trailing list; flag 0x2 lies only in 0x1e, so only the content
        // area rebinds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any flag set during this pass for the next
        // pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToDoCardFullModel cardModel = mCardModel;
        AssistantUserActionsHandler actionsHandler = mActionsHandler;
        String cardModelDetailText = null;
        ObservableArrayList cardModelLeadingCardItems = null;
        BaseBindableCardModel cardModelLeadingCard = null;
        int cardModelTrailingCardItemsSize = 0;
        ObservableArrayList cardModelTrailingCardItems = null;
        String cardModelFirstButtonText = null;
        String cardModelDetailText2 = null;
        String cardModelSecondButtonText = null;
        boolean cardModelTrailingCardJavaLangObjectNull = false;
        boolean cardModelLeadingCardJavaLangObjectNull = false;
        int cardModelLeadingCardItemsSize = 0;
        String cardModelSubtitle3 = null;
        BaseBindableCardModel cardModelTrailingCard = null;
        String cardModelSubtitle2 = null;
        String cardModelSubtitle1 = null;

        // 0x1f covers the five input flags; the derived flags 0x20 to 0x100 are set only inside
        // this block, in the local copy.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d means leading items, model, handler or a full rebind. This step records
            // whether a leading card exists as 0x100 (present) or 0x80 (absent); for example, with
            // a model whose leadingCard is null, 0x80 is set and the items block below is skipped.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (cardModel != null) {
                        // read cardModel.leadingCard
                        cardModelLeadingCard = cardModel.leadingCard;
                    }


                    // read cardModel.leadingCard != null
                    cardModelLeadingCardJavaLangObjectNull = cardModelLeadingCard != null;
                if((dirtyFlags & 0x1dL) != 0) {
                    if(cardModelLeadingCardJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // Mask 0x14 means the model changed or a full rebind is due; with a null model every
            // string stays null, and the views below receive null.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (cardModel != null) {
                        // read cardModel.detailText
                        cardModelDetailText = cardModel.detailText;
                        // read cardModel.firstButtonText
                        cardModelFirstButtonText = cardModel.getFirstButtonText();
                        // read cardModel.secondButtonText
                        cardModelSecondButtonText = cardModel.getSecondButtonText();
                        // read cardModel.subtitle1
                        cardModelSubtitle1 = cardModel.subtitle3;
                        // read cardModel.subtitle2
                        cardModelSubtitle2 = cardModel.getSubtitle();
                        // read cardModel.subtitle3
                        cardModelSubtitle3 = cardModel.subtitle3;
                        // read cardModel.headline
                        cardModelDetailText2 = cardModel.headline;
                    }
            }
            // Same presence check for the trailing card, recorded as 0x40 when present or 0x20
            // when absent.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (cardModel != null) {
                        // read cardModel.trailingCard
                        cardModelTrailingCard = cardModel.trailingCard;
                    }


                    // read cardModel.trailingCard != null
                    cardModelTrailingCardJavaLangObjectNull = cardModelTrailingCard != null;
                if((dirtyFlags & 0x1eL) != 0) {
                    if(cardModelTrailingCardJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Only when a leading card exists, this reads its items and registers them as observable
        // local field 0, so later list changes reach onFieldChange. The list size becomes the
        // count handed to bindCardItems.
        if ((dirtyFlags & 0x100L) != 0) {

                if (cardModelLeadingCard != null) {
                    // read cardModel.leadingCard.items
                    cardModelLeadingCardItems = cardModelLeadingCard.items;
                }
            updateRegistration(0, cardModelLeadingCardItems);


                if (cardModelLeadingCardItems != null) {
                    // read cardModel.leadingCard.items.size()
                    cardModelLeadingCardItemsSize = cardModelLeadingCardItems.size();
                }
        }
        // Same as the leading case, with the trailing items registered as local field 1.
        if ((dirtyFlags & 0x40L) != 0) {

                if (cardModelTrailingCard != null) {
                    // read cardModel.trailingCard.items
                    cardModelTrailingCardItems = cardModelTrailingCard.items;
                }
            updateRegistration(1, cardModelTrailingCardItems);


                if (cardModelTrailingCardItems != null) {
                    // read cardModel.trailingCard.items.size()
                    cardModelTrailingCardItemsSize = cardModelTrailingCardItems.size();
                }
        }
        // an item count only applies while its card is present
        if ((dirtyFlags & 0x1eL) == 0 || !cardModelTrailingCardJavaLangObjectNull) {
            cardModelTrailingCardItemsSize = 0;
        }
        if ((dirtyFlags & 0x1dL) == 0 || !cardModelLeadingCardJavaLangObjectNull) {
            cardModelLeadingCardItemsSize = 0;
        }
        // The trailing card and its item count go into contentLayout along with the handler; for
        // example, a trailing card with 3 items passes 3, and a missing card passes null and 0.
        if ((dirtyFlags & 0x1eL) != 0) {
                AssistantBinderAdapters.bindCardItems(this.contentLayout, cardModelTrailingCard, cardModelTrailingCardItemsSize, actionsHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // All texts and images come from the model fields read in the 0x14 block; the
                // avatar load also gets the half_padding dimension and RoundCornerType.LEFT as its
                // rounding arguments.
                TextViewBindingAdapter.setText(this.titleView, cardModelSecondButtonText);
                BindingAdapters.loadImage(this.iconView, cardModelDetailText2);
                TextViewBindingAdapter.setText(this.subtitleView, cardModelFirstButtonText);
                BindingAdapters.loadRoundedImage(this.avatarView, cardModelDetailText, this.avatarView.getResources().getDimension(com.weldatra.advodroid.R.dimen.half_padding), RoundCornerType.LEFT, cardModelSubtitle1);
            // Content descriptions on the two buttons are set only when the build SDK level is at
            // least 4.
            if(getBuildSdkInt() >= 4) {
                this.leftButton.setContentDescription(cardModelSubtitle2);
                this.rightButton.setContentDescription(cardModelSubtitle3);
            }
        }
        // Listeners depend only on flag 0x10, so they are attached once per invalidateAll and not
        // again on each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.leftButton.setOnClickListener(mCallback9);
            this.rightButton.setOnClickListener(mCallback8);
            this.mboundView0.setOnClickListener(mCallback7);
        }
        // The leading card and its count go into detailsLayout; this is the last step of the pass.
        if ((dirtyFlags & 0x1dL) != 0) {
                AssistantBinderAdapters.bindCardItems(this.detailsLayout, cardModelLeadingCard, cardModelLeadingCardItemsSize, actionsHandler);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                AssistantUserActionsHandler actionsHandler = mActionsHandler;
                ToDoCardFullModel cardModel = mCardModel;
                if (actionsHandler != null) {
                    // The right button (source 2) reports action 1 for the card, while the left
                    // button (source 3) reports 0.
                    actionsHandler.onCardAction(cardModel, 1);
                }
                break;
            }
            case 3: {
                AssistantUserActionsHandler actionsHandler = mActionsHandler;
                ToDoCardFullModel cardModel = mCardModel;
                if (actionsHandler != null) {
                    actionsHandler.onCardAction(cardModel, 0);
                }
                break;
            }
            case 1: {
                AssistantUserActionsHandler actionsHandler = mActionsHandler;
                ToDoCardFullModel cardModel = mCardModel;
                if (actionsHandler != null && cardModel != null) {
                    // A root click (source 1) opens the model's action, so it needs a model as
                    // well as a handler.
                    actionsHandler.openAction(cardModel.action);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any binding pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardModel.leadingCard.items
        flag 1 (0x2L): cardModel.trailingCard.items
        flag 2 (0x4L): cardModel
        flag 3 (0x8L): actionsHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): cardModel.trailingCard == null
        flag 6 (0x40L): cardModel.trailingCard != null
        flag 7 (0x80L): cardModel.leadingCard == null
        flag 8 (0x100L): cardModel.leadingCard != null
    flag mapping end*/
}
