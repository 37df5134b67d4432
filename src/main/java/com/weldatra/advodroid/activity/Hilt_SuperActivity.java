/*
 * Supplies SuperActivity and its subclasses with the Hilt activity component. Each instance
 * registers a context listener that calls inject as soon as a context is available. inject obtains
 * the component through generatedComponent, which uses componentManager. componentManager lazily
 * builds one ActivityComponentManager per instance under double-checked locking. The component is
 * cast to SuperActivity_GeneratedInjector and injectSuperActivity is called. Subclasses such as
 * Hilt_MainActivity override inject, and the listener then runs their version instead.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SuperActivity extends SwipeDismissActivity implements GeneratedComponentManagerHolder {
  /**
   * Must be volatile so the unlocked first read in componentManager never sees a partly
   * constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection; an overriding subclass uses its own flag and leaves this one
   * false.
   */
  public boolean injected = false;

  public Hilt_SuperActivity() {
    registerContextListener();
  }

  /**
   * Registers an {@link androidx.activity.contextaware.OnContextAvailableListener} to inject the generated
   * Hilt component once a context is available.
   */
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Locking only while the field is null keeps later calls lock-free.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager. This method can be overridden if the component manager
   * needs to be a subclass of ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Component.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting so a nested inject call returns at once.
      injected = true;
      ((SuperActivity_GeneratedInjector)generatedComponent()).injectSuperActivity(UnsafeCasts.<SuperActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is given the default factory as a fallback for ViewModels it does
    // not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
