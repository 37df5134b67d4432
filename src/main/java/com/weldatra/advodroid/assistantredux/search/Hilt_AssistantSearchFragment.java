/*
 * Base class providing Hilt field injection for AssistantSearchFragment. On attach it wraps the
 * host context for Hilt and injects the fragment once via the
 * AssistantSearchFragment_GeneratedInjector entry point. The component manager is built lazily
 * behind a lock, and getContext, the layout inflater and the default view model factory all go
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

abstract public class Hilt_AssistantSearchFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked creation in componentManager is seen fully built by every
     * thread.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public ContextWrapper contextWrapper;
    /**
     * Hilt's getContext fix flag, read once alongside wrapper creation.
     */
    public boolean disableContextFix;

    public final Object componentLock = new Object();
    /**
     * Ensures injection happens once although both onAttach overloads reach injectIfNeeded.
     */
    public boolean injected = false;

    @Override
    final public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    final public FragmentComponentManager componentManager() {
        // Lock only while the manager is missing; rechecking inside the lock stops duplicate
        // creation.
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
        // Later calls keep the first wrapper and flag value.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once detached, returns null unless the context fix is disabled, in which case the cached
        // wrapper is returned.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through Hilt, with the fragment's default factory as
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection relies on the generated component, so the wrapper is set up first.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = contextWrapper;
        // An earlier wrapper tied to another activity, for example after a retained fragment is
        // reattached, raises IllegalStateException.
        Preconditions.checkState(
                    hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives this fragment's views a Hilt context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Flag set before injecting, so a later call is a no-op even if this injection throws.
            injected = true;
            ((AssistantSearchFragment_GeneratedInjector) generatedComponent()).injectAssistantSearchFragment(UnsafeCasts.<AssistantSearchFragment>unsafeCast(this));
        }
    }
}
