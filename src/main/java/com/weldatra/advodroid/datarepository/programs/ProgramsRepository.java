/*
 * Declares the programs operations the rest of the app relies on. These are RxJava Singles and
 * Completables for fetching, subscribing and saving programs or feature flags, a LiveData stream
 * of feature flags, and a plain cachePrograms call that returns nothing to wait on.
 */
package com.weldatra.advodroid.datarepository.programs;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.model.ConsolidatedProgramData;
import com.weldatra.advodroid.model.FeatureFlag;
import com.weldatra.advodroid.model.Program;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ProgramsRepository {
    Single<List<Program>> getPrograms();

    void cachePrograms(List<Program> programs);

    Single<ConsolidatedProgramData> getProgramById(String id);

    Completable subscribeToProgram(String currentAuthToken, String profileSocialclToken);

    LiveData<List<FeatureFlag>> getProgramsLiveData();

    Completable setProgramEnabled(String name, boolean isEnable);

    Completable saveProgram(Program program);

    Completable saveProgramList(List<FeatureFlag> response);
}
