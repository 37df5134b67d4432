/*
 * Binds one carousel card to an item model whose result fills the card. setItemModel and
 * setClickHandler store their value, set a dirty bit and request a rebind. executeBindings later
 * reads the item's result, observes it as local field 0 and passes it with the image and text
 * views to bindResultCard. A change in the observed result sets bit 0, so the card is drawn again
 * on the next pass. A click on the card reaches _internalCallbackOnClick through a generated
 * listener with source id 1, and the item's result goes to the click handler only when both the
 * handler and the item are set.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class ItemAssistantCarouselFeedBindingImpl extends ItemAssistantCarouselFeedBinding implements OnClickListener.Listener {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final android.view.View.OnClickListener cardClickListener;
    // bit 0: result model, bit 1: click handler, bit 2: item model, bit 3: initial binding
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Views with these ids fill slots 1 to 3 of the four-slot bindings array that the
        // constructor reads; slot 0 is the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardImage, 1);
        sViewsWithIds.put(R.id.cardText, 2);
        sViewsWithIds.put(R.id.cardDescription, 3);
    }

    public ItemAssistantCarouselFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemAssistantCarouselFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        // Starting with every bit set is replaced at once by invalidateAll, which leaves only the
        // initial-binding bit.
        mDirtyFlags = -1L;
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; this card has only the
        // one listener.
        cardClickListener = new OnClickListener(this, 1);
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
            // Assigning 8 rather than or-ing drops any pending bits, but the 13 mask in
            // executeBindings includes 8, so a full pass still redraws the card: 8 & 13 = 8.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the result object registered in executeBindings; no other local
                // field exists.
                return onModelChanged((AssistantResultModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(AssistantResultModel model, int fieldId) {
        // Only field id 0 marks the card dirty; any other field id returns false and leaves the
        // flags untouched.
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
        // Unknown variable ids return false so the caller knows the value was not taken.
        if (30 == variableId) {
            setClickHandler((ItemClickHandler) variable);
        } else if (40 == variableId) {
            setItemModel((AssistantItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit value 2 is outside the 13 mask, so a new handler triggers a rebind pass that
            // redraws nothing: 2 & 13 = 0. The handler is read only when a click happens.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setItemModel(AssistantItemModel ItemModel) {
        this.mItem = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AssistantItemModel itemModel = this.mItem;
        AssistantResultModel modelResult = null;
        // Mask 13 covers the result changing (1), the item being replaced (4) and the initial
        // binding (8). With a null item, null is registered for local field 0.
        if ((dirtyFlags & 13L) != 0) {
            if (itemModel != null) {
                modelResult = itemModel.result;
            }
            updateRegistration(0, modelResult);
        }
        if ((dirtyFlags & 8L) != 0) {
            // The listener is a fixed instance, so attaching it on the initial binding is enough.
            this.cardView.setOnClickListener(this.cardClickListener);
        }
        if ((dirtyFlags & 13L) != 0) {
            // modelResult is already null when itemModel is null, so the conditional passes the
            // same value either way.
            AssistantBinderAdapters.bindResultCard(this.cardView, itemModel != null ? modelResult : null, this.image, this.titleText, this.subtitleText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are copied once so the checks and the call below see the same handler and item.
        ItemClickHandler clickHandler = this.mClickHandler;
        AssistantItemModel itemModel = this.mItem;
        boolean result = false;
        if (clickHandler != null) {
            result = true;
        }
        boolean result2 = false;
        if (result) {
            if (itemModel != null) {
                result2 = true;
            }
            if (result2) {
                // itemModel is non-null on this path, but its result may still be null and is
                // passed as is.
                clickHandler.onItemClick(itemModel != null ? itemModel.result : null);
            }
        }
    }
}
