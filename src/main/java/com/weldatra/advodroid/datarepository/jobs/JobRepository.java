/*
 * Contract for job storage: Completables for saving a job and for deleting a job with its file, a
 * Single for one job, and a Flow of all jobs.
 */
package com.weldatra.advodroid.datarepository.jobs;

import com.weldatra.advodroid.model.UploadContentJobModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface JobRepository {

    Completable saveJob(final UploadContentJobModel model);

    Completable deleteJobAndFile(final String jobId, final String path);

    Single<UploadContentJobModel> getJob(final String jobId);

    Flow<List<UploadContentJobModel>> observeJobs();
}
