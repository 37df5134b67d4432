/*
 * Fetches program data over HTTP and exposes it as RxJava Singles. fetchPrograms calls the v3 app
 * startup endpoint with the caller's token. fetchProgramsByUrl splits a trigger token array into a
 * slug, a full endpoint URL and an email, builds a Retrofit client for that URL's base, and
 * queries the landing endpoint. Both enqueue one call per subscription and emit only while the
 * subscriber is not disposed. Transport failures pass the original Throwable through.
 */
package com.weldatra.advodroid.datarepository.programs.datasource;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.retrofit.AdminApiService;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.retrofit.exception.ApiErrorMessage;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.model.ConsolidatedProgramData;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class RemoteProgramsDataSource {
    public final ProfileRepository profileRepository;
    public final RetrofitHelper retrofitHelper;

    @Inject
    public RemoteProgramsDataSource(ProfileRepository profileRepository, RetrofitHelper retrofitHelper) {
        this.profileRepository = profileRepository;
        this.retrofitHelper = retrofitHelper;
    }

    public Single<ConsolidatedProgramData> fetchPrograms(String currentAuthToken) {
        return Single.create(emitter -> requestPrograms(currentAuthToken, emitter));
    }

    public final void requestPrograms(String currentAuthToken, SingleEmitter<ConsolidatedProgramData> emitter) {
        // A new service object is created from the v3 Retrofit instance on every request.
        AdminApiService adminApiService = retrofitHelper.getRetrofitForVersion("v3").create(AdminApiService.class);
        adminApiService.getAppStartup(currentAuthToken, "xxlarge").enqueue(new Callback<ConsolidatedProgramData>() {
            @Override
            public void onFailure(Call<ConsolidatedProgramData> call, Throwable t) {
                if (emitter != null && !emitter.isDisposed())
                    emitter.onError(t);
            }

            @Override
            public void onResponse(Call<ConsolidatedProgramData> call, Response<ConsolidatedProgramData> programResponse) {
                if (emitter != null && !emitter.isDisposed()) {
                    // Success needs both a 2xx status and a program membership in the body;
                    // otherwise subscribers receive NoSuchElementException.
                    if (programResponse.isSuccessful() && programResponse.body().getProgramMembership() != null) {
                        emitter.onSuccess(programResponse.body());
                    } else {
                        emitter.onError(new NoSuchElementException());
                    }
                }
            }
        });
    }

    public Single<List<Program>> fetchProgramsByUrl(String[] triggerUrlTokens) {
        // The email is read when this method is called, not at subscription. The array must
        // therefore already hold at least three entries: slug at 0, URL at 1, email at 2.
        String emailId = triggerUrlTokens[2];
        return Single.create(emitter -> requestProgramsByUrl(triggerUrlTokens, emailId, emitter));
    }

    public final void requestProgramsByUrl(String[] triggerUrlTokens, String emailId, SingleEmitter<List<Program>> emitter) {
        // Token [1] is a URL whose last path segment is the landing page API
        String baseUrl = triggerUrlTokens[1];
        // For example, with "a/b/landing" the endpoint is "landing" and the base is "a/b/". With
        // no slash, lastIndexOf gives -1, so the endpoint is the whole string and the base has no
        // characters.
        String fetchLandingPageApi = baseUrl.substring(baseUrl.lastIndexOf("/") + 1);
        String adminBaseUrl = baseUrl.substring(0, baseUrl.lastIndexOf("/") + 1);
        AdminApiService adminApiService = retrofitHelper.buildRetrofit(adminBaseUrl, false).create(AdminApiService.class);
        HashMap<String, String> queryMap = new HashMap<>();
        String slug = triggerUrlTokens[0];
        // StringUtils.equals is null-safe, so a null slug falls through to org_slugs. Only the
        // exact slug multitenant_landing sends the value under the email key.
        String queryKey = StringUtils.equals("multitenant_landing", slug) ? "email" : "org_slugs";
        queryMap.put(queryKey, emailId);
        adminApiService.fetchProgramByQueryMap(fetchLandingPageApi, queryMap).enqueue(new Callback<ProgramResponse>() {
            @Override
            public void onFailure(Call<ProgramResponse> call, Throwable t) {
                if (emitter != null && !emitter.isDisposed())
                    emitter.onError(t);
            }

            @Override
            public void onResponse(Call<ProgramResponse> call, Response<ProgramResponse> response) {
                if (emitter != null && !emitter.isDisposed()) {
                    if (response.isSuccessful()) {
                        emitter.onSuccess(response.body().getPrograms());
                    } else {
                        // The HTTP message and status code are kept even when the error body
                        // cannot be read or parsed. In that case the error is emitted without the
                        // parsed errors list.
                        ApiErrorResponse errorResponse = new ApiErrorResponse(response.message(), response.code());
                        try {
                            final String errorString = response.errorBody().string();
                            final ApiErrorMessage apiErrorMessage = new Gson().fromJson(errorString, ApiErrorMessage.class);
                            if (apiErrorMessage != null) {
                                errorResponse.setErrors(apiErrorMessage.getErrors());
                            }
                        } catch (IOException | JsonParseException ignored) {
                        }
                        emitter.onError(errorResponse);
                    }
                }
            }
        });
    }
}
