/*
 * Supplies AssetsLoadingActivity with its Hilt activity component and injects it once. The
 * constructor registers a context listener, and when a context becomes available that listener
 * calls inject. inject reaches the component through generatedComponent and componentManager.
 * componentManager builds the ActivityComponentManager lazily with double-checked locking. The
 * component is then cast to AssetsLoadingActivity_GeneratedInjector and injected into this
 * instance. ViewModels obtained with the default factory are routed through Hilt's activity
 * factory.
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

public abstract class Hilt_AssetsLoadingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile is what makes the double-checked locking in componentManager work: a thread that sees
   * a non-null value also sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second inject call, for example from another listener, does
   * nothing.
   */
  public boolean injected = false;

  public Hilt_AssetsLoadingActivity() {
    // Registration happens in the constructor so the listener exists before the activity's context
    // is attached, which is when injection must happen.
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
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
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
      // unsafeCast is an unchecked cast; it holds only because this class is the superclass of
      // AssetsLoadingActivity.
      injected = true;
      ((AssetsLoadingActivity_GeneratedInjector)generatedComponent()).inject(UnsafeCasts.<AssetsLoadingActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the framework's default factory as the fallback while letting Hilt supply injected
    // ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
