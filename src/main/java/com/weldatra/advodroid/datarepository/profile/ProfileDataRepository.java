/*
 * Serves profile, org chart, recent activity, carousel and submission summary data by combining
 * ProfileDataSource with RemoteFeedDataSource. The two profile loads and the recent-activity and
 * carousel loaders subscribe on the io scheduler and deliver on the Android main thread;
 * observeProfile, saveProfile, deleteProfile and getOrgChart add no scheduler. The submission
 * summary runs loadSubmitSummary, buildSubmitSummary, summarize and fillSummaryMap in that order,
 * and the stored profile's role decides whether drafts appear.
 */
package com.weldatra.advodroid.datarepository.profile;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.ApplicationConstants.ShortListType;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType;
import com.weldatra.advodroid.carouselcards.cards.datamodelInitializers.CarouselCardInitializer;
import com.weldatra.advodroid.datarepository.feeds.datasource.RemoteFeedDataSource;
import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModelInitializer;
import com.weldatra.advodroid.userprofile.data.ProfileData;
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartDataModel;
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartResponse;
import com.weldatra.advodroid.userprofile.orgChart.models.Subordinates;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class ProfileDataRepository implements ProfileRepository {

    /**
     * Fixed at construction: profile, org chart and stored-profile calls go to profileDataSource,
     * while recent activity, followed feeds and the submission summary come from
     * remoteFeedDataSource.
     */
    public final ProfileDataSource profileDataSource;
    public final RemoteFeedDataSource remoteFeedDataSource;

    @Inject
    public ProfileDataRepository(ProfileDataSource profileSource,
                                 RemoteFeedDataSource remoteFeedSource) {
        this.profileDataSource = profileSource;
        this.remoteFeedDataSource = remoteFeedSource;
    }

    @Override
    public LiveData<ProfileData> observeProfile(String userId) {
        return profileDataSource.getProfileLiveData(userId);
    }

    @Override
    public Completable saveProfile(ProfileData profile) {

        return profileDataSource.saveProfile(profile);
    }

    @Override
    public Completable deleteProfile(String userId) {
        return profileDataSource.syncProfile(userId);
    }

    @Override
    public Single getProfile(String userId) {
        return profileDataSource
                .getEditProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ProfileData> getProfileData(final String userId) {
        // Uses the data source's getProfile, not getEditProfile; the loaded object passes through
        // applyDisplayName before it is delivered on the main thread.
        return profileDataSource
                .getProfile(userId)
                .map(profileData -> applyDisplayName(userId, profileData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keys the profile by the user id it was loaded for, as the profile screen and the database
     * look it up. The passed object is changed in place and returned.
     */
    public static ProfileData applyDisplayName(String userId, ProfileData profileData) {
        String name = userId;
        if (profileData.getProfile() != null && StringUtils.isNoneBlank(profileData.getProfile().getName())) {
            name = profileData.getProfile().getName();
        }
        profileData.setKey(userId);
        return profileData;
    }

    @Override
    public Single<List<OrgChartDataModel>> getOrgChart(String sort, int level, String query, String userId) {
        // The data source takes level last rather than second as here, so the argument order must
        // stay in step with that signature; each response is converted through orgChartSingle.
        return profileDataSource.getOrgChart(sort, query, userId, level)
                .flatMap(ProfileDataRepository::orgChartSingle);
    }

    /**
     * Wraps fillOrgChart in Single.create so the conversion runs on subscription and fits flatMap;
     * an exception thrown while filling reaches subscribers as an error.
     */
    public static SingleSource<List<OrgChartDataModel>> orgChartSingle(OrgChartResponse orgChartResponse) {
        return Single.create(emitter -> fillOrgChart(orgChartResponse, emitter)
        );
    }

    // Emits the subordinates, or an empty list when the response has none.
    public static void fillOrgChart(OrgChartResponse orgChartResponse, SingleEmitter<List<OrgChartDataModel>> emitter) {
        if (orgChartResponse.getUsersList() != null && !orgChartResponse.getUsersList().isEmpty()) {
            List<OrgChartDataModel> subordinatesList = new ArrayList<>();
            for(Subordinates subordinModel : orgChartResponse.getUsersList()){
                // The level is copied as given and a null isCurrentUser counts as false, so only
                // an explicit true marks the entry as the current user; populateFrom fills the
                // rest, and the response order is kept.
                OrgChartDataModel orgChartDataModel = new OrgChartDataModel(
                        subordinModel.getLevel(),
                        subordinModel.isCurrentUser() != null
                                ? subordinModel.isCurrentUser().booleanValue()
                                : false
                );
                orgChartDataModel.populateFrom(subordinModel);
                subordinatesList.add(orgChartDataModel);
            }
            emitter.onSuccess(subordinatesList);
        } else {
            emitter.onSuccess(new ArrayList<>());
        }
    }

    @Override
    public Single loadRecentActivity(final String userId) {
        // The fetched feed list goes whole to recentActivitySingle, which builds RECENT cards
        // tagged "recent_activity"; unlike the submission summary, nothing cuts it to three items
        // here.
        return remoteFeedDataSource.getRecentActivity(userId)
                .flatMap(this::recentActivitySingle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shared by the recent-activity and submission paths; card building is left to
     * ShortListCardDataModelInitializer.createModels, given the list type and a source tag.
     */
    public final List buildShortList(List feeds,
                                     ShortListType listType,
                                     String type){
        return ShortListCardDataModelInitializer.createModels(feeds, listType, type);
    }


    public final SingleSource recentActivitySingle(List feeds) {

        List result = buildShortList(feeds, ApplicationConstants.ShortListType.RECENT, "recent_activity");

        return Single.just(result);
    }



    @Override
    public Single loadCarousel(final String userId) {
        return remoteFeedDataSource
                .fetchFollowed(userId)
                .flatMap(feeds -> ProfileDataRepository.buildCarousel(userId, feeds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the first followed feed becomes carousel cards, e.g. three feeds give the cards of
     * feeds.get(0) alone; an empty list gives an empty ArrayList instead of failing on get(0).
     */
    public static SingleSource buildCarousel(
            String userId,
            List<Feed> feeds){

        if (!feeds.isEmpty()) {
            return Single.just(CarouselCardInitializer.createCards(feeds.get(0), userId));
        } else {
            return Single.just(new ArrayList<>());
        }
    }

    @Override
    public Single loadSubmitSummary(String userId) {
        // The summary request takes no user id; userId only selects the stored profile used later.
        // No scheduler wraps userSubmissionSummary itself, only the Single built afterwards in
        // buildSubmitSummary.
        return remoteFeedDataSource
                .userSubmissionSummary()
                .flatMap(response -> buildSubmitSummary(userId, response));
    }

    /**
     * Adds io subscription and main-thread delivery to the Single from summarize, so the
     * stored-profile lookup is subscribed on io.
     */
    public final SingleSource buildSubmitSummary(String userId, SubmitSummaryResponse response) {
        return summarize(response, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Single summarize(
            SubmitSummaryResponse response,
            String userId
    ) {
        HashMap<ShortListType, List> submitSummaryList = new HashMap<>();

        // A null or empty response returns the empty map at once and skips the profile lookup.
        if (response == null || response.isSummaryResponseEmpty()) {
            return Single.just(submitSummaryList);
        }

        // switchIfEmpty turns a missing stored profile into a default ProfileData, so the chain
        // still reaches fillSummaryMap instead of ending without a value.
        Single<ProfileData> profile = profileDataSource.getProfileMaybe(userId)
                .switchIfEmpty(Single.just(new ProfileData()));

        return profile.flatMap(profileModel -> fillSummaryMap(submitSummaryList, response, profileModel));
    }

    public final SingleSource fillSummaryMap(
            HashMap<ShortListType, List> map, SubmitSummaryResponse response, ProfileData profileModel) {

        // Drafts are added only when a profile is present and its role, mapped through fromRole,
        // is not restricted; the other four lists are put in every case.
        if (profileModel.getProfile() != null && !UserRoleConfigurationType.Companion.isRestrictedRole(UserRoleConfigurationType.Companion.fromRole(profileModel.getProfile().getRole()))) {
            map.put(ShortListType.DRAFT, buildShortList(response.getDrafts()
                    .stream()
                    .limit(3)
                    .collect(Collectors.toList()),
                    ShortListType.DRAFT,
                    "submission"));
        }

        // Each list is cut to its first three entries before cards are built, e.g. five published
        // items give cards for the first three only; all lists use the "submission" tag.
        map.put(ShortListType.PUBLISHED, buildShortList(response.getPublished()
                .stream()
                .limit(3)
                .collect(Collectors.toList()),
                ShortListType.PUBLISHED,
                "submission"));

        map.put(ShortListType.PENDING, buildShortList(response.getPending()
                .stream()
                .limit(3)
                .collect(Collectors.toList()),
                ShortListType.PENDING,
                "submission"));

        map.put(ShortListType.ARCHIVED, buildShortList(response.getArchived()
                .stream()
                .limit(3)
                .collect(Collectors.toList()),
                ShortListType.ARCHIVED,
                "submission"));

        map.put(ShortListType.SCHEDULED, buildShortList(response.getScheduled()
                .stream()
                .limit(3)
                .collect(Collectors.toList()),
                ShortListType.SCHEDULED,
                "submission"));

        // The map created in summarize is filled in place and emitted; when drafts are skipped,
        // DRAFT has no key at all.
        return Single.just(map);

    }
}
