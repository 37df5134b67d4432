/*
 * Adds Hilt injection to an AppCompatActivity. The constructor registers a context-available
 * listener whose callback runs inject(). inject() takes the component from the lazily built
 * ActivityComponentManager, casts it to EmptyFragmentActivity_GeneratedInjector and injects this
 * activity through it. The default view model factory is wrapped so that Hilt view models can be
 * created for the activity.
 */
package com.weldatra.advodroid.notificationcenter.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EmptyFragmentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so that the double-checked lock in componentManager() hands other threads a
   * fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_EmptyFragmentActivity() {
    // Registering in the constructor makes injection run as soon as the activity first gets a
    // context, ahead of any code that uses the injected fields.
    super();
    registerInjector();
  }

  private void registerInjector() {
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Inject the Hilt generated component. */
  public void inject() {
    // The flag is set before injecting, so a repeated callback does nothing even while an
    // injection is in progress.
    if (!injected) {
      injected = true;
      EmptyFragmentActivity_GeneratedInjector generatedInjector = ((EmptyFragmentActivity_GeneratedInjector) generatedComponent());
      EmptyFragmentActivity activity = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectEmptyFragmentActivity(activity);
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
