/*
 * Singleton holding a set of job id strings and an active flag next to the injected job
 * repository.
 */
package com.weldatra.advodroid.cache

import com.weldatra.advodroid.datarepository.jobs.JobRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JobCacheManager @Inject constructor(val jobRepository: JobRepository) {
    val jobIds: MutableSet<String> = hashSetOf()
    var active: Boolean = false
}
