/*
 * Base activity above FeedSuperActivity that attaches a Hilt activity component and injects
 * DeepLinkingActivity. The constructor registers a context-available listener, so injection runs
 * during ComponentActivity's onCreate, as soon as a context exists. The injected flag limits
 * injection to one call. The component manager is created lazily with double-checked locking.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activity.FeedSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DeepLinkingActivity extends FeedSuperActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DeepLinkingActivity() {
    super();
    initInjection();
  }

  private void initInjection() {
    // Inject once a context is available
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The flag is set before injecting, so a repeated context callback does not inject twice.
   */
  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((DeepLinkingActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<DeepLinkingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels created for this activity can be supplied from the
    // Hilt component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
