/*
 * Sets up Hilt injection for AssistantLandingFragment, which extends this class. Attaching builds
 * a context wrapper over the host context, then injects the fragment once through a
 * FragmentComponentManager that componentManager() creates on first use. Later calls to
 * getContext() and onGetLayoutInflater() return wrapped contexts, and view models come from Hilt's
 * fragment factory layered over the default one.
 */
package com.weldatra.advodroid.assistantredisign.landing;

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

public abstract class Hilt_AssistantLandingFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context only when the wrapper is first built; before that it stays false.
   */
  public boolean getContextFixDisabled;

  /**
   * Volatile so threads reading it outside the lock in componentManager() see a fully built
   * manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    }
  }

  /**
   * Returns the generated {@link FragmentComponentManager} that stores the {@link
   * dagger.hilt.android.components.FragmentComponent} for this Fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null, so with the flag false this returns
    // null; with it true, the wrapper kept from attach comes back.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one, so view models for this fragment are created
    // through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called when the Fragment is attached to a Context. This is where the Fragment
   * is injected.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  /**
   * Returns a copy of the inflater that uses the Hilt context wrapper.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around the inflater's own context and tied to this
    // fragment.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Called when the Fragment is attached to an Activity. This is where the Fragment
   * is injected.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // An existing context wrapper must belong to the same activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The state check above runs first because a wrapper from an earlier attach is never replaced,
    // so an attach to another activity throws IllegalStateException.
    ensureContextWrapper();
    injectFragment();
  }

  public void injectFragment() {
    if (!injected) {
      // Marked before injecting; the unchecked cast holds only when the runtime object is an
      // AssistantLandingFragment.
      injected = true;
      ((AssistantLandingFragment_GeneratedInjector) generatedComponent()).injectAssistantLandingFragment(
          UnsafeCasts.<AssistantLandingFragment>unsafeCast(this));
    }
  }
}
