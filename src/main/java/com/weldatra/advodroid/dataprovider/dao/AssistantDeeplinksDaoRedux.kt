/*
 * Room DAO for assistant deeplink routes: observes every route, deletes by program, and inserts
 * routes tagged with their program.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute

@Dao
abstract class AssistantDeeplinksDaoRedux: BaseDao<AssistantDeeplinkRoute> {

    @Query("SELECT * FROM assistantDeeplinks")
    abstract fun observeRoutes(): LiveData<List<AssistantDeeplinkRoute>>

    @Query("DELETE FROM assistantDeeplinks WHERE programId == :programId")
    abstract fun deleteByProgramId(programId: String)

    open fun insertRoutes(actionsBootStrapResponse: List<AssistantDeeplinkRoute>, programId: String?) {
        actionsBootStrapResponse.forEach {
            it.programId = programId
            it.primaryKey = String.format("%s_%s", it.type, programId)
        }

        insertList(actionsBootStrapResponse)
    }
}
