/*
 * Writes a Group's name into the label view of the group container layout. setGroup stores the
 * group, raises dirty bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4.
 * executeBindings snapshots and clears the bits under the lock, then writes group.getName() into
 * the label when either bit is set. The listener is only stored and never triggers a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.userprofile.data.Group;
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener;

public class EditProfileGroupContainerBindingImpl extends EditProfileGroupContainerBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Only viewsContainer is found by id, into slot 2; slots 0 and 1, the root ConstraintLayout
     * and the label, are not in this map and have their tags cleared by the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewsContainer, 2);
    }
    public final ConstraintLayout mboundView0;

    public EditProfileGroupContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EditProfileGroupContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.label.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so invalidateAll replaces the initial all-ones
        // dirty value with 0x4 and forces the first pass to set the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 routes to setListener and id 40 to setGroup; any other id returns false so
        // the caller knows this binding does not hold it.
        if (1 == variableId) {
            setListener((EditProfileActionListener) variable);
        }
        else if (40 == variableId) {
            setGroup((Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(EditProfileActionListener Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setGroup(Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            // The bit is raised before requestRebind so the pending pass sees the new group in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Group group = mGroup;
        java.lang.String groupName = null;
        // Mask 0x6 covers a new group (0x2) and a full invalidation (0x4). For example, right
        // after construction the flags are 0x4, so the label is written even when no group was
        // given; groupName then stays null and null text is set.
        if ((dirtyFlags & 0x6L) != 0) {



                if (group != null) {
                    // read group.getName()
                    groupName = group.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.label, groupName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
