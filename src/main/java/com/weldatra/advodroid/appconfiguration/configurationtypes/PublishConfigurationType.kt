/*
 * ConfigurationReader matches these values by exact, case-sensitive comparison with the profile's
 * lists.
 */
package com.weldatra.advodroid.appconfiguration.configurationtypes

/**
 * A publishing right or option, as the profile's publishing configuration lists it.
 */
enum class PublishConfigurationType(val value: String) {
    PUBLISH("publish"),
    SHARE("share"),
    COMMENT("comment"),
    TRANSLATE("translate")
}
