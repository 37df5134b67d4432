/*
 * Base for UserProfileEditActivity, extending BaseThemeableActivity, that performs Hilt field
 * injection when the activity's context becomes available. componentManager builds one
 * ActivityComponentManager lazily under componentLock, and generatedComponent reads the component
 * from it. inject casts that component to UserProfileEditActivity_GeneratedInjector and calls
 * injectUserProfileEditActivity, guarded by the injected flag.
 */
package com.weldatra.advodroid.userprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserProfileEditActivity extends BaseThemeableActivity
        implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set to true on the first inject call and not reset in this class, so injection happens at most
   * once per instance.
   */
  public boolean injected = false;

  public Hilt_UserProfileEditActivity() {
    super();
    registerContextListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((UserProfileEditActivity_GeneratedInjector) generatedComponent()).injectUserProfileEditActivity(UnsafeCasts.<UserProfileEditActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's activity ViewModel factory, built around the one the superclass would return.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
