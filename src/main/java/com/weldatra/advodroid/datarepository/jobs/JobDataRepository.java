/*
 * Stores, reads, watches and deletes UploadContentJobModel records through JobDataSource, wrapping
 * its blocking calls in RxJava types. saveJob, deleteJobAndFile and getJob run their work on the
 * io scheduler and report on the Android main thread, while observeJobs passes the data source's
 * Flow through unchanged. Deleting removes the database row first and the file at the given path
 * second.
 */
package com.weldatra.advodroid.datarepository.jobs;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.util.FileUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.Flow;

@Singleton
public class JobDataRepository implements JobRepository {

    public final JobDataSource dataSource;

    @Inject
    public JobDataRepository(JobDataSource source) {
        dataSource = source;
    }

    @Override
    public Completable saveJob(final UploadContentJobModel job) {
        // fromAction runs insertJob only on subscription, so nothing is written if the returned
        // Completable is never subscribed.
        return Completable.fromAction(() -> insertJob(job))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Completable deleteJobAndFile(final String jobId, final String filePath) {
        return Completable.fromAction(() -> deleteJobAndFileSync(jobId, filePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<UploadContentJobModel> getJob(String contentId) {
        // The job is read on subscription, on the io scheduler, and the emission is moved to the
        // main thread; a null result here makes the Single fail.
        return  Single.fromCallable(() -> dataSource.getJob(contentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flow<List<UploadContentJobModel>> observeJobs() {
        return dataSource.observeJobs();
    }


    public final void insertJob(UploadContentJobModel job) {
        dataSource.insertJob(job);
    }

    /**
     * Runs on the calling thread; because the row is deleted first, an exception from deleteJob
     * leaves the file in place.
     */
    public final void deleteJobAndFileSync(String jobId, String path) {
        dataSource.deleteJob(jobId);
        FileUtil.deleteFile(path);
    }
}
