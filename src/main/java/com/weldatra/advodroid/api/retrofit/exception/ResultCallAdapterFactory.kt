/*
 * Tells Retrofit to use ResultCall for methods returning Call<Result<T>>, including suspend
 * methods returning Result<T>, and passes on every other return type.
 */
package com.weldatra.advodroid.api.retrofit.exception

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (Call::class.java != getRawType(returnType)) {
            return null
        }

        if (returnType !is ParameterizedType) {
            return null
        }

        // Only Call<Result<...>> return types are adapted here
        val responseType = getParameterUpperBound(0, returnType)
        // Returning null lets Retrofit try the next factory. For Call<Result<Feed>>, responseType
        // is Result<Feed>, and responseType() hands Feed to the converter.
        if (responseType !is ParameterizedType || responseType.rawType != Result::class.java) {
            return null
        }

        return object: CallAdapter<Any, Any> {
            override fun responseType() = getParameterUpperBound(0, responseType)

            override fun adapt(call: Call<Any>): Any {
                return ResultCall(call)
            }
        }
    }
}
