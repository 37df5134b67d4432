/*
 * Room database holding cached assistant messages, command buttons and feeds, with
 * RoomTypeConverter for field types that are not plain columns, and a helper that clears one
 * message list away from the main thread.
 */
package com.weldatra.advodroid.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.dataprovider.RoomTypeConverter
import com.weldatra.advodroid.dataprovider.dao.FeedsDao
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * The version must be raised whenever a listed entity's columns change; with exportSchema false,
 * no schema file is written.
 */
@Database(entities = arrayOf(AssistantMessageApiModelCached::class, AssistantAllCommandsCached::class, Feed::class), version = 4, exportSchema = false)
@TypeConverters(RoomTypeConverter::class)
abstract class CacheApplicationDataBase : RoomDatabase() {
    abstract fun assistantAllCommandsDao(): AssistantAllCommandsModelDao
    abstract fun assistantMessageApiModelsDao(): AssistantMessageApiModelsDao
    abstract fun feedsDao(): FeedsDao

    fun clearMessageCacheAsync(type:String) {
        // Runs the delete on the io scheduler and returns at once; the caller is not told when it
        // completes.
        Completable.fromAction {
            assistantMessageApiModelsDao().deleteAllByListType(type)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
