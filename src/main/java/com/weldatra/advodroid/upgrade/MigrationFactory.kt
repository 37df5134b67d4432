package com.weldatra.advodroid.upgrade

import com.weldatra.advodroid.upgrade.migrations.BaseMigration
import com.weldatra.advodroid.upgrade.migrations.Migration0_40300
import com.weldatra.advodroid.upgrade.migrations.Migration0_40500
import com.weldatra.advodroid.upgrade.migrations.Migration0_40800

object MigrationFactory {

    /**
     * In common cases you don't  have to worry about migrations.
     * However, if storage logic or APIs changed then you might have to migrate them accordingly.
     *
     * @param version Get migration by code version
     */
    operator fun get(version: Int): Migration = when {
        // Check migration versions to proceed here
        version < 40300 -> Migration0_40300()
        // Branches are checked in order, so a version below 40300 matches the first one; each step
        // covers the range up to its bound.
        version < 40500 -> Migration0_40500()
        // Versions from 40800 upward fall through to BaseMigration.
        version < 40800 -> Migration0_40800()
        else -> BaseMigration()
    }
}
