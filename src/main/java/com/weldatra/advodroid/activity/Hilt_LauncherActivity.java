/*
 * Supplies LauncherActivity with its Hilt activity component and injects it once. The constructor
 * registers a context listener that calls inject, so injection runs when the activity gets its
 * context, before onCreate's body. inject goes through generatedComponent to componentManager,
 * which creates the ActivityComponentManager on first use under a lock. The result is cast to
 * LauncherActivity_GeneratedInjector. getDefaultViewModelProviderFactory wraps the framework's
 * default factory with Hilt's activity factory.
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

public abstract class Hilt_LauncherActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, so it must be volatile for the double-checked creation
   * in componentManager to see a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so repeated calls leave the fields as first injected.
   */
  public boolean injected = false;

  public Hilt_LauncherActivity() {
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
      // Only the first caller that finds null builds the manager; others wait, then see it set and
      // skip creation.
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
    // Subclasses may override this to return an ActivityComponentManager subclass;
    // componentManager caches whatever it returns.
    return new ActivityComponentManager(this);
  }

  /**
   * Inject the Component.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant inject during injection returns
      // at once.
      injected = true;
      ((LauncherActivity_GeneratedInjector)generatedComponent()).inject(UnsafeCasts.<LauncherActivity>unsafeCast(this));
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
