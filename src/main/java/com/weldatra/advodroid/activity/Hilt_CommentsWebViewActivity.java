/*
 * Injects a CommentsWebViewActivity once a context is available, through the component exposed by
 * its superclass chain. It overrides the inherited inject, so any inject call from a superclass
 * also lands here. The injected flag keeps a second call from injecting again.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommentsWebViewActivity extends WebViewActivity {
  public boolean injected = false;

  public Hilt_CommentsWebViewActivity() {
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
    if (!injected) {
      // The cast to GeneratedComponentManagerHolder holds only if a superclass implements it; the
      // injector interface then fills the CommentsWebViewActivity fields.
      injected = true;
      ((CommentsWebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<CommentsWebViewActivity>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<CommentsWebViewActivity>unsafeCast(this));
    }
  }
}
