/*
 * Binds a shortlist card layout whose root LinearLayout includes a nested
 * ProfileShortlistCardBinding, and passes the model and click handler on to that nested binding.
 * Setters record which input changed as bits in mDirtyFlags and request a rebind. executeBindings
 * takes a snapshot of the bits, clears them, pushes only the changed values to the nested binding,
 * and always runs the nested binding's own pending work. invalidateAll and hasPendingBindings also
 * reach into the nested binding, so both levels are refreshed and reported together.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public class ProfileShortlistCardViewModelImpl extends ProfileShortlistCardViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Describes a layout where bound view 0 includes the short_list_card_profile layout, which
        // lands at bindings index 1; the second constructor casts that slot to
        // ProfileShortlistCardBinding, so the index here and the cast must agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"short_list_card_profile"},
            new int[] {1},
            new int[] {com.weldatra.advodroid.R.layout.short_list_card_profile});
        sViewsWithIds = null;
    }

    public ProfileShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProfileShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (ProfileShortlistCardBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Links the nested binding to this one before the invalidateAll below, which also
        // invalidates the nested binding.
        setContainedBinding(this.cardBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the rebind-everything bit 0x8 is set; the executeBindings masks 0xa and 0xc
                // both contain 0x8, so the next pass pushes both model and handler, even when they
                // are null.
                mDirtyFlags = 0x8L;
        }
        cardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter; any other id returns false, telling the caller this
        // binding has no such variable.
        if (40 == variableId) {
            setModel((ShortListCardModel) variable);
        }
        else if (111 == variableId) {
            setClickHandler((UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ShortListCardModel Model) {
        // Registering the model in slot 1 routes its change notifications to onFieldChange case 1,
        // that is, onChangeModel.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setClickHandler(UserProfileClickHandler ClickHandler) {
        // The handler is not registered for notifications; only calling this setter marks bit 0x4.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileBinding((ProfileShortlistCardBinding) object, fieldId);
            case 1 :
                return onChangeModel((ShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProfileBinding(ProfileShortlistCardBinding ProfileBinding, int fieldId) {
        // Only field id 0 sets bit 0x1; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(ShortListCardModel Model, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing under the lock means bits set by another thread after this
            // point stay set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShortListCardModel Model = model;
        UserProfileClickHandler ClickHandler = clickHandler;

        // 0xa is the model bit 0x2 or the rebind-everything bit 0x8. For example, after only
        // setModel the flags are 0x2: the model is pushed, and the handler is skipped because 0x2
        // & 0xc is 0.
        if ((dirtyFlags & 0xaL) != 0) {
            this.cardBinding.setModel(Model);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.cardBinding.setClickHandler(ClickHandler);
        }
        // Runs whatever the flags are, so the nested binding applies its own pending changes in
        // the same pass.
        executeBindingsOn(cardBinding);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: card binding
        0x2L: model
        0x4L: clickHandler
        0x8L: rebind everything
    */
}
