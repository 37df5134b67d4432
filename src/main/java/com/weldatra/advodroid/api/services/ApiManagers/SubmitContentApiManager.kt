package com.weldatra.advodroid.api.services.ApiManagers

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.google.gson.JsonObject
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ServiceInfoManager
import com.weldatra.advodroid.api.services.SubmitContentService.Companion.CONTENTS
import com.weldatra.advodroid.api.services.SubmitContentService.Companion.CURRENT_API_VERSION
import com.weldatra.advodroid.api.services.SubmitContentService.Companion.PROGRAMS
import com.weldatra.advodroid.api.services.SubmitContentService.Companion.SUBMISSIONS
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.appconfiguration.configurationtypes.PublishConfigurationType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel

import org.apache.commons.lang3.StringUtils

/**
 * Default retry policy: 60 second timeout with Volley's default retry count and backoff multiplier.
 */
val DEFAULT_RETRY_POLICY: RetryPolicy = DefaultRetryPolicy(
    60000,
    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
)


// ============================================================ JSON PAYLOAD BUILDERS ========================================================================//

/**
 * Converts a SubmitContentModel to a JSON payload for API requests.
 *
 * @param model The SubmitContentModel to convert
 * @param programId The program ID database identifier
 * @return A JsonObject payload
 */
fun toJsonPayload(
    model: SubmitContentModel,
    programId: String
): JsonObject {
    // Booleans go out as JSON booleans here, unlike toJsonPayloadWithBody which sends them as
    // strings.
    val jsonObject = JsonObject()

    jsonObject.addProperty("program", programId)
    // Title is omitted rather than sent blank when StringUtils.isNotBlank rejects it.
    if (StringUtils.isNotBlank(model.title)) {
        jsonObject.addProperty("title", model.title)
    }
    if (StringUtils.isNotBlank(model.description)) {
        jsonObject.addProperty("description", model.description)
    }

    // Channel IDs are sent as one comma-separated string, e.g. ["3","7"] becomes "3,7".
    jsonObject.addProperty("content_channel_ids_list", StringUtils.join(model.channelIds, ","))
    jsonObject.addProperty("is_commentable", model.enableComments)
    jsonObject.addProperty("is_shareable", model.enableSharing)
    jsonObject.addProperty("is_translatable", model.enableTranslation)
    if (StringUtils.isNotBlank(model.publicationState)) {
        jsonObject.addProperty("publication_state", model.publicationState)
    }

    return jsonObject
}


/**
 * Alternative form payload format for API requests.
 *
 * @param model The SubmitContentModel to convert
 * @param programId The program ID database identifier
 * @return A Map representation of the request
 */
fun toFormMap(
    model: SubmitContentModel,
    programId: String
): Map<String, Any> {
    // Every value is a String, so flags are stringified, e.g. true becomes "true".
    val formMap = HashMap<String, Any>()

    if (StringUtils.isNotBlank(model.title)) {
        formMap["title"] = model.title
    }
    if (StringUtils.isNotBlank(model.description)) {
        formMap["description"] = model.description
        // The description is duplicated under "body"; both keys appear together or not at all.
        formMap["body"] = model.description
    }
    formMap["program"] = programId
    formMap["content_channel_ids_list"] = StringUtils.join(model.channelIds, ",")
    formMap["is_commentable"] = model.enableComments.toString()
    formMap["is_shareable"] = model.enableSharing.toString()
    formMap["is_translatable"] = model.enableTranslation.toString()
    if (StringUtils.isNotBlank(model.publicationState)) {
        formMap["publication_state"] = model.publicationState
    }

    return formMap
}


/**
 * JSON payload builder that also includes the body field and sends the flags as strings.
 *
 * @param model The SubmitContentModel to convert
 * @param programId The program ID database identifier
 * @return A JsonObject payload with body included
 */
fun toJsonPayloadWithBody(
    model: SubmitContentModel,
    programId: String
): JsonObject {
    // Same keys as toFormMap, but as a JsonObject.
    val jsonObject = JsonObject()

    if (StringUtils.isNotBlank(model.title)) {
        jsonObject.addProperty("title", model.title)
    }
    if (StringUtils.isNotBlank(model.description)) {
        jsonObject.addProperty("description", model.description)
        jsonObject.addProperty("body", model.description)
    }
    jsonObject.addProperty("program", programId)
    jsonObject.addProperty("content_channel_ids_list", StringUtils.join(model.channelIds, ","))
    // Flags are sent as the strings "true"/"false", not JSON booleans.
    jsonObject.addProperty("is_commentable", model.enableComments.toString())
    jsonObject.addProperty("is_shareable", model.enableSharing.toString())
    jsonObject.addProperty("is_translatable", model.enableTranslation.toString())
    if (StringUtils.isNotBlank(model.publicationState)) {
        jsonObject.addProperty("publication_state", model.publicationState)
    }


    return jsonObject
}

