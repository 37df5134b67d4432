/*
 * Wraps the app database's program and feature-flag DAOs. LiveData observers pass DAO results
 * through unchanged. Single reads turn raw rows into Program lists on the io scheduler and deliver
 * them on the main thread. Writes are wrapped in Completables that run on the io scheduler once
 * subscribed. Two calls reach the DAO directly on the caller's thread. The class keeps no state
 * beyond the injected database and is scoped as a singleton.
 */
package com.weldatra.advodroid.datarepository.programs.datasource

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.model.FeatureFlag
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData
import com.weldatra.advodroid.util.ProgramUtil
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgramsDataSource @Inject constructor(
        private val database: ApplicationDataBase
){
    /**
     * The DAO's LiveData is returned as is, so when it emits and on which thread is up to the DAO.
     */
    fun observeProgramList(): LiveData<List<ProgramData>?> {
        return database.programDao.getActivePrograms()
    }

    fun observeLoggedProgramList(): LiveData<List<ProgramData>?> {
        return database.programDao.getLoggedPrograms()
    }

    /**
     * Empty or null results become an empty list without calling ProgramUtil.extractPrograms;
     * the DAO query runs on the io scheduler and the result is delivered on the main thread.
     */
    fun getDbProgramList(): Single<List<Program>> {
        // Nulls are dropped from the raw rows and again from the extracted programs, so the
        // emitted list never holds null entries.
        return database.programDao.getAllProgramsSingle()
                .map { programs ->
                    if (!programs.isNullOrEmpty()) ProgramUtil.extractPrograms(programs.filterNotNull()).filterNotNull() else emptyList()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same mapping and threading as getDbProgramList; showSuggested goes straight to the DAO
     * query, which decides what it selects.
     */
    fun getDbProgramListLogged(showSuggested: Boolean): Single<List<Program>> {
        return database.programDao.getProgramsSingle(showSuggested)
                .map { programs ->
                    if (!programs.isNullOrEmpty()) ProgramUtil.extractPrograms(programs.filterNotNull()).filterNotNull() else emptyList()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Keyed by StateManager.appStateSecondaryIdentifier as read at call time; a later change to that id
     * does not re-key the returned LiveData.
     */
    fun observeFeatureFlags(): LiveData<List<FeatureFlag>> {
        return database.featureFlagsDao.observeFlags(StateManager.appStateSecondaryIdentifier)
    }

    /**
     * Synchronous lookup on the caller's thread; whatever the DAO returns, null included, is
     * handed back unchanged.
     */
    fun getProgramById(programId: String): ProgramData? {
        return database.programDao.getProgram(programId)
    }

    fun updateProgramSlugAsync(programIdSlug: String): Completable {
        // fromAction defers the work until subscription, and with no observeOn, completion is
        // signalled on an io thread; the same holds for the other Async writers.
        return Completable.fromAction { updateProgramSlug(programIdSlug) }.subscribeOn(Schedulers.io())
    }

    fun saveFeatureFlagsAsync(featureFlags: List<FeatureFlag>): Completable {
        return Completable.fromAction { persistFeatureFlags(featureFlags) }.subscribeOn(Schedulers.io())
    }

    fun saveProgramAsync(program: Program): Completable {
        return Completable.fromAction { persistProgram(program) }.subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the Async writers, this upsert runs immediately on the caller's thread with no
     * scheduler applied.
     */
    fun saveProgramList(programsList: List<Program>) {
        database.programDao.upsertPrograms(programsList)
    }

    fun setProgramActiveAsync(programIdSlug: String, active: Boolean): Completable {
        return Completable.fromAction { persistProgramActive(programIdSlug, active) }.subscribeOn(Schedulers.io())
    }

    /**
     * Deletes the stored program whose id equals programIdSlug.
     */
    private fun updateProgramSlug(programIdSlug: String) {
        database.programDao.deleteProgramById(programIdSlug)
    }

    private fun persistFeatureFlags(featureFlags: List<FeatureFlag>) {
        database.featureFlagsDao.insertFeatureFlags(featureFlags)
    }

    private fun persistProgram(program: Program) {
        // Goes through the DAO's insert-if-absent call, while saveProgramList uses the DAO's
        // upsert.
        database.programDao.insertProgramIfAbsent(program)
    }

    private fun persistProgramActive(programIdSlug: String, active: Boolean) {
        database.programDao.updateProgramLogged(programIdSlug, active)
    }
}
