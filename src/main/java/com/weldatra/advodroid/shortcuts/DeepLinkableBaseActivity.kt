/*
 * Replaces the back handling of BackPressCompatActivity for screens that a deep link may start
 * directly.
 */
package com.weldatra.advodroid.shortcuts

import com.weldatra.advodroid.activity.BackPressCompatActivity
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment

/**
 * A screen that a deep link can open on its own. With no screen of the app beneath it, back first
 * rebuilds its parent screens, so the user lands in the app instead of leaving it.
 */
abstract class DeepLinkableBaseActivity : BackPressCompatActivity() {

    /**
     * Returns true in every case. isTaskRoot is true when this activity is the first in its task,
     * such as when a link alone started it.
     */
    override fun handleBackPress(): Boolean {
        if (isTaskRoot) {
            DeeplinkBackstackManagment.navigateUp(this)
        }
        return true
    }
}
