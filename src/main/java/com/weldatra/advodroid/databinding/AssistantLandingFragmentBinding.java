/*
 * Base for the assistant landing screen binding: it exposes the app bar, tab indicator, pager,
 * containers, state view, icon, title and the included run-command binding. It declares four
 * variables, a visibility flag, run command text, title and icon URL, with abstract setters that
 * the implementation overrides to mark them for rebinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.assistant.SwipeLayoutViewPager;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantLandingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TabLayout assistantLandingSliderIndicator;
    @NonNull
    public final SwipeLayoutViewPager assistantLandingViewpager;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final SCMultiStateView multiState;
    /**
     * Binding of the included run-command layout rather than a plain view.
     */
    @NonNull
    public final ViewAssistantRunCommandBinding runCommand;
    @NonNull
    public final TextView title;
    /**
     * Last values passed to the setters; the implementation reads them during its rebind pass.
     */
    public Boolean mVisible;
    public String mRunCommand;
    public String mTitle;
    public String mIconUrl;

    public AssistantLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, TabLayout assistantLandingSliderIndicator, SwipeLayoutViewPager assistantLandingViewpager, ConstraintLayout container, CoordinatorLayout coordinator, LinearLayout header, SCMultiStateView multiState, ViewAssistantRunCommandBinding runCommand, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.assistantLandingSliderIndicator = assistantLandingSliderIndicator;
        this.assistantLandingViewpager = assistantLandingViewpager;
        this.container = container;
        this.coordinator = coordinator;
        this.header = header;
        this.multiState = multiState;
        this.runCommand = runCommand;
        this.icon = icon;
        this.title = title;
    }
    /**
     * Each setter is implemented to store its value, set one dirty bit and request a rebind.
     */
    public abstract void setVisible(@Nullable Boolean Visible);
    public abstract void setRunCommand(@Nullable String RunCommand);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setIconUrl(@Nullable String IconUrl);
}
