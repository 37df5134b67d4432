/*
 * Turns a value into a JSON request body: the Gson type adapter writes it through a UTF-8 writer
 * into an in-memory Okio buffer, and the buffer's bytes become the body.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.Writer
import kotlin.text.Charsets

internal class CustomGsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {
    private val mediaType = "application/json; charset=UTF-8".toMediaType()

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer: Writer = buffer.outputStream().writer(Charsets.UTF_8).buffered()

        val jsonWriter = gson.newJsonWriter(writer)
        // Closing the JSON writer flushes the buffered writer into the buffer, so the bytes must
        // be read only after this block has finished.
        jsonWriter.use { adapter.write(it, value) }

        return buffer.readByteString().toRequestBody(mediaType)
    }

}
