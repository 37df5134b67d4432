/*
 * Room DAO for the pollButtonAsset table: reads and deletes rows by program identifier and inserts
 * lists through BaseDao.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.room.Dao
import androidx.room.Query

import com.weldatra.advodroid.api.model.AssetButton

import io.reactivex.Single

@Dao
abstract class AssetButtonsDao : BaseDao<AssetButton> {
    @Query("SELECT * FROM pollButtonAsset WHERE programIdentifier = :programIdentifier")
    abstract fun getAssetButtonsByProgramId(programIdentifier: String): Single<List<AssetButton>>

    @Query("DELETE FROM pollButtonAsset WHERE programIdentifier = :programIdentifier")
    abstract fun deleteByProgramId(programIdentifier: String)

    open fun insertAssetButtons(assetButtons: List<AssetButton>) {
        insertList(assetButtons)
    }
}
