/*
 * Binds the last-searches container to an AssistantMessageModel and a SearchDelegate. Each setter
 * sets its own dirty bit and requests a rebind, and because setModel registers the model, the
 * model's change notifications also reach onFieldChange. executeBindings then passes the
 * container, model and delegate to bindLastSearches in one call whenever any bit is set.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

public class AssistantLastSearchesViewModelImpl extends AssistantLastSearchesViewModel  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = null;
    }

    public AssistantLastSearchesViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has one slot, and the container is both root and bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }
    public AssistantLastSearchesViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, so the first executeBindings calls bindLastSearches even if
        // no variable has been set, passing null for the model and the delegate.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 40 selects the model and id 128 the delegate; any other id returns false.
        if (40 == variableId) {
            setModel((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else if (128 == variableId) {
            setDelegate((com.weldatra.advodroid.assistantredux.search.SearchDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Model) {
        // Registering under local field 0 makes the model's change notifications arrive as case 0
        // in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setDelegate(com.weldatra.advodroid.assistantredux.search.SearchDelegate Delegate) {
        // The delegate is stored without observation, so only this setter marks bit 0x2.
        this.mDelegate = Delegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty and returns true; any other field id returns false.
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
            // The bits are read and cleared under the lock, so bits set while the pass runs
            // survive until the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel model = mModel;
        com.weldatra.advodroid.assistantredux.search.SearchDelegate delegate = mDelegate;

        // Mask 0x7 covers the model, delegate and all-bindings bits, so any one change rebinds the
        // whole list; for example, a delegate-only change gives 0x2 & 0x7 = 0x2 and still calls
        // bindLastSearches with the current model.
        if ((dirtyFlags & 0x7L) != 0) {

            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindLastSearches(this.container, model, delegate);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): delegate
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
