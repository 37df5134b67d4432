/*
 * Creates a SearchRemoteDataSource around a RetrofitHelper: get() asks retrofitHelperProvider for
 * the helper and passes it to newInstance, giving a new instance on each call.
 */
package com.weldatra.advodroid.datarepository.search.datasource;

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
public final class SearchRemoteDataSource_Factory implements Factory<SearchRemoteDataSource> {
  // Must be set before get() runs, since get() dereferences it without a null check.
  public Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public SearchRemoteDataSource get() {
    return newInstance(retrofitHelperProvider.get());
  }

  public static SearchRemoteDataSource newInstance(RetrofitHelper retrofitHelper) {
    return new SearchRemoteDataSource(retrofitHelper);
  }
}
