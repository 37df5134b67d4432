package com.weldatra.advodroid.journey;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for JourneyWebViewActivity that injects its dependencies once, as soon as a context becomes
 * available.
 */
public abstract class Hilt_JourneyWebViewActivity extends BaseWebViewActivity {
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
  public void inject() {
    // The flag makes repeated context callbacks harmless; the component is asked to inject only
    // once per instance.
    if (injected) {
      return;
    }
    injected = true;
     ((JourneyWebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<JourneyWebViewActivity>unsafeCast(this)).injectJourneyWebViewActivity()).injectJourneyWebViewActivity(UnsafeCasts.<JourneyWebViewActivity>unsafeCast(this));
  }
}
