/*
 * Room DAO that observes and deletes feature flags per program and inserts them under the current
 * program identifier.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.model.FeatureFlag

@Dao
abstract class FeatureFlagsDao: BaseDao<FeatureFlag> {

    @Query("SELECT * FROM featureFlags WHERE programIdentifier = :programId")
    abstract fun observeFlags(programId: String): LiveData<List<FeatureFlag>>

    @Query("DELETE FROM featureFlags WHERE programIdentifier = :programId")
    abstract fun deleteByProgramId(programId: String)

    /**
     * The program comes from StateManager, not from a parameter. Flag id "f1" with identifier "p1"
     * gets the key "f1_p1", so a flag id is unique only within its program.
     */
    open fun insertFeatureFlags(featureFlags: List<FeatureFlag>) {
        featureFlags.forEach {
            it.programIdentifier = StateManager.appStateSecondaryIdentifier
            it.primaryKey = String.format("%s_%s", it.id, StateManager.appStateSecondaryIdentifier)
        }

        insertList(featureFlags)
    }
}
