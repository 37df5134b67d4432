/*
 * Reads a JSON response into a tree, reshapes its "data" array for a fixed set of item types, then
 * maps the tree onto the requested type with Gson. The reshaping only touches each item's
 * "attributes" object. It adds to that object a one-element array holding the same object, under a
 * key picked from the item type. The response body is closed on every path, including parse
 * failures.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.lang.reflect.Type
import kotlin.text.equals

/**
 * Before deserializing, wraps the attributes of each item in "data" into a list
 * stored under a key derived from the item's "type".
 */
internal class CustomGsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val type: Type
) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        val jsonReader = gson.newJsonReader(value.charStream())

        try {
            val jsonElement = gson.fromJson<JsonObject>(jsonReader, JsonObject::class.java)
            if (jsonElement.has("data") && jsonElement.get("data").isJsonArray) {
                val dataAsJsonArray = jsonElement.getAsJsonArray("data")
                // An empty "data" array is left as is, since the item type is read from its first
                // element.
                if (dataAsJsonArray != null && dataAsJsonArray.isJsonArray && dataAsJsonArray.size() > 0) {
                    // Only the first item's "type" is read, and the key chosen from it is then
                    // used for every item. A missing "type" gives null, which matches none of the
                    // listed names.
                    val itemType: String? = dataAsJsonArray.get(0).getAsJsonObject().get("type")?.getAsString()
                    // The list check is exact and case-sensitive, so a type of "People" skips the
                    // reshaping.
                    if (listOf(
                            "topics", "people", "shortcut", "content_channel", "attachment",
                            "content_attachment", "document_repo_search_result_item",
                            "document_repo_search_auth_item"
                        ).contains(itemType)
                    ) {
                        for (index in 0 until dataAsJsonArray.size()) {
                            // Items with no "attributes" object are skipped.
                            val item: JsonObject? =
                                dataAsJsonArray.get(index).getAsJsonObject().getAsJsonObject("attributes")
                            // push attributes against "type"
                            if (item != null) {
                                val itemTypeAsJsonArray = JsonArray()
                                itemTypeAsJsonArray.add(item)
                                // For example, a "content_channel" item with attributes
                                // {"name":"x"} gets a "topics" entry holding that attributes
                                // object, while a "people" item gets the key "people" itself.
                                if ("content_channel".equals(itemType, ignoreCase = true)) {
                                    item.add("topics", itemTypeAsJsonArray)
                                } else if ("content_attachment".equals(itemType, ignoreCase = true)) {
                                    item.add("attachments", itemTypeAsJsonArray)
                                } else if ("document_repo_search_auth_item".equals(
                                        itemType,
                                        ignoreCase = true
                                    )
                                    || "document_repo_search_result_item".equals(
                                        itemType,
                                        ignoreCase = true
                                    )
                                ) {
                                    item.add("documents", itemTypeAsJsonArray)
                                } else {
                                    item.add(itemType, itemTypeAsJsonArray)
                                }
                            }
                        }
                    }
                }
            }

            val result = gson.fromJson<T>(jsonElement, type)

            // After the tree is read, the reader must sit at the end of the input, and any
            // trailing content raises this error.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            value.close()
        }
    }
}
