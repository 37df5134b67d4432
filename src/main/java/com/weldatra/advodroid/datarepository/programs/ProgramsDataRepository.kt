/*
 * Joins a remote program source with a local ProgramsDataSource and feeds the local program lists
 * into ProgramDataCacheManager. On construction it gives the cache manager LiveData for the
 * current program and for all programs. getProgramList loads programs, writes them to the local
 * store, rereads them from the database and maps them to card models. Subscribing to a program
 * updates AppStateManager before the local slug update is returned.
 */
package com.weldatra.advodroid.datarepository.programs

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.datarepository.programs.datasource.ProgramsDataSource
import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource
import com.weldatra.advodroid.login.programlist.cards.MultiTenantProgramDataModelInitializer
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel
import com.weldatra.advodroid.model.ConsolidatedProgramData
import com.weldatra.advodroid.model.FeatureFlag
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.statemanagers.AppStateManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgramsDataRepository @Inject constructor(
    mRemoteProgramsDataSource: RemoteProgramsDataSource,
    mProgramsDataSource: ProgramsDataSource,
    mProgramDataCacheManager: ProgramDataCacheManager
) : ProgramsRepository {
    override fun subscribeToProgram(programId: String, programIdentifier: String): Completable {
        // The id and slug are set at once, before anyone subscribes to the returned Completable,
        // so they change even if the slug update never runs or fails.
        AppStateManager.setProgramId(programId)
        AppStateManager.setProgramIdSlug(programIdentifier)
        return dataSource.updateProgramSlugAsync(programIdentifier)
    }

    override fun cachePrograms(programsList: List<Program>) {
        dataSource.saveProgramList(programsList)
    }

    /**
     * Runs the save on an io thread instead of the caller's thread.
     */
    override fun saveProgram(program: Program): Completable = dataSource.saveProgramAsync(program)
            .subscribeOn(Schedulers.io())

    override fun getProgramById(programId: String): Single<ConsolidatedProgramData> =
            remoteDataSource.fetchPrograms(programId)

    override fun saveProgramList(featureFlags: List<FeatureFlag>): Completable = dataSource.saveFeatureFlagsAsync(featureFlags)

    override fun setProgramEnabled(programIdSlug: String, enable: Boolean): Completable = dataSource.setProgramActiveAsync(programIdSlug, enable)

    /**
     * Also runs on an io thread; callers get no main-thread switch here.
     */
    override fun getPrograms(): Single<List<Program>> =
        dataSource.getDbProgramList().subscribeOn(Schedulers.io())

    override fun getProgramsLiveData(): LiveData<List<FeatureFlag>> =
        dataSource.observeFeatureFlags()

    private val remoteDataSource: RemoteProgramsDataSource = mRemoteProgramsDataSource
    private val dataSource: ProgramsDataSource = mProgramsDataSource
    private val cacheManager: ProgramDataCacheManager = mProgramDataCacheManager

    /**
     * Runs after the property initializers above, but reads the constructor parameters directly.
     */
    init {
        // A null or empty logged list makes the current program null.
        val currentProgram = mProgramsDataSource.observeLoggedProgramList().map {
            it?.firstOrNull()?.program
        }
        mProgramDataCacheManager.setCurrentProgramLiveData(currentProgram)

        val allPrograms = mProgramsDataSource.observeProgramList()
        mProgramDataCacheManager.setAllProgramsListLiveData(allPrograms)
    }

    /**
     * The list shown is always reread from the database after saving, never the fetched list
     * itself. With useLocalData the stored programs are read and saved back unchanged. Either way
     * the result arrives on the main thread.
     */
    fun getProgramList(programReplayData: Array<String>, isLoggedIn: Boolean, useLocalData: Boolean): Single<List<MultitenantProgramDataModel>> {
        return (if (useLocalData)
            getPrograms()
        else
            remoteDataSource.fetchProgramsByUrl(programReplayData))
                .flatMap { programs ->
                    savePrograms(programs)
                            .andThen(loadPrograms(isLoggedIn))
                }
                .flatMapObservable({ Observable.fromIterable(it) })
                .toList()
                .map { MultiTenantProgramDataModelInitializer.initialize(it, isLoggedIn) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun loadPrograms(isLoggedIn: Boolean): Single<List<Program>> {
        // Logged-in users get the logged program list, others the full stored list.
        return if (isLoggedIn) dataSource.getDbProgramListLogged(false) else dataSource.getDbProgramList()
    }

    fun savePrograms(programsList: List<Program>): Completable {
        // cachePrograms runs synchronously inside the action on an io thread, and completion is
        // delivered on the main thread.
        return Completable.fromAction { cachePrograms(programsList) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
