/*
 * Room DAO for the empty-inbox actions of each program: fetches them by program and replaces a
 * program's rows in one call.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.room.Dao
import androidx.room.Query

import com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction

import io.reactivex.Single

@Dao
abstract class AssistantEmptyInboxDaoRedux: BaseDao<AssistantEmptyInboxAction> {

    @Query("SELECT * FROM assistantEmptyInbox WHERE programIdentifier = :programId")
    abstract fun getEmptyInboxActions(programId: String): Single<AssistantEmptyInboxAction?>

    @Query("DELETE FROM assistantEmptyInbox WHERE programIdentifier = :programId")
    abstract fun deleteByProgramId(programId: String?)

    /**
     * Action title "Explore" with program "p1" gets the key "Explore_p1".
     */
    open fun insertEmptyInboxActions(actionsEmptyInbox: List<AssistantEmptyInboxAction>, programId: String?) {
        actionsEmptyInbox.forEach {
            it.programId = programId
            it.primaryKey = String.format("%s_%s", it.title, it.programId)
        }

        // Removes the rows stored earlier for this program, so inserting the same keys again does
        // not hit the default abort-on-conflict.
        deleteByProgramId(programId)
        insertList(actionsEmptyInbox)
    }
}
