/*
 * Defines the Room schema migrations that take the database from version 19 to 24, one object per
 * version step, each handed out by its own getter. Room runs the registered steps in ascending
 * order when it opens an older database, so each step relies on the tables the earlier ones left
 * behind. The 21-to-22 step reads StateManager.appStateSecondaryIdentifier at the moment it runs
 * and writes that value into a column default.
 */
package com.weldatra.advodroid.dataprovider

import androidx.sqlite.db.SupportSQLiteDatabase

import com.weldatra.advodroid.StateManager

class Migration {

    companion object {

        /**
         * Adds the assistant_tlc table, then rebuilds pollButtonAsset from scratch, so any asset
         * rows it held are lost. Room checks the migrated schema against its entities, so these
         * column lists must match them exactly.
         */
        private val MIGRATION_19_20 = object: androidx.room.migration.Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `assistant_tlc` " +
                    "(`_id` TEXT PRIMARY KEY NOT NULL, " +
                    "`program_identifier` TEXT, " +
                    "`type` TEXT, " +
                    "`title` TEXT, " +
                    "`description` TEXT, " +
                    "`imageUrl` TEXT, " +
                    "`buttons` TEXT, " +
                    "`actionButton` TEXT, " +
                    "`channels` TEXT, " +
                    "`linkToAssistant` INTEGER)")

                database.execSQL("DROP TABLE IF EXISTS `pollButtonAsset`")

                database.execSQL("CREATE TABLE `pollButtonAsset` " +
                    "(`_id` TEXT PRIMARY KEY NOT NULL, " +
                    "`assetKey` TEXT NOT NULL, " +
                    "`url` TEXT, " +
                    "`type` TEXT, " +
                    "`size` INTEGER, " +
                    "`updatedAt` TEXT, " +
                    "`programIdentifier` TEXT)")
            }

        }

        /**
         * Creates featureFlags keyed by primaryKey, which FeatureFlagsDao fills as
         * id_programIdentifier.
         */
        private val MIGRATION_20_21 = object : androidx.room.migration.Migration(20,21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `featureFlags` " +
                        "(`primaryKey` TEXT PRIMARY KEY NOT NULL, " +
                        "`id` TEXT NOT NULL, " +
                        "`type` TEXT  NOT NULL, " +
                        "`programIdentifier` TEXT  NOT NULL, " +
                        "`key` TEXT, " +
                        "`value` TEXT, " +
                        "`programId` TEXT)"
                )

            }
        }

        /**
         * Existing channel rows get the identifier that is current when the migration runs, which
         * ties them to that program.
         */
        private val MIGRATION_21_22 = object : androidx.room.migration.Migration(21,22) {
            override fun migrate(database: SupportSQLiteDatabase) {
               database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `programIdentifier` TEXT " +
                       "DEFAULT '${StateManager.appStateSecondaryIdentifier}'")
            }
        }

        /**
         * SQLite rejects adding a NOT NULL column to a table that already has rows unless a
         * DEFAULT is given, so the NOT NULL columns default to 0 and the rest stay nullable.
         */
        private val MIGRATION_22_23 = object : androidx.room.migration.Migration(22,23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `contentChannel`" +
                        " ADD COLUMN `default` INTEGER NOT NULL DEFAULT '0'")

                database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `feed_filters` TEXT")
                database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `is_recommended` INTEGER NOT NULL DEFAULT '0'")
                database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `created_at` TEXT")
                database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `landing_page_tabs` TEXT")
                database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `uploaded_image` TEXT")
                database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `cropped_uploaded_image` TEXT")
                database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `shareable_url` TEXT")

            }
        }

        /**
         * Same rule as the previous step: use_cover_image needs its default of 0, and
         * cover_image_url may be null.
         */
        private val MIGRATION_23_24 = object : androidx.room.migration.Migration(23,24) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `use_cover_image` INTEGER NOT NULL DEFAULT '0'")
                database.execSQL("ALTER TABLE `contentChannel` ADD COLUMN `cover_image_url` TEXT")
            }
        }

        /**
         * Each getter returns the same shared migration instance on every call.
         */
        fun getMigration19To20(): androidx.room.migration.Migration {
            return MIGRATION_19_20
        }
        fun getMigration20To21(): androidx.room.migration.Migration {
            return MIGRATION_20_21
        }
        fun getMigration21To22(): androidx.room.migration.Migration {
            return MIGRATION_21_22
        }
        fun getMigration22To23(): androidx.room.migration.Migration {
            return MIGRATION_22_23
        }
        fun getMigration23To24(): androidx.room.migration.Migration {
            return MIGRATION_23_24
        }
    }
}
