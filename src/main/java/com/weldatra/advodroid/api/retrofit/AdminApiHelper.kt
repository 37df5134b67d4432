/*
 * Picks the Retrofit instance and the programs path for program lookups from whether
 * AppStateManager holds a non-blank bootstrap key, then runs the matching AdminApiService suspend
 * call. provideAdminApiService and getProgramsPath test the same condition. With a key,
 * plainRetrofit is paired with "/v1/programs", and without one the "v2" instance is paired with
 * the relative "programs" path. The key is read again on every call, so each lookup follows its
 * value at that moment.
 */
package com.weldatra.advodroid.api.retrofit

import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.model.ProgramResponse
import com.weldatra.advodroid.statemanagers.AppStateManager

class AdminApiHelper {

    companion object {

        @JvmStatic
        fun provideAdminApiService(retrofitHelper: RetrofitHelper): AdminApiService {
            return if (AppStateManager.getBootstrapKey().isNotBlank()) {
                retrofitHelper.plainRetrofit.create(AdminApiService::class.java)
            } else {
                retrofitHelper.getRetrofitForVersion("v2").create(AdminApiService::class.java)
            }
        }

        @JvmStatic
        fun getProgramsPath(): String {
            // Must stay in step with provideAdminApiService: the leading slash makes the path
            // resolve from the host root, while the relative form is appended to the base URL of
            // the instance chosen there.
            return if (AppStateManager.getBootstrapKey().isNotBlank()) {
                "/v1/programs"
            } else {
                "programs"
            }
        }

        suspend fun provideProgramCallByBrandSlug(retrofitHelper: RetrofitHelper, orgSlug: String,
                                                                        programSlug: String): Result<ProgramResponse> {
            val adminApiService = provideAdminApiService(retrofitHelper)
            val programsPath = getProgramsPath()
            return adminApiService.loadProgramBySlugs(programsPath, orgSlug, programSlug)
        }

        suspend fun provideProgramCallByDomain(retrofitHelper: RetrofitHelper, domain: String): Result<ProgramResponse> {
            val adminApiService = provideAdminApiService(retrofitHelper)
            val programsPath = getProgramsPath()
            return adminApiService.getProgramByDomainPath(programsPath, domain)
        }

        /**
         * Loads the program with the given id with resolution "xxlarge" on either the id path or
         * the v1 query form.
         */
        suspend fun provideProgramCallWithProgramId(retrofitHelper: RetrofitHelper, programId: String): Result<ProgramResponse> {
            // An uncached program with a bootstrap key is looked up by id on the v1 programs endpoint
            val shouldUsePathId = !CacheManager.instance.programDataCacheManager.hasProgram(programId) &&
                    AppStateManager.getBootstrapKey().isNotBlank()
            val queryMap = hashMapOf<String, String>().apply {
                put("resolution", "xxlarge")
            }
            val programsPath = "programs/" + programId
            val adaptedPath: String = if (shouldUsePathId) {
                // Example: id "42", uncached and with a key, gives
                // /v1/programs?resolution=xxlarge&program_id=42. Otherwise the request is
                // programs/42?resolution=xxlarge, which with a key and a cached program is still
                // sent through plainRetrofit.
                queryMap["program_id"] = programId
                "/v1/programs"
            } else {
                programsPath
            }
            val adminApiService = provideAdminApiService(retrofitHelper)
            return adminApiService.loadProgramByQueryMap(adaptedPath, queryMap)
        }
    }

}
