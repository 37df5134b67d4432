/*
 * Reads the cached profile on every call and turns its role and publishing lists into yes-or-no
 * answers for the posting screens. Each private list getter goes back to CacheManager every time,
 * so answers follow profile changes without a refresh. A missing profile or configuration reads as
 * empty lists, which denies every right. Role checks go through
 * UserRoleConfigurationType.fromRole, and list entries are compared with the exact values of
 * PublishConfigurationType.
 */
package com.weldatra.advodroid.appconfiguration

import com.weldatra.advodroid.api.model.PublishingConfiguration
import com.weldatra.advodroid.appconfiguration.configurationtypes.PublishConfigurationType
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType
import com.weldatra.advodroid.cache.CacheManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Answers what the signed-in user may do when posting, from the role and the publishing
 * configuration of their profile in the current program: createContentConfig and
 * editContentConfig list the rights for new and edited posts ("publish", "share", "comment",
 * "translate"), contentSettings the options the user may set, and contributorChannels the channels
 * the user publishes to.
 */
@Singleton
class ConfigurationReader @Inject constructor() {

    /**
     * Field-injected because the constructor takes nothing; calling any method before injection
     * throws, since the field is lateinit.
     */
    @Inject
    lateinit var cacheManager: CacheManager

    private val publishing: PublishingConfiguration?
        get() = cacheManager.getProfileData()?.profile?.publishingConfiguration

    private val contentSettings: List<String>
        get() = publishing?.contentSettings.orEmpty()

    private val contributorChannels: List<String>
        get() = publishing?.contributorChannels.orEmpty()

    private val createContentConfig: List<String>
        get() = publishing?.createContentConfig.orEmpty()

    private val editContentConfig: List<String>
        get() = publishing?.editContentConfig.orEmpty()

    /**
     * An unset or unrecognised role string yields UNKNOWN, which no elevated check accepts.
     */
    fun getUserRole(): UserRoleConfigurationType = UserRoleConfigurationType.fromRole(cacheManager.userRole)

    /** Admins and publishers post straight into the program's contents. */
    fun hasElevatedRole(): Boolean =
        getUserRole() == UserRoleConfigurationType.ADMIN || getUserRole() == UserRoleConfigurationType.PUBLISHER

    /** Updates of posts go through the version 3 API, which elevated roles use. */
    fun isV3ApiEnabled(): Boolean = hasElevatedRole()

    /**
     * PUBLISH when a new post in these channels goes out at once: the user may publish new posts
     * and either has an elevated role or contributes to every one of the channels. Null when the
     * post is submitted for review.
     */
    fun getPublishConfiguration(channelIds: List<String>?): PublishConfigurationType? {
        // For a user without an elevated role: channelIds ["a"] with contributorChannels ["a","b"]
        // passes, ["a","c"] fails, and null or empty fails.
        val allowed = hasElevatedRole() || (!channelIds.isNullOrEmpty() && contributorChannels.containsAll(channelIds))
        // The publish right is needed even for elevated roles; without it the answer is null.
        return if (canPublishNewContent() && allowed) PublishConfigurationType.PUBLISH else null
    }

    /**
     * Compares type.value exactly, so SHARE is enabled only when contentSettings holds "share".
     */
    fun isPublishOptionEnabled(type: PublishConfigurationType): Boolean =
        contentSettings.contains(type.value)

    /** True when the user publishes posts rather than submitting them for review. */
    fun isPublishWorkflowEnabled(): Boolean = canPublishNewContent() || canPublishEditedContent()

    fun canPublishNewContent(): Boolean =
        createContentConfig.contains(PublishConfigurationType.PUBLISH.value)

    fun canPublishEditedContent(): Boolean =
        editContentConfig.contains(PublishConfigurationType.PUBLISH.value)

    fun canEditPublishSettingsForNew(): Boolean = hasSettingRight(createContentConfig)

    fun canEditPublishSettingsForEdited(): Boolean = hasSettingRight(editContentConfig)

    /**
     * A right counts when it names a known type other than publish: ["publish"] gives false,
     * ["publish","share"] gives true, and an unknown entry such as "foo" on its own gives false.
     */
    private fun hasSettingRight(rights: List<String>): Boolean =
        rights.any { it != PublishConfigurationType.PUBLISH.value && PublishConfigurationType.values().any { type -> type.value == it } }
}
