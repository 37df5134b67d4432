/*
 * Builds ContentListsActivityViewModel objects: get pulls a FeedRepository from its provider and
 * hands it to newInstance, which calls the constructor.
 */
package com.weldatra.advodroid.contentlists;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentListsActivityViewModel_Factory implements Factory<ContentListsActivityViewModel> {
  /**
   * Must be assigned before get is called, because get reads it with no null check; each get asks
   * it for a repository again.
   */
  public Provider<FeedRepository> feedRepositoryProvider;

  @Override
  public ContentListsActivityViewModel get() {
    return newInstance(feedRepositoryProvider.get());
  }

  public static ContentListsActivityViewModel newInstance(FeedRepository feedRepository) {
    return new ContentListsActivityViewModel(feedRepository);
  }
}
