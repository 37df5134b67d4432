/*
 * mapBindings finds the PhotoView through the id map and the root RelativeLayout as index 0.
 * setModel keeps the model without observing it, and executeBindings updates no view; it only
 * clears the dirty flags.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.datamodels.ScImageModel;

public class ScImageViewModelImpl extends ScImageViewModel {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 comes from fieldId 0 in onModelFieldChanged and bit 2 from invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final boolean onModelFieldChanged(ScImageModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {


            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((ScImageModel) object, fieldId);
        }
        return false;
    }




    static {
        sIncludes = null;
        // Maps R.id.background to index 1, so mapBindings places that view at bindings[1], which
        // the constructor casts to PhotoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
    }


    @NonNull
    public final RelativeLayout rootLayout;

    public ScImageViewModelImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are gathered: index 0 is the root layout and index 1 is the background view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ScImageViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, ((PhotoView)bindings[1]));
        this.rootLayout = ((RelativeLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is set so the binding starts out dirty. executeBindings() then only clears it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            this.setModel((ScImageModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    /**
     * Stores the reference only: it registers no observer, sets no dirty bit and requests no
     * rebind.
     */
    public void setModel(@Nullable ScImageModel model) {


        this.imageModel = model;
    }
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }


    }


}
