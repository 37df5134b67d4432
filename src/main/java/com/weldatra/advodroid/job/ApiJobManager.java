/*
 * Extends the job queue's JobManager so that its lifecycle callbacks keep a JobCacheManager in
 * step with queued work, and supplies the queue configuration through createConfiguration. For a
 * ContentUploadingJob with tags, the tag its tag iterator returns first is added to the cache's
 * job-id set when the job is added, and removed after a run unless that run will be retried. For
 * other jobs in run group "update_content_action", the cache's active flag is set on add and
 * cleared after a run. The remaining callbacks only log.
 */
package com.weldatra.advodroid.job;

import android.content.Context;

import com.birbit.android.jobqueue.DefaultQueueFactory;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.useractions.ContentUploadingJob;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ApiJobManager extends JobManager {

    /**
     * Shared with the callback registered below, which reads and updates it from the queue's
     * threads.
     */
    public final JobCacheManager cacheManager;
    public ApiJobManager(Configuration configuration, JobCacheManager jobCacheManager) {
        super(configuration);
        this.cacheManager = jobCacheManager;
        // Registered in the constructor, so every job added after construction passes through
        // these hooks.
        this.addCallback(new JobManagerCallback() {
            @Override
            public void onJobCancelled(Job job, boolean cancelledByUser, Throwable throwable) {
                // A cancel can carry no throwable, so the message is taken only when one is
                // present.
                String logThrowable = throwable != null ? throwable.getMessage(): null;
                Timber.d("onJobCancelled %s byCancelRequest : %s throwable : %s", job.getId(), cancelledByUser, logThrowable);
            }

            @Override
            public void onJobRun(Job job, int resultCode) {
                Timber.d("onJobRun %s resultCode : %d", job.getId(), resultCode);
            }

            @Override
            public void onDone(Job job) {
                Timber.d("onDone %s", job.getId());
            }

            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                Timber.d("onAfterJobRun %s resultCode : %d", job.getId(), resultCode);
                // The ContentUploadingJob test comes first, so the run-group branch only applies
                // to other jobs.
                if ((job instanceof ContentUploadingJob) && job.getTags() != null ) {
                    // A result of RESULT_FAIL_WILL_RETRY means the job is queued again, so its id
                    // stays; any other result code removes it.
                    if (resultCode != JobManagerCallback.RESULT_FAIL_WILL_RETRY) {
                        String contentCacheId = job.getTags().iterator().next();
                        cacheManager.getJobIds().remove(contentCacheId);
                    }
                } else if (StringUtils.equals(job.getRunGroupId(), "update_content_action")) {
                    cacheManager.setActive(false);
                }
            }

            @Override
            public void onJobAdded(Job job) {
                Timber.d("onJobAdded %s", job.getId());
                if ((job instanceof ContentUploadingJob) && job.getTags() != null ) {
                    String contentCacheId = job.getTags().iterator().next();
                    cacheManager.getJobIds().add(contentCacheId);
                } else if (StringUtils.equals(job.getRunGroupId(), "update_content_action")) {
                    cacheManager.setActive(true);
                }
            }
        });
    }

    /**
     * Keeps between 1 and 5 consumer threads, with a load factor of 1 and idle consumers kept
     * alive for 120 seconds, and routes the library's own logging through Timber.
     */
    public static Configuration createConfiguration(Context context) {
        final Configuration.Builder builder = new Configuration.Builder(context)
                .minConsumerCount(1)
                .maxConsumerCount(5)
                .loadFactor(1)
                .consumerKeepAlive(120)
                .queueFactory(new DefaultQueueFactory())
                .customLogger(new CustomLogger() {
                    @Override
                    public boolean isDebugEnabled() {
                        // The library is told that debug logging is off.
                        return false;
                    }

                    @Override
                    public void d(String text, Object...args) {
                        Timber.d(text, args);
                    }

                    @Override
                    public void v(String text, Object...args) {
                        Timber.v(text, args);
                    }

                    @Override
                    public void e(String text, Object...args) {
                        Timber.d(text, args);
                    }

                    @Override
                    public void e(Throwable t, String text, Object...args) {
                        Timber.e(t, text, args);
                    }
                });
        return builder.build();
    }
}
