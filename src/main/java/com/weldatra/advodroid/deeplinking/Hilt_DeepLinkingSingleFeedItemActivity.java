/*
 * Adds Hilt member injection to an activity built on SwipeDismissActivity. The constructor
 * registers a context-available listener, and when it fires, injectMembers asks the lazily created
 * ActivityComponentManager for its component and injects this instance as a
 * DeepLinkingSingleFeedItemActivity. One manager, built under componentLock, serves both injection
 * and generatedComponent, and ViewModel creation goes through Hilt's activity factory.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activity.SwipeDismissActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DeepLinkingSingleFeedItemActivity extends SwipeDismissActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DeepLinkingSingleFeedItemActivity() {
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available, so injection runs during creation.
        registerInjector();
    }

    private void registerInjector() {

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside keeps two threads from each building one.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectMembers() {
        // The flag is set before injecting, so a later callback never injects a second time.
        if (!this.injected) {
            this.injected = true;
            ((DeepLinkingSingleFeedItemActivity_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.<DeepLinkingSingleFeedItemActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is handed the superclass's default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
