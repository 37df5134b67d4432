/*
 * Generic Room operations the DAOs inherit: blocking and suspending inserts, deletes by entity,
 * and a list update, all with Room's default conflict handling, which aborts on duplicate keys.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

interface BaseDao<T> {

    @Insert
    suspend fun insertArraySuspend(vararg entity: T)

    @Insert
    suspend fun insertListSuspend(entities: List<T>)

    @Insert
    fun insertList(entities: List<T>)

    @Insert
    fun insertVararg(vararg entities: T)

    @Delete
    suspend fun deleteArraySuspend(vararg entities: T)

    /**
     * Returns the SQLite row id of the new row.
     */
    @Insert
    fun insertAndReturnId(entity: T): Long

    @Delete
    fun deleteVararg(vararg entities: T)

    @Update
    fun updateList(entities: List<T>)
}
