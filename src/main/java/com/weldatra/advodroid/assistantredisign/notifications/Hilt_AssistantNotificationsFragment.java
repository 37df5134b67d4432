/*
 * The base class the notifications fragment extends so that Hilt can inject it. It builds one
 * FragmentComponentManager lazily and wraps the host context, so getContext and the layout
 * inflater expose the fragment's component. It also calls the generated injector on attach. The
 * context wrapper must exist before injection, which is why both onAttach overloads call
 * initContextWrapper before injectFragment.
 */
package com.weldatra.advodroid.assistantredisign.notifications;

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

/**
 * Hilt base class for AssistantNotificationsFragment. It supplies a context wrapper bound to the
 * fragment's component and injects the fragment once, on first attach.
 */
public abstract class Hilt_AssistantNotificationsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first need and kept for the fragment's life; onAttach compares it with the activity
   * being attached.
   */
  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Public and non-final so a subclass can supply its own manager. It is called at most once, from
   * componentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking. The field is volatile, so other threads see a fully created manager,
   * and the lock makes sure only one manager is ever created.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext is used here and in getContext because this class overrides getContext to
      // return the wrapper itself.
      contextWrapper = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null when the fragment is detached, unless that behaviour is turned off by the flag
   * read in initContextWrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a different activity would keep a wrapper tied to the old
    // one, so this fails fast instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The androidx onAttach(Context) calls this overload when the host has an activity. So
    // initContextWrapper and injectFragment run twice in one attach, and both must do nothing the
    // second time.
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  /**
   * The injected flag stops a second attach from injecting again.
   */
  public void injectFragment() {
    if (!injected) {
      // The flag is never reset, so a fragment that is detached and attached again keeps the
      // objects from its first injection.
      injected = true;
      ((AssistantNotificationsFragment_GeneratedInjector) generatedComponent()).injectAssistantNotificationsFragment(UnsafeCasts.<AssistantNotificationsFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the fragment's component through the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models registered in Hilt's key set, such as
    // AssistantNotificationsViewModel, are built by Hilt. All other view models are built by the
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
