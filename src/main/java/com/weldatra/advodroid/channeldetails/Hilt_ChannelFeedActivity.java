/*
 * Base class for ChannelFeedActivity that runs Hilt injection once the activity's context becomes
 * available. The constructor registers a listener that calls inject. inject casts this to the
 * component holder, gets the generated component and has it inject the activity as a
 * ChannelFeedActivity.
 */
package com.weldatra.advodroid.channeldetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.weldatra.advodroid.activity.SuperActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChannelFeedActivity extends SuperActivity {
  public boolean injected = false;

  public Hilt_ChannelFeedActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later or nested call to inject does nothing.
      injected = true;
      ((ChannelFeedActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<ChannelFeedActivity>unsafeCast(this));
    }
  }
}
