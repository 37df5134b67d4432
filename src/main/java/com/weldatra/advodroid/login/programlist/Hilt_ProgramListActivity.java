/*
 * Package-private base class that connects ProgramListActivity to Hilt's activity-level injection.
 * A listener registered in the constructor injects fields when the activity context becomes
 * available during super.onCreate. The component comes from a lazily created
 * ActivityComponentManager, and a flag keeps injection to a single pass. ViewModels requested
 * without an explicit factory get Hilt's activity factory wrapped around the default one.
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

abstract class Hilt_ProgramListActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Read without a lock first, then written under componentManagerLock. Volatile makes that
   * double-checked pattern publish the manager safely.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity, so repeated context callbacks do not reassign injected fields.
   */
  public boolean injected = false;

  public Hilt_ProgramListActivity() {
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
   * The flag flips before injection, so later calls do nothing, even if this call throws partway
   * through.
   */
  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((ProgramListActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<ProgramListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
