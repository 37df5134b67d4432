/*
 * Contract for the profile layer: a LiveData view of one profile, Completables for saving and
 * deleting, and Singles for profile loads, filtered org chart entries, carousel and
 * recent-activity cards, and the submission summary.
 */
package com.weldatra.advodroid.datarepository.profile;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.userprofile.data.ProfileData;
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ProfileRepository {


    LiveData<ProfileData> observeProfile(final String userId);

    Completable saveProfile(ProfileData profile);

    Completable deleteProfile(final String userId);

    Single<ProfileData> getProfile(final String userId);

    Single<ProfileData> getProfileData(final String userId);

    Single<List<OrgChartDataModel>> getOrgChart(
            final String sort,
            final int level,
            final String query,
            final String userId);

    Single<List<Object>> loadCarousel(final String userId);

    Single<List<Object>> loadRecentActivity(final String userId);

    /**
     * Declared as a raw Single; the implementation emits a map from short-list type to card lists.
     */
    Single loadSubmitSummary(String userId);
}
