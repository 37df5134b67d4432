/*
 * Builds the ApiJobManager on a new background thread and hands it out through a one-shot latch.
 * initialize starts construction, setJobManager stores the result and opens the latch, and
 * getJobManager blocks every caller until that has happened.
 */
package com.weldatra.advodroid.job;

import android.content.Context;

import com.weldatra.advodroid.cache.JobCacheManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class ApiJobManagerHandler {

    public ApiJobManager jobManager;
    /**
     * With a count of 1 the latch is opened by the first setJobManager; later calls replace the
     * reference but cannot close it again.
     */
    public CountDownLatch latch = new CountDownLatch(1);

    @Inject
    public ApiJobManagerHandler() {}

    public static void createJobManager(Context context, JobCacheManager jobCacheManager, SingleEmitter<ApiJobManager> e) {
        ApiJobManager jobManager = new ApiJobManager(ApiJobManager.createConfiguration(context), jobCacheManager);
        e.onSuccess(jobManager);
    }

    /**
     * Blocks until initialize has finished; if no one calls initialize it waits indefinitely. On
     * interrupt it returns whatever jobManager holds, which may still be null.
     */
    public ApiJobManager getJobManager() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return jobManager;
    }

    public ApiJobManagerHandler initialize(Context context, JobCacheManager jobCacheManager) {
        // Construction runs on Schedulers.newThread(), and the success callback that calls
        // setJobManager runs on that same thread.
        Single.<ApiJobManager>create((e) -> createJobManager(context, jobCacheManager, e))
                .subscribeOn(Schedulers.newThread())
                .subscribe((jobManager) -> setJobManager(jobManager));
        return this;
    }

    public final void setJobManager(ApiJobManager jobManager) {
        this.jobManager = jobManager;
        this.latch.countDown();
    }
}
