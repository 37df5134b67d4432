/*
 * Binds the assistant landing screen: a visibility flag, run command text, title and icon URL feed
 * the app bar, icon, title and an included run-command binding. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock
 * and updates only the views whose mask matches. The run-command binding is invalidated, checked
 * and executed together with this one. Header, container, state view, pager and tab indicator are
 * only looked up by id and receive no bound values.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.assistant.SwipeLayoutViewPager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.util.BindingAdapters;

public class AssistantLandingFragmentBindingImpl extends AssistantLandingFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; slot 0, the root, includes the run-command layout at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"view_assistant_run_command"},
            new int[] {4}, new int[] {com.weldatra.advodroid.R.layout.view_assistant_run_command});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id at indices 5 to 9 and receive no bound values.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.header, 5);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.container, 6);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.multi_state, 7);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.assistant_landing_viewpager, 8);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.assistant_landing_slider_indicator, 9);
    }

    public AssistantLandingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AssistantLandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, for the run-command binding; indices 0 to 4 are coordinator,
        // app bar, icon, title and run command.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (TabLayout) bindings[9]
            , (SwipeLayoutViewPager) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (SCMultiStateView) bindings[7]
            , (ViewAssistantRunCommandBinding) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        setContainedBinding(this.runCommand);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the included run-command binding, so a full rebind covers both.
        runCommand.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (runCommand.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 124, 31, 149 and 9 select visible, run command, title and icon URL; other ids return
        // false.
        if (124 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (31 == variableId) {
            setRunCommand((String) variable);
        }
        else if (149 == variableId) {
            setTitle((String) variable);
        }
        else if (9 == variableId) {
            setIconUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Each setter sets its own bit and notifies listeners with the same id used in
            // setVariable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setRunCommand(@Nullable String RunCommand) {
        this.mRunCommand = RunCommand;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setIconUrl(@Nullable String IconUrl) {
        this.mIconUrl = IconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRunCommand((ViewAssistantRunCommandBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRunCommand(ViewAssistantRunCommandBinding RunCommand, int fieldId) {
        // Field id 0 from the run-command binding sets bit 0x1 and reports the change as handled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = mVisible;
        String runCommand = mRunCommand;
        String title = mTitle;
        String iconUrl = mIconUrl;
        boolean visibleAndroidxDatabindingViewDataBindingSafeUnboxVisible = false;

        if ((dirtyFlags & 0x22L) != 0) {
                // safeUnbox turns a null Boolean into false, so while visible is unset both views
                // receive false.
                visibleAndroidxDatabindingViewDataBindingSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Example: setVisible(true) sets 0x2; 0x22 matches, so app bar and icon are updated,
            // while 0x24, 0x30 and 0x28 give zero and command, image and title are left alone.
            BindingAdapters.setVisible(this.appBar, visibleAndroidxDatabindingViewDataBindingSafeUnboxVisible);
            BindingAdapters.setVisible(this.icon, visibleAndroidxDatabindingViewDataBindingSafeUnboxVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The String local shadows the field of the same name; this.runCommand is the included
            // binding, which receives the text.
            this.runCommand.setCommand(runCommand);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Mask 0x30: the image is reloaded when iconUrl changes or on a full rebind.
            BindingAdapters.loadImage(this.icon, iconUrl);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        // Runs the included binding's own pending work, including the command just set, in this
        // same pass.
        executeBindingsOn(this.runCommand);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): runCommand binding
        flag 1 (0x2L): visible
        flag 2 (0x4L): runCommand
        flag 3 (0x8L): title
        flag 4 (0x10L): iconUrl
        flag 5 (0x20L): null
    flag mapping end*/
}
