/*
 * Dagger factory for ContentPickerFactory. Each get() call makes a new object through the
 * no-argument constructor. InstanceHolder.INSTANCE gives the component one shared factory object
 * to call.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded for the component. This factory does not cache, so keeping a
 * single instance is left to the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentPickerFactory_Factory implements Factory<ContentPickerFactory> {
  @Override
  public ContentPickerFactory get() {
    return newInstance();
  }

  public static ContentPickerFactory newInstance() {
    return new ContentPickerFactory();
  }

  public static final class InstanceHolder {
    public static final ContentPickerFactory_Factory INSTANCE = new ContentPickerFactory_Factory();

    private InstanceHolder() {
    }
  }
}
