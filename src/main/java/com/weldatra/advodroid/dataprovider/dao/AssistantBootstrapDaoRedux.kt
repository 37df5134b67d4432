/*
 * Room DAO for assistant bootstrap entries: it converts response items into entities, stores them
 * one by one, and returns a program's entries sorted by position.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux

import io.reactivex.Single

@Dao
abstract class AssistantBootstrapDaoRedux: BaseDao<AssistantBootstrapEntityRedux> {

    @Query("SELECT * FROM assistantBootstrap")
    abstract fun observeBootstrap(): LiveData<List<AssistantBootstrapEntityRedux>>

    @Query("SELECT * FROM assistantBootstrap WHERE programId == :programId ORDER BY position")
    abstract fun getBootstrapByProgramId(programId: String): Single<List<AssistantBootstrapEntityRedux>>

    @Query("DELETE FROM assistantBootstrap WHERE programId == :programId")
    abstract fun deleteByProgramId(programId: String)

    /**
     * Items are inserted one at a time, each with a counter that records its place in the
     * response.
     */
    open fun insertBootstrapItems(bootStrapResponse: List<AssistantBootStrapItem>, programId: String?) {
        // Fixme: Find a way to insert multiple items.

        var sortOrder = 0

        bootStrapResponse.forEach {
            // Maps the raw type string of the item to the bootstrap enum, whose value goes into
            // the entity.
            val bootstrapType = AssistantTypesRedux.BootstrapTypesEnum.fromValue(it.type)
            val entity = AssistantBootstrapEntityRedux(bootstrapType.value, it, sortOrder, programId)
            // Key "welcome" with program "p1" sets subtitle to "welcome_p1"; a null program gives
            // "welcome_null".
            entity.subtitle = String.format("%s_%s", entity.key, programId)
            insertVararg(entity)
            // The first item gets 0, the second 1, and so on.
            sortOrder++
        }
    }
}
