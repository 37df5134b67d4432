/*
 * Base for NewEditUserProfileFragment that ties it to a Hilt fragment component. On attach it
 * wraps the host context, lazily builds the component manager and injects the fragment once.
 * getContext and the layout inflater hand out wrappers that carry the component. View models come
 * from a Hilt-aware factory layered over the inherited default.
 */
package com.weldatra.advodroid.userprofile.fragments;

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

public abstract class Hilt_NewEditUserProfileFragment extends EditUserProfileBaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * volatile, so that the unlocked read in componentManager sees a fully built manager made on
   * another thread.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second onAttach overload or a repeat attach skips injection.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  private void ensureContext() {
    // Runs only once, so later attaches keep the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // disableGetContextFix is false until the first attach, so a fragment with no host returns
    // null. After detach it also returns null, unless the flag disabled this, in which case the
    // old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when an existing wrapper belongs to a different activity than
    // the one now attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NewEditUserProfileFragment_GeneratedInjector) generatedComponent()).inject(((NewEditUserProfileFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the component-carrying wrapper as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
