/*
 * Fills the jobManager field of an ActivityEditArticle.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActivityEditArticle_MembersInjector implements MembersInjector<ActivityEditArticle> {
  public Provider<ApiJobManagerHandler> jobManagerProvider;

  @Override
  public void injectMembers(ActivityEditArticle instance) {
    // Takes one ApiJobManagerHandler from jobManagerProvider, which must already be set, and hands
    // it to injectJobManager.
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectJobManager(ActivityEditArticle instance,
      ApiJobManagerHandler jobManager) {
    // Direct field write, so jobManager must stay visible from this package.
    instance.jobManager = jobManager;
  }
}
