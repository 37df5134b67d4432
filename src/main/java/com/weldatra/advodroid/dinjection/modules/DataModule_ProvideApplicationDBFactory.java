/*
 * Supplies ApplicationDataBase by passing the application context from its provider to
 * DataModule.provideApplicationDataBase. The singleton scope and the context qualifier are
 * recorded in the annotations for the component to apply.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_ProvideApplicationDBFactory implements Factory<ApplicationDataBase> {
  public DataModule module;

  public Provider<Context> contextProvider;

  @Override
  public ApplicationDataBase get() {
    return provideApplicationDataBase(module, contextProvider.get());
  }

  public static ApplicationDataBase provideApplicationDataBase(DataModule instance,
      Context context) {
    // Any null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationDataBase(context));
  }
}
