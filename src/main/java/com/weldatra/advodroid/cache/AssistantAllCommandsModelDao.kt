/*
 * Room access object for cached command buttons: it looks one up by id as a Single, returns the
 * whole table as LiveData, and replaces rows in a transaction that can empty the table before
 * inserting through BaseDao's insertList.
 */
package com.weldatra.advodroid.cache

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.weldatra.advodroid.dataprovider.dao.BaseDao
import io.reactivex.Single

@Dao
abstract class AssistantAllCommandsModelDao : BaseDao<AssistantAllCommandsCached> {

    @Query("Select * from AssistantAllCommandsCached where Id = :mid")
    abstract fun getById(mid: String): Single<AssistantAllCommandsCached>

    @Query("Select * from AssistantAllCommandsCached")
    abstract fun getAllLiveData(): LiveData<List<AssistantAllCommandsCached>>

    @Transaction
    open fun replaceAll(
            items: List<AssistantAllCommandsCached>,
            clearBeforeInsert: Boolean
    ) {
        // The delete and the insert run in one transaction, so they commit together and observers
        // of getAllLiveData never see the table empty between them.
        if (clearBeforeInsert) {
            deleteAll()
        }
        insertList(items)
    }

    @Query("DELETE FROM  AssistantAllCommandsCached")
    abstract fun deleteAll()
}
