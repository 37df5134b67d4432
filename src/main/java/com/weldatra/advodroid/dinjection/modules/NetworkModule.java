/*
 * Declares how the singleton component builds the network-side objects: a job manager handler tied
 * to the application context and job cache, a retrofit helper, and two API services that each take
 * a ServiceInfoManager. Every method here is Singleton-scoped, so the component keeps one instance
 * per binding. The NetworkModule factory classes reach these bindings by calling these methods
 * with the values their providers return.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import com.weldatra.advodroid.api.base.ServiceInfoManager;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * InstallIn SingletonComponent places these bindings in the application-wide component.
 */
@Module
@InstallIn({SingletonComponent.class})
public class NetworkModule {

    @Singleton
    @Provides
    public ApiJobManagerHandler provideApiJobManagerHandler(@ApplicationContext Context applicationContext, JobCacheManager jobCacheManager) {

        // The handler is constructed and then initialized in one expression, and what initialize
        // returns is what gets bound, so it must not return null or the factory's null check
        // throws.
        return (new ApiJobManagerHandler()).initialize(applicationContext, jobCacheManager);
    }

    @Singleton
    @Provides
    public RetrofitHelper provideRetrofitHelper(ServiceInfoManager serviceInfoManager,
                                               @ApplicationContext Context context,
                                               ProgramDataCacheManager programDataCacheManager) {
        return new RetrofitHelper(serviceInfoManager, context, programDataCacheManager);
    }

    @Singleton
    @Provides
    public SubmitContentService provideSubmitContentService(ServiceInfoManager serviceInfoManager) {
        return new SubmitContentService(serviceInfoManager);
    }

    @Singleton
    @Provides
    public UserActionService provideUserActionService(ServiceInfoManager serviceInfoManager) {
        return new UserActionService(serviceInfoManager);
    }

}
