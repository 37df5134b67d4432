/*
 * Wraps the fragment's context in a Hilt component context and injects the fragment's dependencies
 * once it attaches. componentManager() builds a FragmentComponentManager lazily,
 * generatedComponent() goes through it, and inject() casts that component to the generated
 * injector for FilteredFeedsFragment. Both onAttach overloads build the context wrapper before
 * calling inject(), so getContext() and inflated layouts hand out the wrapped context rather than
 * the raw host context.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilteredFeedsFragment extends BaseFeedsFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void initContextWrapper() {
    // The wrapper is built once per instance; the null check keeps a later attach or getContext()
    // call from replacing it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the field is volatile so a thread skipping the lock still sees a
    // fully built manager, and the second check inside the lock stops two threads from each
    // creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden and is called to create a new
   * component manager for use by the {@link #componentManager()} method.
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
    // While the fragment has no host context this reports null, unless the context fix was read as
    // disabled, in which case it falls through to the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes inject() run once, even though both onAttach overloads call it on the same
    // attach.
    if (!injected) {
      injected = true;
      FilteredFeedsFragment_GeneratedInjector injector = (FilteredFeedsFragment_GeneratedInjector) generatedComponent();
      FilteredFeedsFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.injectFilteredFeedsFragment(fragment);
    }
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
    // The inflater is cloned onto a component context wrapper so views inflated for this fragment
    // see that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach is allowed only when the existing wrapper belongs to the same activity;
    // otherwise checkState throws with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
