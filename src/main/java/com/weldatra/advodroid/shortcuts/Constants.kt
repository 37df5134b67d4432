package com.weldatra.advodroid.shortcuts

/**
 * Deep links of the shortcut screens.
 */
object Constants {
    /** Opens one channel shortcut; the link's payload query parameter names its channel. */
    const val SHORTCUT_DETAIL_DEEPLINK_URL = "sc://shortcut/{item_id}"
}
