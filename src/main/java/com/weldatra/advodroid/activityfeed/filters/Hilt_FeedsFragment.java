/*
 * Base class for FeedsFragment that ties it into Hilt: on attach it wraps the host context and
 * injects the fragment's fields once through the fragment component. componentManager is created
 * lazily under lock, and generatedComponent reads the component from it. getContext and the layout
 * inflater hand out the wrapped context so lookups from views reach the fragment's component, and
 * the default view model factory is replaced with Hilt's.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activityfeed.fragments.BaseToolbarFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FeedsFragment<B extends ViewDataBinding> extends BaseToolbarFragment<B> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public boolean getContextFixDisabled;

  public Hilt_FeedsFragment() {
    super();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field and the second null check under lock ensure concurrent first calls create
    // a single manager.
    if (componentManager == null) {
      synchronized(lock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built once from the first base context; later calls reuse the same wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless the context fix is disabled, in which case the
    // wrapper is returned.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    {
      ContextWrapper cw = contextWrapper;
      // Rejects a second attach to a different activity: the wrapper from the earlier attach must
      // belong to this activity.
      Preconditions.checkState(cw == null || FragmentComponentManager.findActivity(cw) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    ensureContextWrapper();
    injectOnce();
  }

  public void injectOnce() {
    // Both onAttach overloads call this, and the flag makes injection happen only once per
    // instance.
    if (!injected) {
      injected = true;
      ((FeedsFragment_GeneratedInjector) generatedComponent()).injectFeedsFragment(UnsafeCasts.<FeedsFragment>unsafeCast(this));
    }
  }
}
