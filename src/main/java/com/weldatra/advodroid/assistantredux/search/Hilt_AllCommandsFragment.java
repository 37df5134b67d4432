/*
 * Base class that sets up Hilt injection for AllCommandsFragment. On attach it wraps the host
 * context so Hilt can supply dependencies, then injects the fragment once through the
 * AllCommandsFragment_GeneratedInjector entry point. The component manager is created lazily under
 * a lock, and getContext, the layout inflater and the default view model factory are all routed
 * through Hilt.
 */
package com.weldatra.advodroid.assistantredux.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AllCommandsFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public ContextWrapper contextWrapper;
    /**
     * Records Hilt's getContext fix flag, read once when the context wrapper is first built.
     */
    public boolean disableContextFix;

    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single run even though both onAttach overloads call injectIfNeeded.
     */
    public boolean injected = false;

    public Hilt_AllCommandsFragment() {}

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // First check skips the lock once the manager exists; the second check inside the lock
        // stops two threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    private void initContextWrapper() {
        // Builds the wrapper only once; later calls keep the first one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached, returns null unless the context fix is disabled, in which case the cached
        // wrapper is returned.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper must exist before injection, since injection goes through the
        // generated component.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
    super.onAttach(activity);
    
        ContextWrapper hiltContextWrapper = contextWrapper;
        // Throws IllegalStateException if an earlier wrapper belongs to a different activity, for
        // example when the fragment is retained and reattached to a new activity.
        Preconditions.checkState(
                    hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters for this fragment's views carry a Hilt context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a second call does nothing even if this injection throws.
            injected = true;
            ((AllCommandsFragment_GeneratedInjector) generatedComponent()).injectAllCommandsFragment(UnsafeCasts.<AllCommandsFragment>unsafeCast(this));
        }
    }
}
