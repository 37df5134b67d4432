/*
 * Creates an ActionDataSource from three collaborators: a CacheApplicationDataBase, an
 * ApplicationDataBase and a RetrofitHelper. get asks each provider for a value and passes all
 * three to newInstance, which forwards them to the constructor in the same order. The scope
 * metadata names no scope, so each get call yields a fresh ActionDataSource.
 */
package com.weldatra.advodroid.cache_content;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActionDataSource_Factory implements Factory<ActionDataSource> {
  public Provider<CacheApplicationDataBase> baseProvider;

  public Provider<ApplicationDataBase> applicationDataBaseProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public ActionDataSource get() {
    // The providers are queried left to right, one value each; all three must be set, or get fails
    // on the first null one.
    return newInstance(baseProvider.get(), applicationDataBaseProvider.get(), retrofitHelperProvider.get());
  }

  public static ActionDataSource newInstance(CacheApplicationDataBase base,
      ApplicationDataBase applicationDataBase, RetrofitHelper retrofitHelper) {
    return new ActionDataSource(base, applicationDataBase, retrofitHelper);
  }
}
