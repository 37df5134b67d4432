/*
 * Migration with version code 0 whose migrate step only calls updateDeviceToken with the context,
 * whatever old version code it is given.
 */
package com.weldatra.advodroid.upgrade.migrations

import android.content.Context
import com.weldatra.advodroid.upgrade.Migration

class BaseMigration : Migration {
    override val versionCode: Int
        get() = VERSION_CODE

    override fun migrate(
        context: Context,
        oldVersionCode: Int
    ) {
        updateDeviceToken(context)
    }

    companion object {
        const val VERSION_CODE = 0
    }
}
