/*
 * Supplies EventCache objects to Dagger. get delegates to newInstance, which calls the no-argument
 * constructor, so each get call builds a new object; the Singleton scope metadata marks the
 * binding as one shared instance.
 */
package com.weldatra.advodroid.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventCache_Factory implements Factory<EventCache> {
  @Override
  public EventCache get() {
    return newInstance();
  }

  public static EventCache newInstance() {
    return new EventCache();
  }

  // Holds one shared factory, created when the holder class is first used, since the factory keeps
  // no state.
  public static final class InstanceHolder {
    public static final EventCache_Factory INSTANCE = new EventCache_Factory();

    private InstanceHolder() {}
  }
}
