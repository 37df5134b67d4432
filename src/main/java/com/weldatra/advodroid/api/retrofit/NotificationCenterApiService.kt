/*
 * Retrofit interface for reading and bulk-editing notifications. The two templates that start with
 * "/" resolve from the host root, not from the base URL's path.
 */
package com.weldatra.advodroid.api.retrofit

import com.weldatra.advodroid.notificationcenter.models.NCBulkActionRequestBody
import com.weldatra.advodroid.notificationcenter.models.NotificationCenterBulkEditResponse
import com.weldatra.advodroid.notificationcenter.models.NotificationsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface NotificationCenterApiService {

    /**
     * With encoded = true, the path argument is inserted without escaping, slashes included, so
     * one method can reach any notification listing path.
     */
    @GET("{path}")
    suspend fun getNotificationsAtPath(
        @Path("path", encoded = true) path: String,
        @QueryMap params: Map<String,@JvmSuppressWildcards String?>
    ): NotificationsResponse

    @PUT("/api/notif/v1/programs/{programId}/notifications/bulk_edit")
    suspend fun bulkEditNotifications (
        @Path("programId", encoded = true) programId: String,
        @Body body: NCBulkActionRequestBody
    ): Result<NotificationCenterBulkEditResponse>

    /**
     * searchPath is pasted straight after "notifications", so an empty string requests the listing
     * itself, while a value starting with "/" adds a segment.
     */
    @GET("/api/notif/v1/programs/{programId}/notifications{searchPath}")
    suspend fun getNotifications (
        @Path("programId") programId: String,
        @Path("searchPath", encoded = true) searchPath: String,
        @QueryMap params: Map<String,@JvmSuppressWildcards String?>
    ): NotificationsResponse

}
