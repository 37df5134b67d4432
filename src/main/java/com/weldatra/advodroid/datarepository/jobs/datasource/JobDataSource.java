/*
 * Thin wrapper that sends every job read, insert, delete and observe call straight to the jobs DAO
 * of ApplicationDataBase, fetching the DAO again on each call. It does no thread switching itself;
 * callers such as JobDataRepository pick the scheduler.
 */
package com.weldatra.advodroid.datarepository.jobs.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.Flow;

@Singleton
public class JobDataSource {

    public final ApplicationDataBase dataBase;

    @Inject
    public JobDataSource(ApplicationDataBase dataBase) {
        this.dataBase = dataBase;
    }

    public UploadContentJobModel getJob(String jobId) {
        return dataBase.getJobsDao().getById(jobId);
    }
    public Flow<List<UploadContentJobModel>> observeJobs() {
        return dataBase.getJobsDao().observeAll();
    }


    public void insertJob(UploadContentJobModel job) {
        dataBase.getJobsDao().insertVararg(job);
    }

    public void deleteJob(String jobId) {
        dataBase.getJobsDao().deleteById(jobId);
    }
}
