/*
 * Gives ApproveDialogActivity its dependencies by injecting it, once, when its context becomes
 * available through the listener registered in the constructor. Injection uses an activity
 * component reached through a manager that is created lazily under a lock, and inject casts that
 * component to the activity's entry point. The default view-model factory is wrapped so view
 * models resolve through the same component.
 */
package com.weldatra.advodroid.customtabs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApproveDialogActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so a thread skipping the lock still sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ApproveDialogActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager calls this at most once, inside its locked section.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ApproveDialogActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<ApproveDialogActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory along as the delegate for view models the wrapper does not
    // handle itself.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
