/*
 * Checks that ApiJobManagerHandler builds a working job manager around a JobCacheManager. A
 * CounterUpdateJob is added in the background, and its result comes back through a callback on the
 * manager's own thread. A CountDownLatch carries that result to the test thread. The job should
 * succeed and leave the cache with no tracked ids and not active, because only upload and
 * content-action jobs are recorded there.
 */
package com.weldatra.advodroid.job

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.callback.JobManagerCallback
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter
import com.weldatra.advodroid.cache.JobCacheManager
import com.weldatra.advodroid.datarepository.jobs.JobRepository
import com.weldatra.advodroid.job.misc.CounterUpdateJob
import com.weldatra.advodroid.model.UploadContentJobModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ApiJobManagerTest {

    /** The job cache only holds its repository; no job here reads or writes through it. */
    private val unusedRepository = object : JobRepository {
        override fun saveJob(model: UploadContentJobModel): Completable = Completable.complete()
        override fun deleteJobAndFile(jobId: String, path: String?): Completable = Completable.complete()
        override fun getJob(jobId: String): Single<UploadContentJobModel> = Single.never()
        // Collecting jobs through this stub would throw, so the test would fail if the cache ever
        // observed the repository.
        override fun observeJobs(): Flow<List<UploadContentJobModel>> = throw UnsupportedOperationException()
    }

    @Test
    fun aQueuedJobRunsThroughTheAppsJobManagerAndLeavesTheUploadCacheAlone() {
        val context: Context = RuntimeEnvironment.getApplication()
        val jobCache = JobCacheManager(unusedRepository)
        // initialize has to run before getJobManager; the chain keeps that order.
        val manager = ApiJobManagerHandler().initialize(context, jobCache).getJobManager()
        val done = CountDownLatch(1)
        // -1 remains if the callback never fires, but the await check fails first in that case.
        var result = -1
        // The callback is registered before the job is added, so onAfterJobRun cannot fire
        // unobserved.
        manager.addCallback(object : JobManagerCallbackAdapter() {
            override fun onAfterJobRun(job: Job, resultCode: Int) {
                result = resultCode
                // countDown comes after the write, and the latch makes that write visible to the
                // thread returning from await.
                done.countDown()
            }
        })

        manager.addJobInBackground(CounterUpdateJob())

        // Waits at most 20 seconds; false means the job never finished running.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals(JobManagerCallback.RESULT_SUCCEED, result)
        // Neither an upload nor an update_content_action job: nothing is tracked
        assertTrue(jobCache.jobIds.isEmpty())
        assertFalse(jobCache.active)
        // Stopping the manager keeps it from running after the test is over.
        manager.stop()
    }
}
