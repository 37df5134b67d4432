package com.weldatra.advodroid.videoplayer.exoplayer;

import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;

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
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<FeedsCacheManager> feedsCacheManagerProvider;

  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  public VideoPlayerActivity_MembersInjector(Provider<FeedsCacheManager> feedsCacheManagerProvider, Provider<FeedDataRepository> feedDataRepositoryProvider) {
    this.feedsCacheManagerProvider = feedsCacheManagerProvider;
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(Provider<FeedsCacheManager> feedsCacheManagerProvider, Provider<FeedDataRepository> feedDataRepositoryProvider) {
    return new VideoPlayerActivity_MembersInjector(feedsCacheManagerProvider, feedDataRepositoryProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    injectFeedsCacheManager(instance, feedsCacheManagerProvider.get());
    injectFeedDataRepository(instance, feedDataRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity.feedsCacheManager")
  public static void injectFeedsCacheManager(VideoPlayerActivity instance, FeedsCacheManager feedsCacheManager) {
    instance.feedsCacheManager = feedsCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity.feedDataRepository")
  public static void injectFeedDataRepository(VideoPlayerActivity instance, FeedDataRepository feedDataRepository) {
    instance.feedDataRepository = feedDataRepository;
  }
}
