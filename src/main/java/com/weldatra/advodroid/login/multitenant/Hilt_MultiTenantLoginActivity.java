/*
 * Base activity that wires an activity-scoped dependency component into MultiTenantLoginActivity.
 * The constructor registers a context-available listener, so inject runs as soon as the activity
 * has a context, before subclass code in onCreate. inject fetches the component lazily through
 * componentManager and casts it to the injector interface to fill the subclass's fields. The
 * default ViewModel factory is taken from the same component.
 */
package com.weldatra.advodroid.login.multitenant;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MultiTenantLoginActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MultiTenantLoginActivity() {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field and the lock together ensure one manager is
    // created even if several threads ask at once.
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

  public void inject() {
    // The flag makes later context callbacks skip re-injection, so fields are set only once per
    // instance.
    if (!injected) {
      injected = true;
      // The cast works only because the activity component exposes the injector interface declared
      // in this package.
      MultiTenantLoginActivity_GeneratedInjector multiTenantLoginActivity_GeneratedInjector = ((MultiTenantLoginActivity_GeneratedInjector) generatedComponent());
      multiTenantLoginActivity_GeneratedInjector.inject(UnsafeCasts.<MultiTenantLoginActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels can receive injected dependencies, with the
    // superclass factory kept as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
