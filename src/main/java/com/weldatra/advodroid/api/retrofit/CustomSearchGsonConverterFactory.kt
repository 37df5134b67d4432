/*
 * Retrofit converter factory that hands out the custom request and response converters, and both
 * share one Gson instance. create() uses a default Gson when none is given.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Neither method returns null, so this factory claims every type and Retrofit never reaches
 * converter factories added after it.
 */
class CustomSearchGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // The adapter is resolved here, once per converter, and is reused for every value that
        // converter writes.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return CustomGsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        gson.getAdapter(TypeToken.get(type))
        return CustomGsonResponseBodyConverter<Any>(gson, type)
    }


    companion object {
        fun create(gson: Gson = Gson()): CustomSearchGsonConverterFactory {
            return CustomSearchGsonConverterFactory(gson)
        }
    }
}
