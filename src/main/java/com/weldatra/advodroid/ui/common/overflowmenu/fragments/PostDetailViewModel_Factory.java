/*
 * Builds PostDetailViewModel from four injected dependencies. get asks every provider for an
 * object on each call and passes them to newInstance, so every call makes a new ViewModel.
 * newInstance keeps the constructor order: job handler, Retrofit helper, cache manager, event
 * queue.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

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
    "rawtypes"
})
public final class PostDetailViewModel_Factory implements Factory<PostDetailViewModel> {
  public Provider<ApiJobManagerHandler> handlerProvider;

  public Provider<RetrofitHelper> retrofitHelperProvider;

  public Provider<CacheManager> cacheManagerProvider;

  public Provider<EventQueue> eventQueueProvider;

  @Override
  public PostDetailViewModel get() {
    // An unset provider field throws a NullPointerException before the ViewModel is built.
    return newInstance(handlerProvider.get(), retrofitHelperProvider.get(), cacheManagerProvider.get(), eventQueueProvider.get());
  }

  public static PostDetailViewModel newInstance(ApiJobManagerHandler handler,
      RetrofitHelper retrofitHelper, CacheManager cacheManager, EventQueue eventQueue) {
    return new PostDetailViewModel(handler, retrofitHelper, cacheManager, eventQueue);
  }
}
