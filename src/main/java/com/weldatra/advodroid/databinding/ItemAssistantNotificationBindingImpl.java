/*
 * Binds a notification item to a row of texts and images and sends row and avatar clicks to an
 * actions handler. Setters for position, item and handler store the value, set a dirty bit and
 * request a rebind. executeBindings redraws the row only when the item changed or on the initial
 * pass, and it attaches both click listeners once. Nothing is observed, so a change inside an item
 * shows only after setItem or invalidateAll. _internalCallbackOnClick reads the current handler,
 * item and position at click time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.NotificationFullListCardItem;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class ItemAssistantNotificationBindingImpl extends ItemAssistantNotificationBinding implements OnClickListener.Listener {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener rootClickListener;
    public final View.OnClickListener avatarClickListener;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout unreadLayout;
    // bit 0: position, bit 1: item, bit 2: actions handler, bit 3: initial binding
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // No views are looked up by id; all seven slots come from the layout's bound views.
        sViewsWithIds = null;
    }

    public ItemAssistantNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemAssistantNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 4 the unread marker; both are kept only in this class.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[6]);
        mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unreadLayout = (ConstraintLayout) bindings[4];
        this.unreadLayout.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(root);
        // Source id 2 is the avatar and 1 the whole row; both route to _internalCallbackOnClick.
        this.avatarClickListener = new OnClickListener(this, 2);
        this.rootClickListener = new OnClickListener(this, 1);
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
            // Assigning 8 drops pending bits, but 8 passes both the 10 and 8 masks, so the first
            // pass fills every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 108, 40 and 1 take position, item and handler; other ids return false.
        if (108 == variableId) {
            setPosition((Integer) variable);
        } else if (40 == variableId) {
            setItem((NotificationFullListCardItem) variable);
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
            // Bit value 4 is outside both masks used in executeBindings, so a new handler redraws
            // nothing; it is read only on click.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(NotificationFullListCardItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit value 1 is likewise ignored by executeBindings; the position matters only when
            // the row is clicked.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationFullListCardItem item = this.mItem;
        // Mask 10 is the item being replaced (2) or the initial binding (8).
        long itemDirty = 10L & dirtyFlags;
        String timestamp = null;
        String title = null;
        String icon = null;
        String description = null;
        boolean iconVisible = false;
        boolean titleVisible = false;
        boolean unread = false;
        Integer badgeCount = null;
        AvatarInfo avatar = null;
        if (itemDirty != 0) {
            if (item != null) {
                avatar = item.avatar;
                icon = item.imageUrl;
                title = item.getDisplayText();
                timestamp = item.subtitle2;
                badgeCount = item.badgeCount;
                // The unread marker is shown only when the count is above zero: 0 hides it, 3
                // shows it.
                unread = item.unreadCount.get() > 0;
                description = item.key;
            }
            // isNotBlank is false for null, empty and whitespace-only text, so with no item both
            // the title and the icon are hidden.
            iconVisible = StringUtils.isNotBlank(icon);
            titleVisible = StringUtils.isNotBlank(title);
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdapters.setVisible(this.titleText, titleVisible);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            // Uses the default avatar drawable as the fallback passed to bindAvatar.
            AssistantBinderAdapters.bindAvatar(this.avatarView, avatar, R.drawable.assistant_default_avatar);
            // Both this call and loadRoundedImage below write to iconView, and the rounded image
            // load runs second.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindImageResource(this.iconView, badgeCount);
            BindingAdapters.setVisible(this.iconView, iconVisible);
            BindingAdapters.loadRoundedImage(this.iconView, icon, this.iconView.getResources().getDimension(R.dimen.assistant_corner_radius), RoundCornerType.LEFT);
            BindingAdapters.setVisible(this.unreadLayout, unread);
            TextViewBindingAdapter.setText(this.timestampText, timestamp);
        }
        if ((8 & dirtyFlags) != 0L) {
            // Listeners are fixed instances, so they are attached only on the initial binding.
            this.avatarView.setOnClickListener(this.avatarClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AssistantUserActionsHandler assistantUserActionsHandler;
        NotificationFullListCardItem notificationFullListCardItem;
        switch (sourceId) {
            case 1 :
                assistantUserActionsHandler = this.mActionsHandler;
                notificationFullListCardItem = this.mItem;
                // Position may be null if it was never set, and is passed on as is.
                Integer local_position = this.mPosition;
                if (assistantUserActionsHandler != null) {
                    assistantUserActionsHandler.onNotificationItemClick(notificationFullListCardItem, local_position);
                    return;
                }
                return;
            case 2 :
                assistantUserActionsHandler = this.mActionsHandler;
                notificationFullListCardItem = this.mItem;
                // Opening the deep link needs both the handler and the item, since the link is
                // read from the item.
                if (assistantUserActionsHandler != null && notificationFullListCardItem != null) {
                    assistantUserActionsHandler.openDeeplink(notificationFullListCardItem.getLink());
                    return;
                }
                return;
            default :
                return;
        }
    }
}
