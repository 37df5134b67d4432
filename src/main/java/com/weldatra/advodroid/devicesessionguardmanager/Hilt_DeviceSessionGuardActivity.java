/*
 * Base activity that injects DeviceSessionGuardActivity once its context is available. The
 * constructor registers a listener that calls inject(), and inject() asks the lazily built
 * ActivityComponentManager for the component, casts it to the entry-point interface and lets it
 * fill the subclass's fields. The injected flag stops repeated callbacks from injecting twice. The
 * default ViewModel factory is wrapped so that injected ViewModels can be created.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeviceSessionGuardActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DeviceSessionGuardActivity() {
    // Context-available callbacks fire during the activity's onCreate, so injected fields are set
    // by the time the subclass's call to super.onCreate returns.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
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
    // The flag is checked and set before injecting and is never reset, so a second callback does
    // nothing and injection runs at most once per instance.
    if (!injected) {
      injected = true;
      DeviceSessionGuardActivity_GeneratedInjector injector = ((DeviceSessionGuardActivity_GeneratedInjector) generatedComponent());
      DeviceSessionGuardActivity deviceSessionGuardActivity = UnsafeCasts.<DeviceSessionGuardActivity>unsafeCast(this);

      injector.injectDeviceSessionGuardActivity(deviceSessionGuardActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
