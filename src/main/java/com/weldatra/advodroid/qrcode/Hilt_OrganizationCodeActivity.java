/*
 * Base activity that injects OrganizationCodeActivity's fields once the activity has a context.
 * The constructor registers a context listener, and when it fires inject() asks the component
 * manager for its component, casts it to OrganizationCodeActivity_GeneratedInjector and passes
 * this activity in. One ActivityComponentManager is created lazily under a lock and reused, the
 * injected flag limits injection to once per instance, and the default ViewModel factory is
 * wrapped so view models draw on the same component.
 */
package com.weldatra.advodroid.qrcode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrganizationCodeActivity extends FragmentActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built manager that
     * another thread stored.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_OrganizationCodeActivity() {
        registerContextListener();
    }

    private void registerContextListener () {
        // Injection waits for this androidx callback, which fires once the activity's context is
        // ready, rather than running in the constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) { inject(); }

        });

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory () {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager () {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject () {
        if (!injected) {
            // The flag is set before the call, so a repeated or re-entrant inject() does nothing,
            // even when the first injection threw.
            injected = true;
            ((OrganizationCodeActivity_GeneratedInjector)generatedComponent()).injectOrganizationCodeActivity(UnsafeCasts.<OrganizationCodeActivity>unsafeCast(this));
        }
    }
}
