/*
 * Base fragment that gives PasswordLoginIdentityFragment its injected fields and a context that
 * can reach the fragment component. Both onAttach overloads build the wrapped context once and
 * then call inject(). inject() gets the component from a lazily created FragmentComponentManager
 * and fills the subclass. getContext and the layout inflater hand out the wrapper instead of the
 * raw host context, and the injected flag limits injection to one pass per instance.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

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

public abstract class Hilt_PasswordLoginIdentityFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperActivity = contextWrapper;
    // Reattaching to a different activity would leave the stored wrapper pointing at the old one,
    // so that case fails with IllegalStateException. The first attach, with no wrapper yet, always
    // passes.
    Preconditions.checkState(
        wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // The wrapper is created only on the first call, and later attaches reuse it. That is why
      // the Activity overload compares the wrapper's activity with the new one.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the fragment has no host context, and null is returned then. When the stored
    // disabled flag is true, the check is skipped and the wrapper kept from the last attach is
    // returned instead.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment reach the
    // fragment component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking to ensure that we share a single FragmentComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Keeps injection to one pass even though onAttach may run more than once.
    if (!injected) {
      injected = true;
      PasswordLoginIdentityFragment_GeneratedInjector injector = ((PasswordLoginIdentityFragment_GeneratedInjector) generatedComponent());
      PasswordLoginIdentityFragment passwordLoginIdentityFragment = UnsafeCasts.<PasswordLoginIdentityFragment>unsafeCast(this);

      injector.injectPasswordLoginIdentityFragment(passwordLoginIdentityFragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
