/*
 * Gives a plain ComponentActivity Hilt member injection. A context-available listener registered
 * at construction calls injectMembers, which injects this instance as a DeeplinkHandler from the
 * component of a lazily built ActivityComponentManager that generatedComponent also uses.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DeeplinkHandler extends ComponentActivity implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager cachedComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public Hilt_DeeplinkHandler() {
    // Added at construction so the listener is registered before any context becomes available.
    registerInjector();
  }

  private void registerInjector() {

    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Only the first caller builds the manager: componentLock and the second null check stop a
    // concurrent second build, and volatile publishes it to other threads.
    if (this.cachedComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectMembers() {
    if (!this.injected) {
      // Marked before injecting, so a repeated callback does not inject twice.
      this.injected = true;
      ((DeeplinkHandler_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.<DeeplinkHandler>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass's default factory, passed in as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
