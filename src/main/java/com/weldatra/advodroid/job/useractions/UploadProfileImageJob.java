/*
 * Uploads a local image file as the user's avatar. onRun first checks that the file behind the
 * stored URI still exists; if not, it only posts IMAGE_DELETED_ONDEVICE. Otherwise it injects
 * dependencies and enqueues a multipart upload carrying the program id. The server's answer
 * arrives later in the callback. A successful, non-empty reply deletes the local file and writes
 * any avatar_url into the cached profile, while failures post FAILURE. Because onRun returns right
 * after enqueueing, upload errors come back as events and not as job errors.
 */
package com.weldatra.advodroid.job.useractions;

import android.net.Uri;

import com.birbit.android.jobqueue.Params;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.retrofit.UserActionApiService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.userprofile.data.ProfileData;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UploadProfileImageJob extends BaseJob {

    /**
     * Transient, so these are injected again inside onRun after the job is restored.
     */
    @Inject
    transient UserActionService userActionService;

    @Inject
    transient RetrofitHelper retrofitHelper;

    @Inject
    transient CacheManager cacheManager;

    /**
     * The string form of a Uri, parsed once in onRun and again when the file is deleted.
     */
    private String fileUri;
    private String programId;

    /**
     * Sent as the first argument of uploadAvatar and included in every UploadAvatarEvent.
     */
    private String userId;

    private String extraData;


    public UploadProfileImageJob(String fileUri, String programId, String extraData, String userId) {
        // High priority, and it shares the "submit_content_action" group, so it runs one at a time
        // with other jobs in that group.
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist().groupBy("submit_content_action"));
        this.fileUri = fileUri;
        this.programId = programId;
        this.extraData = extraData;

        this.userId = userId;
    }

    @Override
    public void onRun() {
        Uri uri = Uri.parse(fileUri);
        File file = new File(uri.getPath());
        // The file may have been removed after the job was queued; that case is reported as
        // IMAGE_DELETED_ONDEVICE rather than as a failed upload.
        if (uri.getPath() != null && file.exists()) {
            // Injection happens only on this branch, because the missing-file branch needs no
            // dependencies.
            WeldaTraApplication.getInjectionComponent().injectUploadProfileImageJob(this);
            UserActionApiService userActionApiService = retrofitHelper.getUserActionService();


            Map<String, String> dataMap = new HashMap<>();
            // Sends the program id as the form field "program".
            dataMap.put("program", programId);

            RequestBody fileRequestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
            // The part is named "avatar" and carries the file's own name; for example, a path
            // ending in /pics/a.jpg sends the filename "a.jpg".
            final MultipartBody.Part body =
                    MultipartBody.Part.createFormData("avatar", file.getName(), fileRequestBody);

            userActionApiService.uploadAvatar(userId, dataMap, body).enqueue(new Callback<ResponseBody>() {
                // A transport failure keeps the local file, because only a successful response
                // deletes it.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        EventBus.getDefault().post(new UploadAvatarEvent(fileUri, UploadAvatarEvent.Status.FAILURE, userId));

                    } else {
                        EventBus.getDefault().post(new UploadAvatarEvent(fileUri, UploadAvatarEvent.Status.FAILURE, userId));
                    }
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ResponseBody responseBody = response.body();
                        // Unsuccessful responses carry no body; treat them as empty so the failure is reported
                        String responseString = responseBody != null ? responseBody.string() : "";
                        // Both a 2xx status and a non-empty body are needed; for example, a 200
                        // with an empty body posts FAILURE.
                        if (response.isSuccessful() && !responseString.isEmpty()) {
                            // The file is deleted before parsing, so malformed JSON after a
                            // successful upload still leaves it deleted.
                            deleteLocalFile();
                            try {
                                JSONObject jsonObject = new JSONObject(responseString);

                                // With no avatar_url key, nothing is cached, no snackbar is shown
                                // and no event is posted.
                                if (jsonObject.has("avatar_url")) {
                                    String avatarUrl = jsonObject.getString("avatar_url");
                                    ProfileData profileData = cacheManager.getProfileData();
                                    // With no cached profile, the new URL is not stored anywhere
                                    // here.
                                    if (profileData != null && profileData.getProfile() != null) {
                                        // Updates the existing AvatarInfo in place, or creates one
                                        // when the profile has none yet.
                                        if (profileData.getProfile().getUserAvatarInfo() != null)
                                            profileData.getProfile().getUserAvatarInfo().setUrl(avatarUrl);
                                        else
                                            profileData.getProfile().setUserAvatarInfo(new AvatarInfo(avatarUrl));

                                        // The profile is saved back so later reads see the new
                                        // URL; the confirmation snackbar appears only on this
                                        // path.
                                        cacheManager.saveProfileData(profileData);
                                        SnackBarUtils.show(R.string.profile_saved);
                                    }
                                }
                            } catch (JSONException e) {
                                // Unparseable JSON falls back to a profile refresh instead of
                                // posting an event.
                                Timber.e(e);
                                cacheManager.refreshProfile();
                            }
                        } else {
                            EventBus.getDefault().post(new UploadAvatarEvent(fileUri, UploadAvatarEvent.Status.FAILURE, userId));
                        }
                    } catch (IOException e) {
                        // Reading the body can throw; that case also triggers a refresh and posts
                        // no event.
                        Timber.e(e);
                        cacheManager.refreshProfile();
                    }
                }
            });

        } else {
            EventBus.getDefault().post(new UploadAvatarEvent(fileUri, UploadAvatarEvent.Status.IMAGE_DELETED_ONDEVICE, userId));
        }
    }

    /**
     * Parses fileUri again and deletes the file it points to.
     */
    private void deleteLocalFile() {
        FileUtil.deleteFile(Uri.parse(fileUri));
    }
}
