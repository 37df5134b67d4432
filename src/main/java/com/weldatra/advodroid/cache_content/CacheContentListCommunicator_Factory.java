/*
 * Builds CacheContentListCommunicator objects around a RetrofitHelper. get fetches the helper from
 * helperProvider and hands it to newInstance, which calls the constructor; the Singleton scope
 * metadata marks the binding as shared.
 */
package com.weldatra.advodroid.cache_content;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheContentListCommunicator_Factory implements Factory<CacheContentListCommunicator> {
  // Dereferenced on each get call, so it must be set before the first one.
  public Provider<RetrofitHelper> helperProvider;

  @Override
  public CacheContentListCommunicator get() {
    return newInstance(helperProvider.get());
  }

  public static CacheContentListCommunicator newInstance(RetrofitHelper helper) {
    return new CacheContentListCommunicator(helper);
  }
}
