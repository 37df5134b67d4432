/*
 * Base class for ActivityEditArticle, built on AppCompatActivity, that injects the activity once a
 * context becomes available. The constructor registers a listener that calls injectIfNeeded. That
 * method obtains the activity component through generatedComponent and the lazily created
 * ActivityComponentManager, then injects through ActivityEditArticle_GeneratedInjector. The
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package com.weldatra.advodroid.submitcontent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ActivityEditArticle extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that threads reading it outside the lock in componentManager see a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ActivityEditArticle() {
    _initHiltInternal();
  }

  // Binds this to allow automatic Hilt injection.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. Once a manager is set, callers return without locking. The second
    // check inside the lock keeps racing threads from creating two managers.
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

  public void injectIfNeeded() {
    if (!injected) {
      // Marked before inject so any later call is a no-op and the activity is injected at most
      // once.
      injected = true;
      ((ActivityEditArticle_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<ActivityEditArticle>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
