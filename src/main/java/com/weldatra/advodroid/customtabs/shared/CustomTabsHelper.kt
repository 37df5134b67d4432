package com.weldatra.advodroid.customtabs.shared

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser package that Custom Tabs should use.
 */
object CustomTabsHelper {

    /**
     * The package of a browser that handles web links and offers the Custom Tabs service, the
     * default browser first; null when no installed browser supports Custom Tabs.
     */
    @JvmStatic
    fun getPackageNameToUse(context: Context): String? {
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val browsers = context.packageManager.queryIntentActivities(viewIntent, 0)
            .map { it.activityInfo.packageName }
            .distinct()
        return CustomTabsClient.getPackageName(context, browsers)
    }
}
