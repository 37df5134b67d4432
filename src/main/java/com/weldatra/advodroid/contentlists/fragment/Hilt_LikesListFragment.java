/*
 * Gives LikesListFragment its dependencies and a context wrapper tied to the fragment. Both
 * onAttach overloads create the wrapper once and then call inject, and the injected4 flag lets
 * only the first call reach the component. getContext and the layout inflater hand out wrapped
 * contexts, so code using them resolves through the fragment's component.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.weldatra.advodroid.ui.base.BaseContentListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LikesListFragment extends BaseContentListFragment {
  /** Context wrapper created lazily from the fragment's base context. */
  public ContextWrapper componentContext;

  /**
   * Read from the base context when the wrapper is made; while false, getContext returns null once
   * the fragment has no base context.
   */
  public boolean disableGetContextFix;

  public boolean injected4 = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects a second attach to a different activity: a wrapper left from an earlier attach must
    // resolve to this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Example: before any attach the flag is still false and super.getContext is null, so null is
    // returned rather than building a wrapper on a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the fragment wrapper, so views it inflates see the fragment's
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected4) {
      injected4 = true;
      ((LikesListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_LikesListFragment>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<LikesListFragment>unsafeCast(this));
    }
  }
}
