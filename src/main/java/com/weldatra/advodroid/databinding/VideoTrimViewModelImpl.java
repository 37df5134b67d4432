/*
 * Binding for a video trimming layout with no variables and no binding expressions; it only
 * resolves three views and keeps them in the base class fields.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;

public class VideoTrimViewModelImpl extends VideoTrimViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // video_trimmer and progress have no binding expressions, so mapBindings finds them by id
        // and puts them in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.video_trimmer, 1);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.progress, 2);
    }

    public long mDirtyFlags = -1L;

    public VideoTrimViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the CoordinatorLayout root at 0 and the two views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public VideoTrimViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so slot 2 goes to progress before
        // slot 1 goes to videoTrimmer.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[2]
            , (K4LVideoTrimmer) bindings[1]
            );
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every id is reported as accepted, although nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the 0x1 bit from invalidateAll is ever set, and clearing it completes the bind.
            mDirtyFlags = 0;
        }
    }
}
