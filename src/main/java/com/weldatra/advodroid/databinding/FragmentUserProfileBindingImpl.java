/*
 * Binds a UserProfileCardModel onto the profile screen's views and routes avatar, join and action
 * clicks to a UserProfileClickHandler. Setters and observed model property changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the model getters whose masks intersect them, and pushes the values into the
 * views through the binding adapters. Bit 0x400 is the full-refresh bit that invalidateAll sets,
 * and it is part of every mask, so the first pass after construction binds everything, including
 * the click listeners and the join button label.
 */
package com.weldatra.advodroid.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.userprofile.data.Group;
import com.weldatra.advodroid.userprofile.data.Profile;
import com.weldatra.advodroid.userprofile.data.ProfileData;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.advodroid.util.UserUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementing OnClickListener.Listener lets each of the three OnClickListener instances forward
 * its click, with its own source id, to _internalCallbackOnClick.
 */
public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the listed view ids to slots 9 to 15 of the 16-entry array that mapBindings fills. The
     * constructor reads each view back from its slot by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    /**
     * These listeners carry the source ids 2, 3 and 1 respectively, and that id selects the case
     * in _internalCallbackOnClick.
     */
    public final View.OnClickListener mJoinClickListener;
    public final View.OnClickListener mActionClickListener;
    public final View.OnClickListener mAvatarClickListener;

    static {
        sViewsWithIds.put(com.weldatra.advodroid.R.id.toolbar_profile, 9);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.userInfo, 10);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.space_button, 11);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.card_separator, 12);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.multistate_user_activity, 13);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.swipe_container, 14);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.userdata, 15);
    }

    public FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model, which is registered as
        // local field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (View) bindings[12]
            , (MotionLayout) bindings[0]
            , (Button) bindings[8]
            , (LinearLayout) bindings[7]
            , (SCMultiStateView) bindings[13]
            , (TextView) bindings[5]
            , (Button) bindings[2]
            , (Space) bindings[11]
            , (TextView) bindings[6]
            , (SwipeRefreshLayout) bindings[14]
            , (Toolbar) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (SCMultiStateView) bindings[4]
            , (RecyclerView) bindings[15]
            );
        // Clears the tags through which mapBindings located these views, so the views' tags are
        // left free.
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.actionLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.joinButton.setTag(null);
        this.bioText.setTag(null);
        this.avatarImage.setTag(null);
        this.userDataState.setTag(null);
        setRootTag(root);
        mJoinClickListener = new OnClickListener(this, 2);
        mActionClickListener = new OnClickListener(this, 3);
        mAvatarClickListener = new OnClickListener(this, 1);
        // Sets only the full-refresh bit 0x400. Every mask in executeBindings includes it, so the
        // first pass binds all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending partial bits are replaced, because 0x400
                // already implies all of them.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains. executeBindings resets the flags to 0 once it has taken
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 40 goes to setModel and id 111 goes to setClickHandler. Any other id returns false so
        // the caller knows the variable was not taken. A value of the wrong type fails the cast
        // with a ClassCastException.
        if (40 == variableId) {
            setModel((UserProfileCardModel) variable);
        }
        else if (111 == variableId) {
            setClickHandler((UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(UserProfileCardModel model) {
        // Moves the property observer to the new model, so that its later property changes come
        // back through onFieldChange as local field 0.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            // 0x1 appears in every model mask, so a new model rebinds all model-derived views. The
            // listeners and the join label are not rebound, because they need 0x400.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(UserProfileClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // 0x2 is in none of the masks in executeBindings, so a handler change rebinds no view.
            // The listeners read mClickHandler when clicked, so the new handler still takes
            // effect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed. Any other id reports no change and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((UserProfileCardModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each model property id to its own dirty bit, so a later pass touches only the views
     * that depend on that property. For example, fieldId 138 sets 0x20; 0x20 lies only in mask
     * 0x421, so only bindLoading reruns. Returning true asks for a rebind; an unknown id returns
     * false and nothing happens.
     */
    public final boolean onChangeModel(UserProfileCardModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives while binding
            // is in progress sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileCardModel model = mModel;
        boolean isPrivate;
        boolean enabled;
        AvatarInfo avatar;
        String subtitle;
        boolean hasSubtitle;
        String role;
        boolean hasRole;
        Group mainGroup;
        String name;
        boolean hasName;

        // 0x7fd covers every bit except 0x2, the click handler bit, so a handler-only change skips
        // all model reads.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // isPrivate feeds both the name binding (mask 0x419) and the group binding (mask
            // 0x709), so it is read for the union of the two, 0x719.
            if ((dirtyFlags & 0x719L) != 0) {
                if (model != null) {
                    isPrivate = model.getPrivateProfile();
                } else {
                    isPrivate = false;
                }
                // Records which branch applies: 0x4000 for a private profile and 0x2000 otherwise.
                // showGroup later tests 0x4000.
                if ((dirtyFlags & 0x709L) != 0) {
                    if (isPrivate) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                isPrivate = false;
            }
            // Each getter runs only when its mask intersects the dirty bits; otherwise the default
            // is used and the matching view update below is skipped too. For example, with only
            // 0x20 dirty, avatar stays null, but loadAvatar does not run because 0x405 & 0x20 is
            // 0.
            if ((dirtyFlags & 0x421L) != 0 && model != null) {
                enabled = model.isEnabled();
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0x405L) != 0 && model != null) {
                avatar = model.getAvatar();
            } else {
                avatar = null;
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (model != null) {
                    subtitle = model.getSubtitle();
                } else {
                    subtitle = null;
                }
                // StringUtils.isNotBlank decides the visibility flag; the text is set from subtitle
                // whatever it returns.
                hasSubtitle = StringUtils.isNotBlank(subtitle);
            } else {
                subtitle = null;
                hasSubtitle = false;
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (model != null) {
                    role = model.getRole();
                } else {
                    role = null;
                }
                hasRole = StringUtils.isNotBlank(role);
            } else {
                role = null;
                hasRole = false;
            }
            if ((dirtyFlags & 0x709L) != 0 && model != null) {
                mainGroup = model.getMainGroup();
            } else {
                mainGroup = null;
            }
            // The name is reread for 0x419, because the name text depends on isPrivate as well.
            // hasName is recomputed only for 0x411: a field-110 change (0x8) re-renders the name
            // but leaves its visibility alone.
            if ((dirtyFlags & 0x419L) != 0) {
                if (model != null) {
                    name = model.getName();
                } else {
                    name = null;
                }
                if ((dirtyFlags & 0x411L) != 0) {
                    hasName = StringUtils.isNotBlank(name);
                } else {
                    hasName = false;
                }
            } else {
                name = null;
                hasName = false;
            }
        } else {
            isPrivate = false;
            subtitle = null;
            enabled = false;
            mainGroup = null;
            name = null;
            hasName = false;
            hasSubtitle = false;
            avatar = null;
            role = null;
            hasRole = false;
        }

        if ((dirtyFlags & 0x400L) != 0) {
            dirtyFlags |= SessionManager.isGuest(getRoot().getContext()) ? 0x1000L : 0x800L;
        }

        // The group is shown only for a private model that is not selected
        boolean showGroup = (dirtyFlags & 0x4000L) != 0 ? !(model != null ? model.isSelected() : false) : false;
        long groupFlags = dirtyFlags & 0x709L;
        // Forces the group hidden when no group bit is dirty or the profile is not private. A null
        // model yields isPrivate false, so the group is hidden.
        if (groupFlags == 0 || !isPrivate) {
            showGroup = false;
        }

        // Visibility and text are bound under separate masks, so a change that only affects
        // privacy re-renders the name without re-evaluating blankness.
        if ((dirtyFlags & 0x411L) != 0) {
            BindingAdapters.setVisible(this.nameText, hasName);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            UserProfileCardModel.bindName(this.nameText, name, isPrivate);
        }
        // Runs only on a full invalidation. Listeners are attached once, and the join label
        // reflects the guest state at the last invalidateAll, not at later model changes.
        if ((dirtyFlags & 0x400L) != 0) {
            this.actionButton.setOnClickListener(mActionClickListener);
            this.joinButton.setOnClickListener(mJoinClickListener);
            Resources resources;
            int textId;
            // A guest sees join_now; any other session sees complete_registration.
            if (SessionManager.isGuest(getRoot().getContext())) {
                resources = this.joinButton.getResources();
                textId = com.weldatra.advodroid.R.string.join_now;
            } else {
                resources = this.joinButton.getResources();
                textId = com.weldatra.advodroid.R.string.complete_registration;
            }
            TextViewBindingAdapter.setText(this.joinButton, resources.getString(textId));
            this.avatarImage.setOnClickListener(mAvatarClickListener);
        }
        if (groupFlags != 0) {
            // bindGroup always receives mainGroup, even when showGroup is false, so the layout can
            // hide itself while still holding the data.
            UserProfileCardModel.bindGroup(this.actionLayout, mainGroup, showGroup);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            BindingAdapters.setVisible(this.subtitleText, hasSubtitle);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            BindingAdapters.setVisible(this.bioText, hasRole);
            // Visibility follows role blankness, while the text itself is always passed to
            // bindReadMore.
            UserProfileCardModel.bindReadMore(this.bioText, role, 3);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            UserUtils.loadAvatar(this.avatarImage, avatar, null);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // The loading state of userDataState follows the model's enabled flag; with a null
            // model, enabled is false.
            UserProfileCardModel.bindLoading(this.userDataState, enabled);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
        case 1: {
            UserProfileCardModel model = mModel;
            UserProfileClickHandler clickHandler = mClickHandler;
            // The avatar click needs a handler and a model, then non-null profile data and a
            // non-null profile. If any of these is null, the click is dropped without any call.
            if (clickHandler != null && model != null) {
                ProfileData modelProfileData = model.getProfileData();
                if (modelProfileData != null) {
                    Profile modelProfileProfile = modelProfileData.getProfile();
                    if (modelProfileProfile != null) {
                        clickHandler.onAvatarClick(callbackArg_0, modelProfileProfile.getUserAvatarInfo(), modelProfileData.getKey());
                    }
                }
            }
            break;
        }
        case 2: {
            UserProfileClickHandler clickHandler = mClickHandler;
            if (clickHandler != null) {
                // The join button passes the clicked view to openUserDetails; the action button in
                // case 3 calls openEditProfile with no arguments.
                clickHandler.openUserDetails(callbackArg_0);
            }
            break;
        }
        case 3: {
            UserProfileClickHandler clickHandler = mClickHandler;
            if (clickHandler != null) {
                clickHandler.openEditProfile();
            }
            break;
        }
    }
}
}