// ============================================================ HELPER METHODS ========================================================================//
/**
 * Gets the app state identifier used as the program segment of content URLs.
 *
 * @return The identifier as a string
 */
fun getCurrentUserId(): String {
    // The result becomes a URL path segment in buildContentsBaseUrl.
    return StateManager.appStateIdentifier
}

/**
 * Creates the appropriate submission URL based on publish configuration.
 *
 * @param programId Database identifier of the program
 * @param channelIds List of channel IDs
 * @param configurationReader Reader for the publish configuration
 * @param serviceInfoManager Provider of the versioned API base URL
 * @return The appropriate URL for content submission
 */
fun buildSubmitUrl(
    programId: String,
    channelIds: List<String>,
    configurationReader: ConfigurationReader,
    serviceInfoManager: ServiceInfoManager
): String {
    // The publish type depends on the chosen channels, so different channel lists can select
    // different endpoints.
    val publishType = configurationReader.getPublishConfiguration(channelIds)


    // With publish rights, for example, program 12 gives <v3 base>programs/12/contents; otherwise
    // <v2 base>submissions. Both assume the versioned base URL ends with "/".
    return if (publishType == PublishConfigurationType.PUBLISH) {
        StringBuilder(
            serviceInfoManager.getVersionedApiUrl(CURRENT_API_VERSION)
        ).append(PROGRAMS)
            .append("/").append(programId)
            .append("/").append(CONTENTS).toString()
    } else {
        // This fallback ignores programId entirely.
        serviceInfoManager.getVersionedApiUrl("v2") + SUBMISSIONS
    }
}


/**
 * Creates the appropriate content URL based on publish configuration.
 *
 * @param programId Database identifier of the program
 * @param contentId Identifier of the content
 * @param channelIds List of channel IDs
 * @param configurationReader Reader for the publish configuration
 * @param serviceInfoManager Provider of the versioned API base URL
 * @return The appropriate URL for the content
 */
fun buildContentUrl(
    programId: String,
    contentId: String,
    channelIds: List<String>,
    configurationReader: ConfigurationReader,
    serviceInfoManager: ServiceInfoManager
): String {
    val publishType = configurationReader.getPublishConfiguration(channelIds)

    // The v3 form ends with a trailing slash, e.g. programs/12/contents/99/, while the v2 form
    // submissions/99 has none.
    return if (publishType == PublishConfigurationType.PUBLISH) {
        StringBuilder(
            serviceInfoManager.getVersionedApiUrl(CURRENT_API_VERSION)
        ).append(PROGRAMS)
            .append("/").append(programId)
            .append("/").append(CONTENTS)
            .append("/").append(contentId)
            .append("/").toString()
    } else {
        StringBuilder(
            serviceInfoManager.getVersionedApiUrl("v2")
        ).append(SUBMISSIONS)
            .append("/").append(contentId).toString()
    }
}


/**
 * Builds the base URL for fetching contents: the v3 program contents endpoint when the
 * configuration reports an elevated role, otherwise the v2 submissions endpoint.
 *
 * @param configurationReader The configuration reader
 * @param serviceInfoManager Provider of the versioned API base URL
 * @return The appropriate URL for fetching contents
 */
fun buildContentsBaseUrl(
    configurationReader: ConfigurationReader,
    serviceInfoManager: ServiceInfoManager
): String {
    // The v3 branch puts getCurrentUserId() in the program position. Both branches end with "/" so
    // callers can append an ID directly.
    return if (configurationReader.hasElevatedRole()) {
        StringBuilder(
            serviceInfoManager.getVersionedApiUrl(CURRENT_API_VERSION)
        ).append(PROGRAMS)
            .append("/").append(getCurrentUserId())
            .append("/").append(CONTENTS).append("/").toString()
    } else {
        StringBuilder(
            serviceInfoManager.getVersionedApiUrl("v2")
        ).append(SUBMISSIONS)
            .append("/").toString()
    }
}
