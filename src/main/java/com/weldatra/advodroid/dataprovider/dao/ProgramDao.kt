/*
 * Stores ProgramData rows in the programs table, whose logged flag splits them into active (0) and
 * logged (1) sets. insertProgramIfAbsent adds one program or updates the stored one, and
 * upsertPrograms rebuilds the whole table from a fresh program list while carrying over logged
 * rows.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData
import com.weldatra.advodroid.util.ProgramUtil
import io.reactivex.Single

@Dao
abstract class ProgramDao : BaseDao<ProgramData>{

    /**
     * Deletes the program whose id matches.
     */
    @Query("DELETE FROM programs WHERE id = :id")
    abstract fun deleteProgramById(id: String?)

    /**
     * A null or empty slug deletes nothing.
     */
    @Query("DELETE FROM programs WHERE :slug <> '' AND slug = :slug")
    abstract fun deleteProgramBySlug(slug: String?)

    @Query("DELETE FROM programs")
    abstract fun deleteAllPrograms()

    @Query("SELECT * FROM programs WHERE logged = 0 ORDER BY created_at DESC")
    abstract fun getActivePrograms() : LiveData<List<ProgramData>?>

    @Query("SELECT * FROM programs WHERE logged = 1")
    abstract fun getLoggedPrograms() : LiveData<List<ProgramData>?>

    /**
     * Room emits an empty list rather than an error when no row matches.
     */
    @Query("SELECT * FROM programs WHERE logged = :logged")
    abstract fun getProgramsSingle(logged: Boolean) : Single<List<ProgramData?>>

    @Query("SELECT * FROM programs WHERE logged = :logged")
    abstract fun getProgramsList(logged: Boolean) : List<ProgramData>?

    @Query("SELECT * FROM programs WHERE id = :id")
    abstract fun getProgram(id: String?) : ProgramData?

    @Query("SELECT * FROM programs ORDER BY created_at DESC")
    abstract fun getAllProgramsSingle() : Single<List<ProgramData?>>

    @Query("SELECT * FROM programs")
    abstract fun getAllProgramsList() : List<ProgramData>

    /**
     * Writes only the program column of the row whose idSlug equals id; when no row matches,
     * nothing is added.
     */
    @JvmSuppressWildcards
    @Query("UPDATE programs SET program = :model WHERE idSlug = :id")
    abstract fun insertProgram(model: Program, id: String)

    @Query("UPDATE programs SET logged = :logged WHERE id = :id")
    abstract fun updateProgramLogged(id : String?, logged : Boolean)

    /**
     * Because the fallback is an UPDATE of the program column, an existing row keeps its logged
     * flag and its other stored columns.
     */
    open fun insertProgramIfAbsent(program: Program) {
        val programData = ProgramUtil.toProgramData(program)
        val id = insertAndReturnId(programData) // negative when not inserted
        if (id < 0) {
            // Stores the program in the existing row, keyed by id followed by slug, for example
            // id "7" and slug "abc" give "7abc".
            insertProgram(program, program.id + program.slug)
        }
    }

    @Transaction
    open fun upsertPrograms(programslist : List<Program>) {
        val programs = getAllProgramsList()
        val activePrograms = getProgramsList(true)
        val logged = activePrograms?.toMutableList()
        val list: MutableList<ProgramData> = ArrayList()

        // An empty table needs no merge, so every incoming program is converted and inserted as
        // is.
        if (programs.isEmpty()) {
            list.addAll(ProgramUtil.toProgramDataList(programslist))
        } else {
            // Everything is deleted and rewritten inside the transaction, so an unlogged row whose
            // idSlug matches no incoming identifier is not carried over.
            this.deleteAllPrograms()
            for (item in programslist) {
                var program = programs.firstOrNull { it.idSlug == item.identifier }
                if(program != null) {
                    if (program.logged && logged != null) {
                        logged.remove(program)
                    }
                    program.program = item
                } else {
                    program = ProgramUtil.toProgramData(item)
                }
                list.add(program)
            }

            // Logged rows left unmatched go to the front. For example, stored A (logged) and B
            // with incoming B and C yield A, then B with its new program, then C.
            if (!logged.isNullOrEmpty()) {
                list.addAll(0, logged)
            }
        }
        this.insertList(list)
    }
}
