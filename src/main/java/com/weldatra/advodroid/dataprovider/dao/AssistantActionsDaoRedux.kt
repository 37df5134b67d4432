/*
 * Room DAO for assistantAction rows, scoped by program identifier: it can observe them, fetch one
 * by action and program, delete by program, and bulk insert.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.weldatra.advodroid.api.model.assistant.AssistantActions

import io.reactivex.Single

@Dao
abstract class AssistantActionsDaoRedux: BaseDao<AssistantActions> {

    @Query("SELECT * FROM assistantAction")
    abstract fun observeActions(): LiveData<List<AssistantActions>>

    @Query("SELECT * FROM assistantAction WHERE action == :action AND programIdentifier == :programId ")
    abstract fun getByActionAndProgramId(action: String, programId: String): Single<AssistantActions?>

    @Query("DELETE FROM assistantAction WHERE programIdentifier == :programId")
    abstract fun deleteByProgramId(programId: String)

    /**
     * Mutates the given objects before inserting them. Action "vote" with program "p1" gets the
     * key "vote_p1", so each action is stored once per program. A null programId formats as
     * "null".
     */
    open fun insertWithProgramId(actionsBootStrapResponse: List<AssistantActions>, programId: String?) {
        actionsBootStrapResponse.forEach {
            it.programId = programId
            it.primaryKey = String.format("%s_%s", it.action, programId)
        }

        insertList(actionsBootStrapResponse)
    }
}
