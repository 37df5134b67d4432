/*
 * Base class giving AllShortcutsLinksFragment Hilt field injection. Attaching wraps the host
 * context for Hilt and injects the fragment a single time through the
 * AllShortcutsLinksFragment_GeneratedInjector entry point. A lazily created, lock-guarded
 * component manager backs the generated component, and getContext, view inflation and the default
 * view model factory are routed through Hilt.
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

abstract public class Hilt_AllShortcutsLinksFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in componentManager never exposes a half-built
     * manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public ContextWrapper contextWrapper;
    /**
     * Copy of Hilt's getContext fix flag, taken when the wrapper is first built.
     */
    public boolean disableContextFix;

    public final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so the fragment is injected only once across both onAttach paths.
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
        // The outer check avoids locking once the manager exists; the inner check prevents a
        // second creation by a racing thread.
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
        // Only the first call builds the wrapper and reads the flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null after detach unless the context fix is disabled, in which case the stored
        // wrapper is returned instead.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models annotated for injection, falling back to the default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, then injection, which needs the generated component.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = contextWrapper;
        // Fails with IllegalStateException when an existing wrapper points to another activity, as
        // happens if the fragment instance is retained across activities.
        Preconditions.checkState(
                    hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Marked before the call, so a failed injection is not retried.
            injected = true;
            ((AllShortcutsLinksFragment_GeneratedInjector) generatedComponent())
                    .injectAllShortcutsLinksFragment(
                            UnsafeCasts.<AllShortcutsLinksFragment>unsafeCast(this));
        }
    }
}
