/*
 * Base class that gives AssistantBotFragment its Hilt wiring. On attach it builds a context
 * wrapper tied to the fragment, then injects the fragment through a component that
 * componentManager creates lazily, once per fragment. getContext and onGetLayoutInflater hand out
 * wrapped contexts so code using them can reach the fragment's component. The default view-model
 * factory is routed through Hilt's fragment factory, with the superclass factory as fallback. The
 * injected flag limits injection to a single pass even when both onAttach overloads run.
 */
package com.weldatra.advodroid.assistantredux.landing;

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

public abstract class Hilt_AssistantBotFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The cached {@link FragmentComponentManager}, or null if it has not been created yet. This will only be
   * non-null if {@link #componentManager()} has been called at least once.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  /**
   * The lock for getting the {@link #cachedComponentManager}.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Read from the FragmentGetContextFix flag when the wrapper is first built. While it is false,
   * getContext returns null whenever the superclass has no context.
   */
  public boolean getContextFixDisabled;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once a manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  @Override
  public Context getContext() {
    // With the fix flag set, a wrapper cached from an earlier attach is returned even when the
    // superclass context is null.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment = */ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper lets views inflated by this fragment see a context
    // linked to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper already built for a different activity means this fragment instance was kept
    // across attaches. checkState rejects that case instead of reusing a component bound to the
    // old activity.
    Preconditions.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureContextWrapper();
    inject();
  }

  /**
   * The cast assumes this object is an AssistantBotFragment and that the component implements
   * AssistantBotFragment_GeneratedInjector.
   */
  public void inject() {
    // The flag is set before injecting, so a second onAttach call, or a re-entrant call during
    // injection, does nothing.
    if (!injected) {
      injected = true;
    ((AssistantBotFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<AssistantBotFragment>unsafeCast(this));
    }
  }

  public boolean injected = false;
}
