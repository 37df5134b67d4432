/*
 * Turns callback-based Retrofit calls for the profile, the editable profile and the org chart into
 * RxJava Singles. Each fetch method wraps a request method in Single.create, so one HTTP call is
 * enqueued per subscription. Its callback then emits the body or an error, unless the subscriber
 * has already disposed. Every request carries the active program id, read from StateManager at
 * request time. Every failure path, whether transport or HTTP, emits an InvalidClassException
 * rather than the original throwable or status.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.userprofile.data.ProfileData;
import com.weldatra.advodroid.userprofile.orgChart.models.OrgChartResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.InvalidClassException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class RemoteProfileDataSource {
    public final UserActionService userActionService;
    public final RetrofitHelper retrofitHelper;

    @Inject
    public RemoteProfileDataSource(UserActionService usAtService, RetrofitHelper retrofitHelper) {
        this.userActionService = usAtService;
        this.retrofitHelper = retrofitHelper;
    }

    public Single<OrgChartResponse> fetchOrgChart(String profileSocialclAuthToken,
                                                  String page,
                                                  String pageSize,
                                                  int subordinateLevel) {
        // Arguments are reordered to fit requestOrgChart, which takes the token after the paging
        // values.
        return Single.create(emitter -> requestOrgChart(page, pageSize, subordinateLevel, profileSocialclAuthToken, emitter));
    }

    public final void requestOrgChart(String page, String pageSize, int subordinateLevel, String profileAuthToken, SingleEmitter<OrgChartResponse> emitter) {
        // All values go out as strings. For example, subordinateLevel 2 is sent as
        // subordinate_level=2, while page and page_size pass through exactly as given.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("page", page);
        queryParams.put("page_size", pageSize);
        queryParams.put("subordinate_level", String.valueOf(subordinateLevel));
        retrofitHelper.getUserActionService().getOrgChart(StateManager.getActiveProgramId(), profileAuthToken, queryParams)
                .enqueue(new Callback<OrgChartResponse>() {
                    @Override
                    public void onFailure(Call<OrgChartResponse> call, Throwable t) {
                        // The disposal check stops a late callback from signalling a subscriber
                        // that has already gone away.
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onError(new InvalidClassException(""));
                        }
                    }

                    @Override
                    public void onResponse(Call<OrgChartResponse> call, Response<OrgChartResponse> response) {
                        if (emitter != null && !emitter.isDisposed()) {
                            // A 2xx response with a null body is handled the same way as an HTTP
                            // error.
                            if (response.isSuccessful() && response.body() != null) {
                                emitter.onSuccess(response.body());
                            } else {
                                emitter.onError(new InvalidClassException(""));
                            }
                        }
                    }
                });
    }

    public Single<ProfileData> fetchProfile(String userActionToken) {
        // Nothing is requested until subscription, and subscribing twice makes two separate calls.
        return Single.create(emitter -> requestProfile(userActionToken, emitter));
    }

    public Single<ProfileData> fetchEditProfile(String userActionToken) {
        return Single.create(emitter -> requestEditProfile(userActionToken, emitter));
    }

    public final void requestProfile(String userActionToken, SingleEmitter<ProfileData> emitter) {
        retrofitHelper.getUserActionService().getProfile(StateManager.getActiveProgramId(), userActionToken).enqueue(new Callback<ProfileDataResponse>() {
            @Override
            public void onFailure(Call<ProfileDataResponse> call, Throwable t) {
                if (emitter != null && !emitter.isDisposed())
                    emitter.onError(new InvalidClassException(""));
            }

            @Override
            public void onResponse(Call<ProfileDataResponse> call, Response<ProfileDataResponse> response) {
                if (emitter != null && !emitter.isDisposed()) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Only the data field of the response wrapper is emitted. If getData()
                        // returns null, RxJava's create emitter turns onSuccess(null) into a
                        // NullPointerException error.
                        final ProfileData profileData = response.body().getData();
                        emitter.onSuccess(profileData);
                    } else emitter.onError(new InvalidClassException(""));
                }
            }
        });
    }

    public final void requestEditProfile(String userActionToken, final SingleEmitter<ProfileData> emitter) {
        // Same flow as requestProfile, but it calls the edit-profile endpoint.
        retrofitHelper.getUserActionService().getProfileForEdit(StateManager.getActiveProgramId(), userActionToken).enqueue(new Callback<ProfileDataResponse>() {
            @Override
            public void onFailure(Call<ProfileDataResponse> call, Throwable t) {
                if (emitter != null && !emitter.isDisposed())
                    emitter.onError(new InvalidClassException(""));
            }

            @Override
            public void onResponse(Call<ProfileDataResponse> call, Response<ProfileDataResponse> response) {
                if (emitter != null && !emitter.isDisposed()) {
                    if (response.isSuccessful() && response.body() != null) {
                        final ProfileData profileData = response.body().getData();
                        emitter.onSuccess(profileData);
                    } else emitter.onError(new InvalidClassException(""));
                }
            }
        });
    }
}
