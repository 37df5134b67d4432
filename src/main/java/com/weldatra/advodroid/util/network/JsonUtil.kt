/*
 * Turns objects into JSON and back with one Gson instance. Every read goes through
 * fromJsonOrDefault, so the Class and Type overloads share the same handling of null, blank and
 * unparseable input.
 */
package com.weldatra.advodroid.util.network

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * One shared Gson for the app. Reads return null (or the given default) for a null, blank or
 * malformed input instead of throwing.
 */
object JsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun toJsonString(value: Any?): String = toJson(value)

    /**
     * A null collection is serialized as an empty list, so callers get an empty JsonArray rather
     * than a failure.
     */
    @JvmStatic
    fun toJsonArray(values: Collection<*>?): JsonArray = gson.toJsonTree(values ?: emptyList<Any>()).asJsonArray

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = fromJson(json, type, null)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>, defaultValue: T?): T? =
        fromJsonOrDefault(json, type, defaultValue)

    /**
     * Takes a reflective Type so that generic targets such as typed lists can be read. T is fixed
     * by the call site.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = fromJsonOrDefault(json, type, null)

    @JvmStatic
    fun <T> parseJson(json: String?, type: Class<T>): T? = fromJson(json, type)

    @JvmStatic
    fun <T> fromJsonOrDefault(json: String?, type: Type, defaultValue: T?): T? {
        // Null, empty or whitespace-only input never reaches Gson.
        if (json.isNullOrBlank()) return defaultValue
        return try {
            // A document that parses to null, such as the literal null, also yields the default.
            gson.fromJson<T>(json, type) ?: defaultValue
        } catch (e: JsonParseException) {
            defaultValue
        }
    }
}
