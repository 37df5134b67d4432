/*
 * Builds the base URLs of several backends from the stored `Program` record, falling back to
 * string resources when no program is found. Most methods resolve a blank identifier to
 * `StateManager.appStateSecondaryIdentifier`, then call `findProgram`. `findProgram` keeps the
 * last loaded program in `currentProgram` and shares it across all calls. It reloads from
 * `ProgramsDataSource` only when the identifier changes, blocking the caller on the IO dispatcher.
 */
package com.weldatra.advodroid.api.base

import android.content.Context
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.datarepository.programs.datasource.ProgramsDataSource
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.statemanagers.AppStateManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.apache.commons.lang3.StringUtils

class ServiceInfoManager @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val programsCache: ProgramDataCacheManager,
    private val appDatabase: ProgramsDataSource,
) {
    /**
     * Shared cache for every URL method. It changes whenever `findProgram` sees a new non-blank
     * identifier.
     */
    private var currentProgram: Program? = null

    init {
        // Loads the program for the current state identifier at injection time, blocking
        // construction on the database read.
        findProgram()
    }

    fun getAssistantApiUrl(identifier: String? = null): String {
        val program = findProgram(identifier.resolveIdentifier())
        val url: String = (
            program?.assistantServerUrl
                ?: context.getString(R.string.assistant_server_prefix)
            )

        // For example, a server URL of "a" becomes "a/api/v1".
        return url + "/api/v1"
    }

    fun getAssistantServerUrl(identifier: String? = null): String {
        val program = findProgram(identifier.resolveIdentifier())
        return (
            program?.assistantServerUrl
                ?: context.getString(R.string.assistant_server_prefix)
            )
    }

    /** Base of the assistant's versioned API, for the assistant services. */
    fun getDefaultUrl(identifier: String? = null): String = getAssistantApiUrl(identifier)

    /** The assistant server itself, for endpoints the server hands out as paths. */
    fun getRootUrl(identifier: String? = null): String = getAssistantServerUrl(identifier)

    /** Base for uploads, which go to absolute URLs the server hands out. */
    fun getUploadUrl(identifier: String? = null): String {
        val program = findProgram(identifier.resolveIdentifier())
        // The trim leaves exactly one trailing slash, so "a/b//" and "a/b" both become "a/b/".
        return (program?.serverBaseUrl ?: context.getString(R.string.server_base_url)).trimEnd('/') + "/"
    }

    fun getAppState(): String {
        return AppStateManager.getBootstrapKey()
    }

    fun findProgram(identifier: String? = null): Program? {
        var programId: String? = identifier ?: StateManager.appStateSecondaryIdentifier
        // A blank identifier skips the lookup and returns whatever program was cached before.
        if (StringUtils.isNotBlank(programId) && programId != currentProgram?.identifier ) {
            // A failed read is swallowed and leaves the previous `currentProgram` in place. A
            // missing row sets it to null.
            runCatching {
                runBlocking(Dispatchers.IO) {
                    val cachedProgram = appDatabase.getProgramById(programId!!)
                    currentProgram = cachedProgram?.program
                }
            }
        }
        return currentProgram
    }

    fun getSegaBaseUrl(furIdentifier: String?): String {

        // Unlike the other methods, a blank identifier here goes straight to the resource URL and
        // does not fall back to the state identifier.
        if (furIdentifier.isNullOrBlank()) {
            return context.getString(R.string.sega_api_url)
        }

        val resolveIdentifier = findProgram(furIdentifier)
        return resolveIdentifier?.segaBaseUrl ?: context.getString(R.string.sega_api_url)
    }

    fun getServerApiUrl(identifier: String? = null): String {
        val program = findProgram(identifier.resolveIdentifier())
        val url: String = (
            program?.serverBaseUrl
                ?: context.getString(R.string.server_base_url)
            )
        // For example, "a" becomes "a/api/".
        return "$url/api/"
    }

    fun getVersionedApiUrl(version: String, identifier: String? = null): String {
        val program = findProgram(identifier.resolveIdentifier())
        val url: String = program?.serverBaseUrl
            ?: context.getString(R.string.server_base_url)
        return when (version) {
            "v1" -> url + context.getString(R.string.v1_api_prefix)
            "v2" -> url + context.getString(R.string.v2_api_prefix)
            "v3" -> url + context.getString(R.string.v3_api_prefix)
            else -> context.getString(R.string.server_base_url) + context.getString(R.string.v2_api_prefix)
        }
    }

    /**
     * Needed because `findProgram` only substitutes the state identifier for null. A blank string
     * passed straight in would skip the lookup.
     */
    private fun String?.resolveIdentifier() : String? {
        return if (this.isNullOrBlank()) StateManager.appStateSecondaryIdentifier else this
    }
}
