/*
 * Binds one services item to its row. Title, subtitle and a rounded image come from the item, a
 * check mark and a button area show while the item's selected flag is true, and up to three of the
 * item's sub-items become buttons tied to the actions handler. Setters and observed changes raise
 * bits in mDirtyFlags, and executeBindings clears them and rewrites only the views whose masks
 * fire. A tap on the row opens the service through the handler, and a tap on the check mark flips
 * the selection.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;

import java.util.List;

public class AssistantLandingItemAppsBindingImpl extends AssistantLandingItemAppsBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 means the item was set or changed, 2 its selected field changed, 4 the handler was
     * set, and 8 a full refresh. 0x10 and 0x20 are only set on the local copy in executeBindings,
     * to record whether the sub-item list is longer than three.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    /**
     * Listeners with source ids 2 (check mark) and 1 (row); both route to _internalCallbackOnClick
     * with their id.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public AssistantLandingItemAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AssistantLandingItemAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: local id 0 is the item itself and id 1 is its selected flag.
        // Slots are read out of order: 0 is the root, 1 the item area, 2 the image, 3 the title, 4
        // the subtitle, 5 the check mark and 6 the button area.
        super(bindingComponent, root, 2, (TextView) bindings[4], (LinearLayout) bindings[6], (ImageView) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[3]);
        this.subtitleView.setTag(null);
        this.moreLayout.setTag(null);
        this.checkView.setTag(null);
        this.imageView.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.mCallback2 = new OnClickListener(this, 2);
        // The listeners are created before invalidateAll, so they already exist when the first
        // full bind attaches them.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is part of every view mask, so this rebinds all views. It is also the only bit
            // that attaches the click listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (40 == variableId) {
            setItem((ServicesCardItemModel) variable);
        } else if (1 != variableId) {
            return false;
        } else {
            setHandler((AssistantUserActionsHandler) variable);
        }
        return true;
    }

    public void setItem(ServicesCardItemModel Item) {
        // Registering the item as observed field 0 replaces the previous item's registration, so
        // only the current item's changes reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setHandler(AssistantUserActionsHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Bit 4 reaches only the sub-item buttons, which are bound together with the handler.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeItem((ServicesCardItemModel) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        // Local id 1 is the selected field registered in executeBindings. Any id other than 0 or 1
        // is ignored.
        return onChangeItemSelected((ObservableBoolean) object, fieldId);
    }

    public final boolean onChangeItem(ServicesCardItemModel Item, int fieldId) {
        // Only field id 0 raises a bit; other field ids reported by the item are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ServicesCardItemModel model = this.item;
        AssistantUserActionsHandler actionsHandler = this.handler;
        String title;
        String imageUrl;
        String description;
        List items;
        boolean hasMoreItems;
        boolean selected;
        if ((0xfL & dirtyFlags) != 0L) {
            // Mask 9 (item or full refresh) drives the text and the image. With a null item, all
            // three stay null.
            if ((dirtyFlags & 9L) != 0L && model != null) {
                title = model.title;
                imageUrl = model.imageUrl;
                description = model.description;
            } else {
                title = null;
                imageUrl = null;
                description = null;
            }
            // Mask 0xd includes the handler bit because the buttons are bound with both the
            // sub-items and the handler.
            long itemsFlags = dirtyFlags & 0xdL;
            if (itemsFlags != 0L) {
                if (model != null) {
                    items = model.items;
                } else {
                    items = null;
                }
                // only the first three items are shown
                hasMoreItems = items != null && items.size() > 3;
                if (itemsFlags != 0L) {
                    if (hasMoreItems) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            } else {
                items = null;
                hasMoreItems = false;
            }
            // Mask 0xb reads the selected flag. A null item or field counts as not selected, and
            // passing null clears registration 1.
            if ((dirtyFlags & 0xbL) != 0L) {
                ObservableBoolean itemSelected;
                if (model != null) {
                    itemSelected = model.selected;
                } else {
                    itemSelected = null;
                }
                updateRegistration(1, itemSelected);
                if (itemSelected != null) {
                    selected = itemSelected.get();
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }
        } else {
            selected = false;
            title = null;
            imageUrl = null;
            items = null;
            hasMoreItems = false;
            description = null;
        }
        long itemsFlags = dirtyFlags & 0xdL;
        // Example: with 5 sub-items bit 0x20 is set and only the first three are bound; with 2 the
        // whole list is bound unchanged; with no item the list is null.
        List firstItems = (0x20L & dirtyFlags) != 0L && items != null ? items.subList(0, 3) : null;
        if (itemsFlags != 0L) {
            if (hasMoreItems) {
                items = firstItems;
            }
        } else {
            items = null;
        }
        if ((9L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, description);
            AssistantBinderAdapters.loadRoundedImage(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((0xbL & dirtyFlags) != 0L) {
            // The button area and the check mark share one visibility, and both follow the
            // selected flag.
            BindingAdapters.setVisible(this.moreLayout, selected);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.checkView, selected);
        }
        if (itemsFlags != 0L) {
            AssistantBinderAdapters.bindButtons(this.moreLayout, items, actionsHandler, null);
        }
        // Listeners are attached only on a full refresh; later partial binds leave them in place.
        if ((dirtyFlags & 8L) != 0L) {
            this.checkView.setOnClickListener(this.mCallback2);
            this.itemLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ServicesCardItemModel item2 = this.item;
                if (item2 != null) {
                    ObservableBoolean itemSelected = item2.selected;
                    if (itemSelected != null) {
                        item2.setSelected(!itemSelected.get());
                    }
                }
            }
        } else {
            AssistantUserActionsHandler handler = this.handler;
            ServicesCardItemModel item = this.item;
            if (handler != null) {
                handler.openService(item, "ADV:AssistantExplore:Service:tap");
            }
        }
    }
}
