/*
 * Binds a horizontal row of quick-action buttons from a card model and an action handler. Setters
 * and the list observer only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock, then passes the model's items list, the
 * handler and the inner LinearLayout to AssistantBinderAdapters.bindButtons. The list is
 * re-registered on each pass, so replacing the model moves observation to the new list.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseBindableCardModel;

public class AssistantLandingCardQuickActionsBindingImpl extends AssistantLandingCardQuickActionsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final HorizontalScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public AssistantLandingCardQuickActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, the scroll view at index 0 and the inner layout at index 1; there
        // are no includes or id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardQuickActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 observes model.items, handled in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone forces a full rebind because every step in executeBindings tests
                // mask 0xf, which contains it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 selects the handler and 40 the model; any other id returns false so the
        // caller knows it was not accepted.
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setModel((BaseAssistantCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AssistantUserActionsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(@Nullable BaseAssistantCardModel Model) {
        this.mModel = Model;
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
                return onChangeModelItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the list dirty with bit 0x1; a true result makes the base binding
     * schedule a rebind, a false one drops the change.
     */
    private boolean onChangeModelItems(ObservableArrayList ModelItems, int fieldId) {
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
            // Flags are read and cleared together under the lock, so a setter running during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantUserActionsHandler handler = mHandler;
        BaseBindableCardModel model = mModel;
        ObservableArrayList modelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if (model != null) {
                    // read model.items
                    modelItems = model.items;
                }
                // Called even when modelItems is null, which drops the observer on any previously
                // bound list.
                updateRegistration(0, modelItems);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: setHandler sets 0x2, 0x2 & 0xf is non-zero, so items are re-read and the
            // buttons rebuilt with the new handler; a null model passes a null list.
            AssistantBinderAdapters.bindButtons(this.mboundView1, modelItems, handler, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): handler
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
