/*
 * Room access object for cached assistant messages, split by listType: it gives a paged source for
 * one list type and a transactional replace that can clear that list type before inserting.
 */
package com.weldatra.advodroid.cache

import androidx.paging.PositionalDataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.weldatra.advodroid.dataprovider.dao.BaseDao

@Dao
abstract class AssistantMessageApiModelsDao : BaseDao<AssistantMessageApiModelCached> {

    @Query("Select * from AssistantMessageApiModelCached where listType = :listType")
    abstract fun getByListType(listType: String): PositionalDataSource<AssistantMessageApiModelCached>

    @Transaction
    open fun replaceAll(
            items: List<AssistantMessageApiModelCached>,
            clearBeforeInsert: Boolean,
            listType: String
    ) {
        // Only rows of the given listType are deleted and other lists are kept; when
        // clearBeforeInsert is false, no rows are deleted before the insert.
        if (clearBeforeInsert) {
            deleteAllByListType(listType)
        }
        insertList(items)
    }

    @Query("DELETE FROM AssistantMessageApiModelCached where listType = :listType")
    abstract fun deleteAllByListType(listType: String)

    /**
     * Runs the same statement as deleteAllByListType.
     */
    @Query("DELETE FROM AssistantMessageApiModelCached where listType = :listType")
    abstract fun deleteByListType(listType: String)
}
