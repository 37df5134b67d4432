package com.weldatra.advodroid.job.useractions;

/**
 * Marks the jobs that upload the media of a submission. ApiJobManager keeps their first tag, the
 * content cache id, in JobCacheManager while they are queued.
 */
public interface ContentUploadingJob {
}
