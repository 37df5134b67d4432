/*
 * Checks which installed package CustomTabsHelper.getPackageNameToUse picks. Browsers are faked in
 * the shadow package manager; each gets an http ACTION_VIEW activity, and optionally a service
 * that answers the Custom Tabs connection action. A browser with that service must be chosen over
 * one without, and with no such service the result is null.
 */
package com.weldatra.advodroid.customtabs.shared

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.browser.customtabs.CustomTabsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomTabsHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A plain browser only handles http views. With customTabs, it also declares a service for
     * CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION, which is what separates the two.
     */
    private fun installBrowser(pkg: String, customTabs: Boolean) {
        val pm = shadowOf(app.packageManager)
        val browser = ComponentName(pkg, "$pkg.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        if (customTabs) {
            val service = ComponentName(pkg, "$pkg.TabsService")
            pm.addServiceIfNotPresent(service)
            pm.addIntentFilterForService(service, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        }
    }

    @Test
    fun theBrowserOfferingCustomTabsIsChosen() {
        installBrowser("org.example.plain", customTabs = false)
        installBrowser("org.example.tabs", customTabs = true)
        // The plain browser is installed first, so the pick doesn't just take the first one found.
        assertEquals("org.example.tabs", CustomTabsHelper.getPackageNameToUse(app))
    }

    @Test
    fun noBrowserWithCustomTabsGivesNoPackage() {
        installBrowser("org.example.plain", customTabs = false)
        // A browser alone isn't enough; without a Custom Tabs service there is no package.
        assertNull(CustomTabsHelper.getPackageNameToUse(app))
    }
}
