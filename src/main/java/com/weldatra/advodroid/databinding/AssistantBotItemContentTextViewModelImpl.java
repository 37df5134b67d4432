/*
 * Binds an assistant item to a text card and forwards card taps to the click handler. The card
 * shows the result's title, description and data table, with an outer color chosen from the item's
 * label. Setters and change events set bits in mDirtyFlags, and executeBindings then takes those
 * bits and updates only the views whose mask they hit. The result is observed as local field 0: a
 * whole-object change rebinds the texts and the table, while a data-table property change rebinds
 * only the table.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;
import com.weldatra.advodroid.generated.callback.OnClickListener;

import java.util.List;

public class AssistantBotItemContentTextViewModelImpl extends AssistantBotItemContentTextViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final CardView mboundView0;
    public final ConstraintLayout mboundView1;
    // listeners
    public final View.OnClickListener mCallback4;

    public AssistantBotItemContentTextViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 card, 1 inner layout, 2 title, 3 description and 4 table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemContentTextViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.descriptionText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tableLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 hits every mask in executeBindings (0x1d, 0x15, 0x14 and 0x10), so the next
                // pass binds everything.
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
          // Any id other than 30 or 40 returns false and changes nothing.
          if (30 == variableId) {
            setClickHandler((ItemClickHandler) variable);
        }
        else if (40 == variableId) {
            setItem((AssistantItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(ItemClickHandler ClickHandler) {
        // Bit 0x2 hits no mask in executeBindings, because the handler is only read on tap.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setItem(AssistantItemModel Item) {
        this.mItem = Item;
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
                return onChangeItemResult((AssistantResultModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemResult(AssistantResultModel ItemResult, int fieldId) {
        // fieldId 0, a whole-object change, sets 0x1, which rebinds the texts and the table.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // the result's data table changed
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during binding are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantResultModel itemResult = null;
        List itemResultDataTable = null;
        String itemResultDescription = null;
        String itemResultTitle = null;
        AssistantItemModel item = mItem;
        String itemLabel = null;

        // 0x1d is result change (0x1), item (0x4), data table (0x8) or full invalidation (0x10),
        // every input of the table; the narrower masks inside pick the other views.
        if ((dirtyFlags & 0x1dL) != 0) {

            // The label belongs to the item, so it is read for item (0x4) or full invalidation
            // (0x10) but not for result changes.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (item != null) {
                        // read item.label
                        itemLabel = item.label;
                    }
            }

            if (item != null) {
                // read item.result
                itemResult = item.result;
            }
            updateRegistration(0, itemResult);

            // Title and description skip the data-table bit. Example: a data-table change alone
            // gives 0x8, and 0x8 & 0x15 = 0, so the texts stay, while 0x8 & 0x1d = 0x8 rebinds the
            // table from a fresh read.
            if ((dirtyFlags & 0x15L) != 0) {
                if (itemResult != null) {
                    // read itemResult.description
                    itemResultDescription = itemResult.getDescription();
                    // read itemResult.title
                    itemResultTitle = itemResult.getTitle();
                }
            }
            // read itemResult.dataTable
            itemResultDataTable = ((itemResult)!=null? itemResult.dataTable: null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, itemResultDescription);
            TextViewBindingAdapter.setText(this.titleText, itemResultTitle);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The list is null when the item or its result is null.
            AssistantBinderAdapters.bindDataTable(this.tableLayout, itemResultDataTable, true);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        // The outer color follows the label, which is null when the item is null.
        if ((dirtyFlags & 0x14L) != 0) {
            AssistantBinderAdapters.setOuterColor(this.mboundView1, itemLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the fields at tap time: without both a handler and an item nothing happens, and
        // item.result is passed even when it is null.
        ItemClickHandler clickHandler = mClickHandler;
        AssistantItemModel item = mItem;
        if (clickHandler != null && item != null) {
            clickHandler.onItemClick(item.result);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
