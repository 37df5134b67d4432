/*
 * Fills MainActivity's dependencies, including the cache manager declared in its superclass.
 * injectMembers first passes an instance from superCacheManagerProvider to
 * SuperActivity_MembersInjector. It then sets the activity's own cache manager, event queue,
 * drawable factory and restriction handler with the static setters below. The superclass field is
 * handled here because Hilt_MainActivity's inject replaces the superclass injection step. All five
 * providers must be assigned before injectMembers runs.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Separate from cacheManagerProvider; the superclass field and MainActivity's own cacheManager
  // share an instance only if the binding is scoped.
  public Provider<CacheManager> superCacheManagerProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<EventQueue> eventQueueProvider;

  public Provider<ProgramDrawableFactory> programDrawableFactoryProvider;

  public Provider<RestrictionHandler> restrictionHandlerProvider;

  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass field goes first, matching the order used by the other activity injectors
    // here.
    SuperActivity_MembersInjector.injectCacheManager(instance, superCacheManagerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectProgramDrawableFactory(instance, programDrawableFactoryProvider.get());
    injectRestrictionHandler(instance, restrictionHandlerProvider.get());
  }

  public static void injectProgramDrawableFactory(MainActivity instance,
      ProgramDrawableFactory programDrawableFactory) {
    // Written to the field named drawableFactory, not a name matching the type.
    instance.drawableFactory = programDrawableFactory;
  }

  public static void injectCacheManager(MainActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectEventQueue(MainActivity instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }

  public static void injectRestrictionHandler(MainActivity instance,
      RestrictionHandler restrictionHandler) {
    instance.restrictionHandler = restrictionHandler;
  }
}
