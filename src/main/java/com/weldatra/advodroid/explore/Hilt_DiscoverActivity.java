/*
 * Base activity for DiscoverActivity that sets up Hilt injection. Its constructor registers a
 * listener that calls inject() once a context is available. inject() gets the activity component
 * through componentManager(), which creates the component manager lazily under a lock. The
 * component is cast to DiscoverActivity_GeneratedInjector and fills this activity's fields. The
 * default ViewModel factory is also wrapped so that Hilt view models can be created.
 */
package com.weldatra.advodroid.explore;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activity.BackPressCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DiscoverActivity extends BackPressCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a manager set by one thread is fully visible to others that read it without the
     * lock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Registering in the constructor lets injection run as soon as the activity has a context,
     * before the subclass uses its injected fields.
     */
    public Hilt_DiscoverActivity() {
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the first null check avoids the lock once the manager exists,
        // and the second stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the ActivityComponentManager. This method can be overridden to
     * provide a custom ActivityComponentManager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects this activity's members through the generated component, only once.
     */
    public void inject() {
        // The injected flag makes repeated calls harmless, so the fields are set only on the first
        // call.
        if (!injected) {
            injected = true;
            ((DiscoverActivity_GeneratedInjector)generatedComponent())
                    .injectDiscoverActivity(UnsafeCasts.<DiscoverActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Only inject() sets this flag to true, and nothing here resets it.
     */
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through DefaultViewModelFactories, passing the original
        // factory in.
        ViewModelProvider.Factory factory =
                DefaultViewModelFactories.getActivityFactory(
                        this,
                        super.getDefaultViewModelProviderFactory());
        return factory;
    }
}
