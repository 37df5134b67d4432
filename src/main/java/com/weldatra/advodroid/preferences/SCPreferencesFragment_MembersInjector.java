/*
 * Fills the three injected fields of SCPreferencesFragment: the Retrofit helper, the event queue
 * and the program data cache manager. A component builds the injector through create, passing one
 * provider for each field. injectMembers then takes a value from each provider and writes it
 * straight into the fragment through the static setters. Each static setter can also be called on
 * its own to assign just one field.
 */
package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SCPreferencesFragment_MembersInjector implements MembersInjector<SCPreferencesFragment> {
  // Providers are held instead of values, so every injectMembers call asks them again; whether
  // that yields a new object depends on each binding's scope.
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<ProgramDataCacheManager> programDataCacheManagerProvider;

  public SCPreferencesFragment_MembersInjector(Provider<RetrofitHelper> retrofitHelperProvider, Provider<EventQueue> eventQueueProvider, Provider<ProgramDataCacheManager> programDataCacheManagerProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  public static MembersInjector<SCPreferencesFragment> create(Provider<RetrofitHelper> retrofitHelperProvider, Provider<EventQueue> eventQueueProvider, Provider<ProgramDataCacheManager> programDataCacheManagerProvider) {
    return new SCPreferencesFragment_MembersInjector(retrofitHelperProvider, eventQueueProvider, programDataCacheManagerProvider);
  }

  // Fields are assigned in declaration order; if a provider throws, the fields after it stay
  // unset.
  @Override
  public void injectMembers(SCPreferencesFragment instance) {
    injectRetrofitHelper(instance, retrofitHelperProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectProgramDataCacheManager(instance, programDataCacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.preferences.SCPreferencesFragment.mRetrofitHelper")
  public static void injectRetrofitHelper(SCPreferencesFragment instance, RetrofitHelper retrofitHelper) {
    // Plain assignment, so the fragment's field must be visible to this package; the value is not
    // checked for null here.
    instance.mRetrofitHelper = retrofitHelper;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.preferences.SCPreferencesFragment.mEventQueue")
  public static void injectEventQueue(SCPreferencesFragment instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.preferences.SCPreferencesFragment.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(SCPreferencesFragment instance, ProgramDataCacheManager programDataCacheManager) {
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
