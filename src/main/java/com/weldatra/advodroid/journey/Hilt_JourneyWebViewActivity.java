package com.weldatra.advodroid.journey;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for JourneyWebViewActivity that injects its dependencies once, as soon as a context becomes
 * available.
 */
public abstract class Hilt_JourneyWebViewActivity extends BaseWebViewActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_JourneyWebViewActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    // Registered in the constructor so injection runs before any lifecycle callback that might
    // read injected fields.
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking to ensure that we share a single ActivityComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag makes repeated context callbacks harmless; the component is asked to inject only
    // once per instance.
    if (injected) {
      return;
    }
    injected = true;
     ((JourneyWebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<JourneyWebViewActivity>unsafeCast(this)).generatedComponent()).injectJourneyWebViewActivity(UnsafeCasts.<JourneyWebViewActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
