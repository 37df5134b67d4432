/*
 * Adds Hilt injection to an activity built on SwipeDismissActivity. The constructor registers a
 * context-available listener that calls inject(). inject() takes the component from the lazily
 * created ActivityComponentManager, casts it to NoteActivity_GeneratedInjector and injects this
 * activity through it. getDefaultViewModelProviderFactory wraps the parent factory so that Hilt
 * view models can be created for this activity.
 */
package com.weldatra.advodroid.note;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.weldatra.advodroid.activity.SwipeDismissActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NoteActivity extends SwipeDismissActivity implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so that the double-checked locking in componentManager() hands other threads a
   * fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that repeated context callbacks inject only once.
   */
  public boolean injected = false;

  public Hilt_NoteActivity() {
    super();
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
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

  /** Inject the Hilt generated component. */
  public void inject() {
    if (!injected) {
      injected = true;
      NoteActivity_GeneratedInjector generatedInjector = ((NoteActivity_GeneratedInjector) generatedComponent());
      // Unchecked cast to the concrete NoteActivity type that the injector method expects.
      NoteActivity activity = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectNoteActivity(activity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
