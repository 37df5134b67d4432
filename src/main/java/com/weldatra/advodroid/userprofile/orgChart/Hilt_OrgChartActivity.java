/*
 * Gives OrgChartActivity its Hilt injection: one ActivityComponentManager is built lazily per
 * activity, and its component injects the activity the first time a context becomes available. The
 * constructor registers that context listener, so injection happens before the activity's own
 * setup code can use injected fields. The default ViewModel factory is also wrapped so Hilt view
 * models can be created for this activity.
 */
package com.weldatra.advodroid.userprofile.orgChart;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrgChartActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread passing the unlocked null check in componentManager sees a fully
     * built manager written by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    // Set once the first injection has run.
    public boolean injected = false;

    public Hilt_OrgChartActivity() {
        registerContextListener();
    }

    // Injects as soon as a context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
       });
    }

    /**
     * Returns the {@link ActivityComponentManager}.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from each creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link ActivityComponentManager}.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Later calls do nothing once the flag is set, so the activity's fields are injected at
        // most once even if a context becomes available again.
        if (!injected) {
            injected = true;
            ((OrgChartActivity_GeneratedInjector) generatedComponent()).inject((OrgChartActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's usual factory is passed in as the fallback for view models that Hilt does
        // not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
