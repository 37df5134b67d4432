/*
 * Base class that wires the slider image activity into Hilt. A listener registered in the
 * constructor injects the activity once its context becomes available. The component manager
 * behind that injection is created lazily, on first use. generatedComponent returns that manager's
 * component, and injectActivity casts it to the injector interface to set the subclass's fields.
 * The injected flag keeps injection to a single pass. The default view-model factory is wrapped so
 * view models can get their dependencies from the activity component.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activity.SwipeDismissActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SliderImageActivity extends SwipeDismissActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager once
     * it has been published under componentLock.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SliderImageActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so that two threads racing past the first check
                // create only one manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // Stops a second injection if this public method is called again after the context
        // listener has run.
        if (!injected) {
            injected = true;
            SliderImageActivity_GeneratedInjector generatedInjector = ((SliderImageActivity_GeneratedInjector) generatedComponent());
            SliderImageActivity sliderImageActivity = UnsafeCasts.<SliderImageActivity>unsafeCast(this);
            generatedInjector.injectActivity(sliderImageActivity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
