/*
 * Binds an assistant item to a link card and forwards card taps to the click handler. The card
 * shows the result's title and, when the result's action carries a navigation, that navigation's
 * URL. Setters store values, set a dirty bit and request a rebind. executeBindings reads
 * item.result, observes it as local field 0 and updates the two texts, and a whole-object change
 * in that result sets bit 0x1 to repeat that update. The card listener and the inner layout's
 * stroke color are set only on full invalidation.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Navigation;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class AssistantBotItemContentLinkViewModelImpl extends AssistantBotItemContentLinkViewModel implements OnClickListener.Listener {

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
    public final View.OnClickListener mCallback3;

    public AssistantBotItemContentLinkViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotItemContentLinkViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings holds 0 card, 1 inner layout, 2 title and 3 URL; the URL text is passed first
        // to match the parameter order.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.urlText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 hits both the 0xd and 0x8 masks, so the first pass after construction binds
                // the texts, the listener and the stroke color.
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
          if (40 == variableId) {
            setItem((AssistantItemModel) variable);
        }
        else if (30 == variableId) {
            setClickHandler((ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(AssistantItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setClickHandler(ItemClickHandler ClickHandler) {
        // Bit 0x2 hits no mask in executeBindings, because the handler is only read when the card
        // is tapped.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
        // Only a whole-object change of the result (fieldId 0) rebinds; other property ids are
        // ignored.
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
        String urlTextValue = null;
        String itemResultTitle = null;
        AssistantItemModel item = mItem;
        Action resultAction = null;
        AssistantResultModel itemResult = null;
        Navigation resultActionNavigation = null;
        int isHyperLink = 0;

        // 0xd is result change (0x1), item (0x4) or full invalidation (0x8); a click handler
        // change (0x2) alone skips every view update.
        if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.result
                    itemResult = item.result;
                }
                // Moves the observation to the current result, so its later whole-object changes
                // reach onChangeItemResult.
                updateRegistration(0, itemResult);

                if (itemResult != null) {
                    // read itemResult.title
                    itemResultTitle = itemResult.getTitle();
                    // read itemResult.action
                    resultAction = itemResult.action;
                }

                // read itemResult.action != null ? 1 : 0
                int resultActionNotNull = ((resultAction != null) ? (1) : (0));
                if (resultAction != null) {
                    // read itemResult.action.navigation
                    resultActionNavigation = resultAction.navigation;
                }
                if (resultActionNavigation != null) {
                    isHyperLink = 1;
                }
                // isHyperLink ends as 1 only when the action and its navigation are both non-null.
                // Example: an action with a navigation gives 1 and bit 0x20, while an action
                // without one, or no action, gives 0 and bit 0x10.
                isHyperLink &= resultActionNotNull;
                if((dirtyFlags & 0xdL) != 0) {
                    if(isHyperLink != 0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // read itemResult.action.navigation.url
        String navigationUrl = (dirtyFlags & 0x20L) != 0 && resultActionNavigation != null ? resultActionNavigation.url : null;

        // The URL is read only when this pass set bit 0x20. A non-link result shows an empty text,
        // while a link whose navigation url is null sets null.
        if ((dirtyFlags & 0xdL) != 0) {
            // read isHyperLink ? itemResult.action.navigation.url : ""
            urlTextValue = ((isHyperLink == 0) ? ("") : (navigationUrl));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.urlText, urlTextValue);
            // The title is null, and the text cleared, when the item or its result is null.
            TextViewBindingAdapter.setText(this.titleText, itemResultTitle);
        }
        // Neither step depends on a bound variable, so both run only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
                // Resolves the color resource for the inner layout before applying it as the
                // stroke.
                AssistantBinderAdapters.setOuterStrokeColor(this.mboundView1, ViewDataBinding.getColorFromResource(mboundView1, com.weldatra.advodroid.R.color.assistant_link_card_stroke_color));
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
