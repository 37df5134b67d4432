/*
 * Base class for SubmissionStatsFragment that injects on attach and hands out a context and
 * inflater wrapped by FragmentComponentManager. Both onAttach overloads build the wrapper and then
 * call injectIfNeeded. getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater into a fresh wrapper so views inflated for the fragment see it. The fragment component
 * manager is created lazily under componentManagerLock, and view models use Hilt's fragment
 * factory.
 */
package com.weldatra.advodroid.submitcontent;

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

public abstract class Hilt_SubmissionStatsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper from the base context, then reused on every later
   * getContext call.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the base context when the wrapper is first built. When true, getContext keeps
   * returning the old wrapper even after the base context becomes null.
   */
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field: at most one FragmentComponentManager is
    // created, even under concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set before inject, so the second onAttach overload, which also calls this, does not inject
      // twice.
      injected = true;
      ((SubmissionStatsFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<SubmissionStatsFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: detached with the fix enabled (base null, flag false) returns null. Detached with
    // the fix disabled (flag true) falls through and returns the wrapper built during the earlier
    // attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater returned by super in a new context wrapper, so layouts inflated
    // through it resolve against the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if a wrapper already exists and belongs to a different activity. A fragment
    // reattached to a new activity therefore fails here instead of reusing a wrapper tied to the
    // old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
