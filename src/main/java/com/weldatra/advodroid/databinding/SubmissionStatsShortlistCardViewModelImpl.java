/*
 * Binds a LinearLayout root that includes a short_list_card layout, forwarding its own model and
 * click handler into the nested ShortlistCardBinding. The setters raise bits in mDirtyFlags.
 * executeBindings pushes only the changed values into the nested binding and then runs the nested
 * binding's own pass. Invalidation and the pending check both reach into the nested binding, so
 * the two stay in step.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;

public class SubmissionStatsShortlistCardViewModelImpl extends SubmissionStatsShortlistCardViewModel  {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes short_list_card, whose binding fills slot 1 of a two-slot
        // bindings array; no views are looked up by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"short_list_card"}, new int[] {1}, new int[] {R.layout.short_list_card});
        sViewsWithIds = null;
    }

    public SubmissionStatsShortlistCardViewModelImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SubmissionStatsShortlistCardViewModelImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 2 reserves local field ids 0 and 1, the ids onFieldChange
        // dispatches on.
        super(bindingComponent, root, 2 , (android.widget.LinearLayout) bindings[0]
                , (com.weldatra.advodroid.databinding.ShortlistCardBinding) bindings[1]
        );
        // Links the nested binding to this one before the first invalidateAll.
        setContainedBinding(this.data);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed. 0x8 passes both masks in executeBindings (0xc and 0xa),
            // so no earlier bit is lost.
            mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so both report pending work until each has run.
        data.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the nested one still has work.
        if (data.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing.
        if (40 == variableId) {
            setModel((com.weldatra.advodroid.userprofile.cards.ShortListCardModel) variable);
        }
        else if (24 == variableId) {
            setClickHandler((com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
    }

    public void setModel(com.weldatra.advodroid.userprofile.cards.ShortListCardModel Model) {
        // Registers the model as local field 1, so changes it reports reach onModelChanged; a null
        // model is still stored and flagged.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setClickHandler(com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0xc mask, so a new handler is forwarded without
            // resending the model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    // dirty flags: 0x1 included binding, 0x2 model, 0x4 click handler, 0x8 full rebind
    public  long mDirtyFlags = -1L;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Case 0 is cast to ShortlistCardBinding. However, the data binding is attached
                // through setContainedBinding, not updateRegistration.
                return onBindingChanged((com.weldatra.advodroid.databinding.ShortlistCardBinding) object, fieldId);
        case 1 :
                return onModelChanged((com.weldatra.advodroid.userprofile.cards.ShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onBindingChanged(ShortlistCardBinding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onModelChanged(com.weldatra.advodroid.userprofile.cards.ShortListCardModel Model, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; any other id returns false and schedules
            // nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler clickHandler = mClickHandler;
        com.weldatra.advodroid.userprofile.cards.ShortListCardModel model = mModel;
        // 0xc is 0x4 | 0x8, meaning the handler changed or a full rebind. For example, after
        // setClickHandler alone the flags are 0x4: 0x4 & 0xc = 0x4, so the handler is sent, and
        // 0x4 & 0xa = 0, so the model is not.
        if ((dirtyFlags & 0xc) != 0) {

            this.data.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0xa) != 0) {

            this.data.setModel(model);
        }
        // Runs on every pass, even when neither block fired, so pending work in the nested binding
        // is still executed.
        executeBindingsOn(this.data);
    }
}
