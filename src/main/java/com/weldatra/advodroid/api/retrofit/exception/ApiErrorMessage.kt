/*
 * Gson model of an API error body; its errors list is null when the key is absent.
 */
package com.weldatra.advodroid.api.retrofit.exception

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.base.ApiErrorResponse

data class ApiErrorMessage(@SerializedName("errors") val errors: List<ApiErrorResponse.Error>?)
