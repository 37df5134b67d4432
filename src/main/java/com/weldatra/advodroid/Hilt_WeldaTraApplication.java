/*
 * Builds and holds the application-wide dependency component, and fills the application's @Inject
 * fields when the app starts. The component manager wraps a supplier that builds
 * DaggerWeldaTraApplication_HiltComponents_SingletonC with an ApplicationContextModule bound to
 * this application, and generatedComponent() reaches it through componentManager(). onCreate runs
 * injectOnce before the parent onCreate, so a subclass that calls super.onCreate() first has its
 * fields set. The injected flag limits injection to once per instance.
 */
package com.weldatra.advodroid;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt. INTERNAL USE ONLY. */
abstract class Hilt_WeldaTraApplication extends MultiDexApplication
    implements GeneratedComponentManagerHolder {
  /**
   * Set to true before injection starts, so any later injectOnce call on this instance returns
   * without injecting.
   */
  public boolean injected = false;

  /**
   * The supplier runs only when the manager first needs the component; ApplicationComponentManager
   * keeps that component, so every generatedComponent() call returns the same one.
   */
  public final ApplicationComponentManager applicationComponentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerWeldaTraApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_WeldaTraApplication.this))
              .build();
        }
      });

  public Hilt_WeldaTraApplication() {
  }

  /** Hilt. INTERNAL USE ONLY. */
  @Override
  public final ApplicationComponentManager componentManager() {
    return applicationComponentManager;
  }

  /** Hilt. INTERNAL USE ONLY. */
  public void injectOnce() {
    if (!injected) {
      // Guard against any prefilling creating a re-entrancy cycle.
      injected = true;
      // The singleton component implements WeldaTraApplication_GeneratedInjector, so this cast
      // succeeds and injectApplication assigns every @Inject field of the application.
      WeldaTraApplication_GeneratedInjector injector = (WeldaTraApplication_GeneratedInjector) generatedComponent();
      injector.injectApplication(
                                                                                UnsafeCasts.<WeldaTraApplication>unsafeCast(Hilt_WeldaTraApplication.this)
      );
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before the parent onCreate, so the fields are already set for everything
    // that runs after it, including the subclass's onCreate body.
    injectOnce();
    super.onCreate();
  }
}
