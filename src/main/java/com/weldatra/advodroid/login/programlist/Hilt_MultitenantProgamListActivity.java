/*
 * Base class for MultitenantProgamListActivity that connects it to Hilt's activity-level
 * injection. The constructor registers a context-available listener, so injection runs when the
 * subclass calls super.onCreate, before its own onCreate code uses injected fields. injectActivity
 * gets the component from a lazily built ActivityComponentManager and injects only once. The
 * default ViewModel factory is routed through Hilt.
 */
package com.weldatra.advodroid.login.programlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MultitenantProgamListActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked locking in componentManager() gives other threads a fully
   * built manager, never a half-built one.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stops a repeated context-available callback from injecting the fields a second time.
   */
  public boolean injected = false;

  public Hilt_MultitenantProgamListActivity() {
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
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

  /**
   * Needs the component manager, which generatedComponent creates on demand. The flag is set
   * before the injection call, so a failure inside it will not be retried later.
   */
  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((MultitenantProgamListActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<MultitenantProgamListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
