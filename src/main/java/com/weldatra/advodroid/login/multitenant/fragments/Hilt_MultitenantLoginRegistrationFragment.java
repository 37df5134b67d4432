/*
 * Base class for MultitenantLoginRegistrationFragment that connects it to Hilt's fragment-level
 * dependency injection. Both onAttach overloads do the same three things in order. They create a
 * context wrapper bound to this fragment, then fill the subclass's injected fields once, through
 * the component kept by a lazily built FragmentComponentManager. getContext and
 * onGetLayoutInflater return wrapped contexts, so views inflated here get a context tied to this
 * fragment. The default ViewModel factory also goes through Hilt.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MultitenantLoginRegistrationFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first use under componentManagerLock. It is volatile so the double-checked read in
   * componentManager() sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectFragment, so this flag keeps the fields from being injected
   * twice.
   */
  public boolean injected = false;

  public Hilt_MultitenantLoginRegistrationFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built only once and reused on later attaches. onAttach(Activity) checks that the wrapper
      // still belongs to the activity it is given.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach, the base context is null, and this returns null the way a
    // plain Fragment does. Only when the fix flag read at attach time is disabled does it fall
    // through and return the cached wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context means views inflated by this fragment receive a
    // context tied to it instead of the bare activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // On the first attach the wrapper is still null, so the check passes. It fails when a wrapper
    // from an earlier attach belongs to a different activity, as happens when the fragment
    // instance is reattached elsewhere.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public final FragmentComponentManager componentManager() {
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

  public void injectFragment() {
    if (!injected) {
      injected = true;
      ((MultitenantLoginRegistrationFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<MultitenantLoginRegistrationFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
