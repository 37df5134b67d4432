/*
 * Base for a dialog fragment that attaches a Hilt fragment component and injects
 * ContentDeepLinkDialogFragment once it is attached. Either onAttach overload first builds a
 * context wrapper bound to this fragment and then calls inject, which does its work only on the
 * first call because of the injected flag. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views see the fragment's component. The component manager is
 * created lazily under double-checked locking.
 */
package com.weldatra.advodroid.deeplinking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ContentDeepLinkDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public boolean fragmentGetContextFixDisabled;

  public Hilt_ContentDeepLinkDialogFragment() {
  }

  /**
   * Built once per instance from the host context; the fix-disabled flag is read at the same
   * moment.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field plus the lock guarantee a single manager even when several threads ask at
    // once.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach with the fix enabled, this returns null like a plain
    // fragment; with the fix disabled, a wrapper built earlier is still returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A later attach to a different activity fails this check, so one instance cannot move between
    // activities.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // The flag is set before injecting, so repeated attaches inject only once.
    if (!injected) {
      injected = true;
      ((ContentDeepLinkDialogFragment_GeneratedInjector) generatedComponent()).inject(
          UnsafeCasts.unsafeCast(this));
    }
  }
}
