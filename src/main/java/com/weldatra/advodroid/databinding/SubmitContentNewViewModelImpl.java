/*
 * Binds the content submission screen, which has no bound expressions. The constructor finds the
 * views by id, hands them to the superclass and keeps the root CoordinatorLayout itself.
 * invalidateAll and executeBindings only set and clear one dirty bit, so the binding goes through
 * the usual pending and executed states without changing any view.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;

public class SubmitContentNewViewModelImpl extends SubmitContentNewViewModel  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 13 are views found by id alone; slot 0 holds the root CoordinatorLayout that
        // is kept in coordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.toolbar_submit, 2);
        sViewsWithIds.put(R.id.publish_settings, 3);
        sViewsWithIds.put(R.id.content_post, 4);
        sViewsWithIds.put(R.id.content_state, 5);
        sViewsWithIds.put(R.id.content_channels, 6);
        sViewsWithIds.put(R.id.content_channels_text, 7);
        sViewsWithIds.put(R.id.add_channels_icon, 8);
        sViewsWithIds.put(R.id.content_divider, 9);
        sViewsWithIds.put(R.id.submit_preview, 10);
        sViewsWithIds.put(R.id.content_picker_bottomsheet, 11);
        sViewsWithIds.put(R.id.root, 12);
        sViewsWithIds.put(R.id.view1, 13);
    }

    public SubmitContentNewViewModelImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // 14 slots: the root at index 0 plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public SubmitContentNewViewModelImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0 , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[9]
                , (com.weldatra.advodroid.submitcontent.bottomsheet.BottomSheetLayout) bindings[11]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (com.weldatra.advodroid.submitcontent.SubmissionMediaView) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.view.View) bindings[13]
        );
        // Assigned after super() because the superclass constructor has no parameter for the root
        // layout.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root is the only view whose tag is cleared here.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, the pass only clears the flag, under the same lock the
        // other methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = -1L;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
}
