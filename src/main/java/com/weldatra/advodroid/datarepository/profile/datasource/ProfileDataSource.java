/*
 * Combines remote profile requests from RemoteProfileDataSource with local storage through the
 * database's profile DAO. Remote fetches get error logging attached. syncProfile chains a fetch
 * into a fire-and-forget save. saveProfile sets the row key from the profile id, then inserts on
 * the io scheduler. Stored profiles are read back either as LiveData or as a Maybe.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.userprofile.data.ProfileData;
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartResponse;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ProfileDataSource {
    public final ApplicationDataBase dataBase;
    public final RemoteProfileDataSource remoteSource;

    @Inject
    public ProfileDataSource(ApplicationDataBase applicationDataBase, RemoteProfileDataSource remoteSource) {
        this.dataBase = applicationDataBase;
        this.remoteSource = remoteSource;
    }

    public Single<ProfileData> getProfile(String userAuthToken) {
        // Logging is only a side effect; the error still reaches the subscriber unchanged.
        return remoteSource.fetchProfile(userAuthToken).doOnError(ProfileDataSource::logProfileError);
    }

    public static void logProfileError(Throwable throwable) {
        Timber.e("Fetching profile error : %s", throwable.getMessage());
    }

    /**
     * Completes as soon as the fetch succeeds. The save started in doAfterSuccess is not awaited,
     * so completion does not mean the profile is stored, and a save failure is only logged. The
     * fetch is subscribed on the io scheduler and completion is delivered on the main thread.
     */
    public Completable syncProfile(String userAuthToken) {
        // The fetched profile is stored locally as it arrives
        return Completable.fromSingle(getProfile(userAuthToken).doAfterSuccess((profileData) -> saveProfileAsync(profileData)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ProfileData> getEditProfile(String userAuthToken) {
        return remoteSource.fetchEditProfile(userAuthToken).doOnError(ProfileDataSource::logEditProfileError);
    }

    public static void logEditProfileError(Throwable throwable) {
        Timber.e("Fetching edit profile error : %s", throwable.getMessage());
    }

    public LiveData<ProfileData> getProfileLiveData(String userId) {
        return dataBase.getProfileDao().getProfileLiveData(userId);
    }

    public Maybe<ProfileData> getProfileMaybe(String userId) {
        // No observeOn is applied, so the item or empty completion arrives on an io thread; empty
        // means no row for that id.
        return dataBase.getProfileDao().getProfileMaybe(userId).subscribeOn(Schedulers.io());
    }

    public final void saveProfileAsync(ProfileData profile) {
        // defer delays calling saveProfile, including its setKey step, until subscription, which
        // happens right here. The empty completion handler means the caller gets nothing back to
        // wait on.
        Completable.defer(() -> saveProfile(profile))
                .subscribe(() -> { }, ProfileDataSource::logInsertOrUpdateError);
    }

    public Completable saveProfile(ProfileData profile) {
        // Runs as soon as saveProfile is called, before any subscription, so the key is set to the
        // nested profile id even if the returned Completable is never subscribed.
        profile.setKey(profile.getProfile().getId());
        return Completable.fromAction(() -> saveProfileLocally(profile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ProfileDataSource::logInsertOrUpdateError);
    }

    public final void saveProfileLocally(ProfileData profile) {
        dataBase.getProfileDao().insertVararg(profile);
    }

    public static void logInsertOrUpdateError(Throwable throwable) {
        Timber.e("Profile insertOrUpdate Failed : %s", throwable.getMessage());
    }

    public Single<OrgChartResponse> getOrgChart(String profileSocialclAuthToken,
                                                String page,
                                                String pageSize,
                                                int subordinateLevel) {
        // Passes straight through; unlike the profile fetches, no error logging is attached here.
        return remoteSource.fetchOrgChart(profileSocialclAuthToken, page, pageSize, subordinateLevel);
    }
}
