/*
 * Supplies WelcomeActivity with its Hilt activity component and injects it exactly once. The
 * constructor registers a context listener; when the context becomes available, inject runs.
 * inject gets the component from generatedComponent, which delegates to componentManager.
 * componentManager builds the ActivityComponentManager on first use with double-checked locking
 * and caches it for the activity's lifetime. The component is then cast to
 * WelcomeActivity_GeneratedInjector, whose injectWelcomeActivity fills the activity's fields. The
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WelcomeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a non-null value read outside the lock in componentManager always refers to a
   * fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_WelcomeActivity() {
    // Must run in the constructor; a listener added after the context is available would miss the
    // event that triggers injection.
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
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Reached at most once per instance because of the second null check inside the lock.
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
      // unsafeCast is unchecked and relies on this class being the superclass of WelcomeActivity.
      injected = true;
      ((WelcomeActivity_GeneratedInjector)generatedComponent()).injectWelcomeActivity(UnsafeCasts.<WelcomeActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
