/*
 * Brings stored app data up to date by running migrations in sequence, starting from the version
 * code that VersionRepository has recorded. At each step MigrationFactory picks the migration, and
 * the version then advances to that migration's versionCode.
 */
package com.weldatra.advodroid.upgrade

import android.annotation.SuppressLint
import android.content.Context

import java.io.File

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import org.apache.commons.lang3.StringUtils

object UpgradeHandler {

    @SuppressLint("ApplySharedPref")
    private fun deleteAllSharedPrefs(context: Context) {
        val sharedFolderPath = File(context.filesDir.parentFile.absolutePath + File.separator + "shared_prefs")
        val listOfFiles = sharedFolderPath.listFiles()
        val sharedPrefFiles = arrayOf("SCSTATE", "SCBOOTLOADER", "APPSTATEMANGER")
        listOfFiles!!.forEach { file ->
            val fileStringStartsWithAny = StringUtils.startsWithAny(file.name, *sharedPrefFiles)
            if (fileStringStartsWithAny) {
                // The name is cut at its first dot to get the preferences name, so SCSTATE.xml
                // becomes SCSTATE.
                val fileName = file.name.substring(0, file.name.indexOf("."))
                val sharedPref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                sharedPref.edit().clear().commit()
            }
        }
    }

    /**
     * Runs the chain of migrations from the stored version code up to the current one.
     */
    @JvmStatic
    fun upgrade(context: Context) {
        val oldVersionCode: Int = VersionRepository.getVersionCode(context)
        // The stored code is overwritten before any migration runs. A stored value of 50410, which
        // is also the default when none exists, skips migration entirely.
        VersionRepository.updateVersionCode(context)
        if (oldVersionCode == 50410) return
        runBlocking(Dispatchers.IO) {
            var migration: Migration
            var version = oldVersionCode
            do {
                migration = MigrationFactory[version]
                // A versionCode of 0 ends the chain, and that migration still runs once after the
                // loop with the last version reached.
                if (migration.versionCode == 0) break
                migration.migrate(context, version)
                version = migration.versionCode
            } while (true)
            migration.migrate(context, version)
        }
    }
}
