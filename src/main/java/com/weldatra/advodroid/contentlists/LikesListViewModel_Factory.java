/*
 * Builds LikesListViewModel objects: get draws a FeedRepository and then an ErrorHandler from
 * their providers and passes both to newInstance, which calls the constructor.
 */
package com.weldatra.advodroid.contentlists;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LikesListViewModel_Factory implements Factory<LikesListViewModel> {
  public Provider<FeedRepository> feedRepositoryProvider;

  /**
   * Like feedRepositoryProvider, must be set before get runs, since get dereferences both without
   * checks.
   */
  public Provider<ErrorHandler> errorHandlerProvider;

  @Override
  public LikesListViewModel get() {
    return newInstance(feedRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static LikesListViewModel newInstance(FeedRepository feedRepository,
      ErrorHandler errorHandler) {
    return new LikesListViewModel(feedRepository, errorHandler);
  }
}
