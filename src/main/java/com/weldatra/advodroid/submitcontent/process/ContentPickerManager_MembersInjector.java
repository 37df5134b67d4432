/*
 * Sets the contentPickerFactory field of a ContentPickerManager: injectMembers takes one
 * ContentPickerFactory from the provider and passes it to the static setter, which can also be
 * called directly.
 */
package com.weldatra.advodroid.submitcontent.process;

import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContentPickerManager_MembersInjector implements MembersInjector<ContentPickerManager> {
  public Provider<ContentPickerFactory> contentPickerFactoryProvider;

  @Override
  public void injectMembers(ContentPickerManager instance) {
    // The provider is read on every call and must be assigned before this runs.
    injectContentPickerFactory(instance, contentPickerFactoryProvider.get());
  }

  public static void injectContentPickerFactory(ContentPickerManager instance,
      ContentPickerFactory contentPickerFactory) {
    instance.contentPickerFactory = contentPickerFactory;
  }
}
