/*
 * Injects MainActivity through the component that SuperActivity's chain provides. It overrides
 * inject, so the inherited listener and the one registered here both call this method, and the
 * injected2 flag lets only the first call inject. SuperActivity's own injectSuperActivity step is
 * therefore not run for MainActivity. Instead, MainActivity_MembersInjector fills the superclass
 * cache manager itself.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends SuperActivity {
  /**
   * Kept apart from the inherited injected flag, which this override never sets.
   */
  public boolean injected2 = false;

  public Hilt_MainActivity() {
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

  /**
   * Inject the Component.
   */
  @Override
  public void inject() {
    if (!injected2) {
      // generatedComponent comes from Hilt_SuperActivity through the
      // GeneratedComponentManagerHolder cast.
      injected2 = true;
      ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<MainActivity>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
