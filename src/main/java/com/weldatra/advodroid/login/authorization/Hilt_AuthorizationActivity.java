/*
 * Sets up Hilt injection for AuthorizationActivity. The constructor registers a listener that
 * calls inject once the activity has a Context. inject casts the component held by a lazily built
 * ActivityComponentManager and injects this instance. The default ViewModel factory is wrapped by
 * Hilt's activity factory so injected ViewModels can be created.
 */
package com.weldatra.advodroid.login.authorization;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activity.BackPressCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AuthorizationActivity extends BackPressCompatActivity implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public void inject() {
    // The flag turns later calls into no-ops, so injection happens at most once even if a context
    // becomes available again.
    if (!injected) {
      injected = true;
      ((AuthorizationActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<AuthorizationActivity>unsafeCast(this));
    }
  }

  public Hilt_AuthorizationActivity() {
    super();

    // Inject once a context is available
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // manager, and the lock keeps two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
