/*
 * Declares the Retrofit search endpoints: one fetches search metadata for a program, and the other
 * fetches results from a caller-supplied path with arbitrary query parameters.
 */
package com.weldatra.advodroid.datarepository.search.datasource

import com.weldatra.advodroid.api.model.search.SearchMetaResponse
import com.weldatra.advodroid.api.model.search.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface SearchApiService {

    @GET("/api/mobile/v1/programs/{programId}/search/meta")
    suspend fun getSearchMeta(
        @Path("programId") programId: String,
        @QueryMap queryParams: Map<String, String>
    ): SearchMetaResponse

    /**
     * The path is marked encoded, so slashes in it are sent as given rather than escaped.
     */
    @GET("{path}")
    suspend fun getSearchResults(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParams: Map<String, String>
    ): SearchResponse
}
