/*
 * Runs one video submission as a queued background job that needs network. It saves the job's
 * state, asks the API for an upload URL when none is known, and transcodes the file to a lower
 * bitrate when it reaches the program's size limit. It then PUTs the bytes to that URL and posts
 * the content metadata with the uploaded URL. Each step starts the next from an asynchronous
 * callback (URL response, transcoder listener, upload response), so onRun blocks on
 * completionLatch until a success or failure callback counts it down. Progress and errors go out
 * as EventBus events.
 */
package com.weldatra.advodroid.job.useractions;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.birbit.android.jobqueue.CancelReason;
import com.birbit.android.jobqueue.Params;
import com.google.gson.JsonObject;
import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.weldatra.advodroid.ApplicationConstants.SubmissionState;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.VideoUploadUrlResponse;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.api.retrofit.RetrofitHelper;
import com.weldatra.advodroid.api.retrofit.SubmitContentApiService;
import com.weldatra.advodroid.api.services.ApiManagers.SubmitContentApiManagerKt;
import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.BaseJob;
import com.weldatra.advodroid.job.Priority;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.ui.UIUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * UploadVideoJob
 *
 * Compresses a video when needed, uploads it and submits it as content.
 */

public class UploadVideoJob extends BaseJob implements ContentUploadingJob {

    public String filePath;
    /**
     * Empty means the upload URL must still be requested and the full chain runs; a non-empty
     * value makes onRun skip straight to submission.
     */
    public String uploadedVideoUrl;
    public String jobId;
    public File videoFile;
    /**
     * Created in onRun and counted down once by whichever callback ends the chain, on success or
     * on failure.
     */
    public CountDownLatch completionLatch;
    public Call uploadCall;
    public Call submitCall;
    /**
     * When true, onRun does not write a new job record and, if no model was passed in, reloads the
     * model from the repository by jobId.
     */
    public boolean resume = false;
    public String extraData;
    public SubmitContentModel submitContentModel;
    /**
     * Set only when transcoding starts; it replaces filePath after a successful transcode, and
     * onCancel deletes it.
     */
    public String compressedPath;

    @Inject
    transient SubmitContentService submitContentService;

    @Inject
    transient RetrofitHelper retrofitHelper;

    @Inject
    transient CacheManager cacheManager;

    @Inject
    transient JobRepository jobRepository;

    @Inject
    transient ChannelCacheManager channelCacheManager;

    @Inject
    transient ConfigurationReader configurationReader;

    public UploadVideoJob(String uploadedVideoUrl, String jobId, boolean resume) {
        // The job runs at HIGH_PRIORITY, waits for network, and is tagged with its jobId so
        // tag-based queue lookups can find it.
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().addTags(jobId));
        this.uploadedVideoUrl = uploadedVideoUrl;
        this.jobId = jobId;
        this.resume = resume;
    }

    /**
     * Takes the first selected path as the source file. selectedImagePaths must hold at least one element, or
     * get(0) throws before the job is queued.
     */
    public UploadVideoJob(SubmitContentModel submitContentModel, String uploadedVideoUrl, String jobId, boolean resume) {
        this(uploadedVideoUrl, jobId, resume);
        this.submitContentModel = submitContentModel;
        this.filePath = FileUtil.getFilePath(submitContentModel.selectedImagePaths.get(0));
    }

    @Override
    public void onRun() {
        // The injected fields are transient, so they are filled again on every run before the
        // repository or Retrofit is used.
        WeldaTraApplication.getInjectionComponent().injectUploadVideoJob(this);

        if (!resume) {
            saveUploadModel(new UploadContentJobModel(submitContentModel, uploadedVideoUrl,
                    filePath, jobId, SubmitContentType.VIDEO.getLabel()));
        } else if (submitContentModel == null) {
            // blockingGet makes the restore synchronous, so the model and filePath are set before
            // the upload branch below reads them.
            UploadContentJobModel uploadContentJobModel = jobRepository.getJob(jobId).blockingGet();
            if (uploadContentJobModel == null) {
                return;
            }
            // A stored job without a model cannot be resubmitted, so its record is removed and the
            // run ends.
            if (uploadContentJobModel.submitContentModel == null) {
                jobRepository.deleteJobAndFile(jobId, "").subscribe();
                return;
            }
            submitContentModel = uploadContentJobModel.submitContentModel;
            filePath = FileUtil.getFilePath(submitContentModel.selectedImagePaths.get(0));


            if (StringUtils.equals(uploadContentJobModel.linkUri, uploadedVideoUrl)) {
                uploadContentJobModel.linkUri = uploadedVideoUrl;
                saveUploadModel(uploadContentJobModel);
            }
        }

        // Without an upload URL, the run goes through get link, optional compression, upload and
        // submit; with a URL, only submission runs.
        if (StringUtils.isEmpty(uploadedVideoUrl)) {
            videoFile = new File(filePath);
            // A missing source file ends the job and removes its record, because there is nothing
            // left to upload.
            if (!videoFile.exists()) {
                jobRepository.deleteJobAndFile(jobId, null).subscribe();
                return;
            }
            completionLatch = new CountDownLatch(1);

            if (StringUtils.isEmpty(uploadedVideoUrl)) {
                // Get Link
                postSubmissionStatus(SubmissionState.GETTING_LINK, getApplicationContext().getString(R.string.submission_state_getting_link));
                retrofitHelper.getContentService().getVideoUploadUrl(videoFile.getName(), StateManager.getActiveProgramId()).enqueue(new Callback<VideoUploadUrlResponse>() {
                    @Override
                    public void onResponse(final Call<VideoUploadUrlResponse> call, Response<VideoUploadUrlResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            VideoUploadUrlResponse videoUploadUrlResponse = response.body();
                            // The URL is kept in the field, so the upload, the submit payload and
                            // the status events all use it.
                            uploadedVideoUrl = videoUploadUrlResponse.getUrl();
                            compressVideo(videoFile);
                        } else {
                            try {
                                Timber.d("Job %s error : %s", jobId, response.errorBody().string());
                                postSubmissionStatus(SubmissionState.GETTING_LINK, new ApiErrorResponse(response.errorBody().string(), response.code()));
                            } catch (IOException e) {

                            }
                            // Error responses end the chain here, so the latch must be released or
                            // onRun would wait forever.
                            completionLatch.countDown();
                        }
                    }

                    @Override
                    public void onFailure(final Call<VideoUploadUrlResponse> call, final Throwable throwable) {
                        Timber.d("Job %s error : %s", jobId, throwable.getMessage());
                        postSubmissionStatus(SubmissionState.GETTING_LINK, throwable);
                        completionLatch.countDown();
                    }
                });
            } else {// Compress Video
                compressVideo(videoFile);
            }
            // Block until the asynchronous upload chain has finished
            try {
                // Keeps the job in the running state until a callback counts the latch down; an
                // interrupt ends the wait early and onRun returns.
                completionLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {// Submit Video
            completionLatch = new CountDownLatch(1);
            // The submit callbacks count down this fresh latch when they finish.
            submitVideo();
        }
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        if (submitCall != null) {
            submitCall.cancel();
            submitCall = null;
        }
        cleanupTempFiles();
        Timber.d("Job %s canceled", jobId);
    }

    private void cleanupTempFiles() {
        FileUtil.deleteFile(filePath);
        FileUtil.deleteFile(compressedPath);
    }

    /**
     * Picks the event by the runtime type of statusInfo. An ApiErrorResponse posts an error event
     * and deletes the job record with its file. Any other Exception posts an error event with its
     * third flag true and keeps the record. Anything else, including a String or a Throwable that
     * is not an Exception, posts a progress event built from toString(). submitContentModel must
     * be non-null here.
     */
    private void postSubmissionStatus(SubmissionState submissionState, Object statusInfo) {
        if (statusInfo instanceof ApiErrorResponse) {
            EventBus.getDefault().post(new UploadingContentEvent(true, getApplicationContext().getString(R.string.parameters_verification),
                    false, jobId, uploadedVideoUrl, filePath, submitContentModel.title, submitContentModel.description, submitContentModel.channelIds, submissionState, SubmitContentType.VIDEO));
            jobRepository.deleteJobAndFile(jobId, filePath).subscribe();
        } else if (statusInfo instanceof Exception) {
            EventBus.getDefault().post(new UploadingContentEvent(true, getApplicationContext().getString(R.string.uploading_error_message),
                    true, jobId, uploadedVideoUrl, filePath, submitContentModel.title, submitContentModel.description, submitContentModel.channelIds, submissionState, SubmitContentType.VIDEO));
        } else {
            EventBus.getDefault().post(new UploadingContentEvent(false, statusInfo.toString(),
                    jobId, submitContentModel.title, filePath, submissionState, SubmitContentType.VIDEO));
        }
    }

    public final void compressVideo(File videoFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getPath());
        } catch (RuntimeException e) {
            Timber.e("Get video bitrate failed");
        }
        // The bitrate stays -1 when the metadata is blank or not a number.
        String extractedBitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

        int videoBitrate = -1;
        if (StringUtils.isNotBlank(extractedBitRate)) {
            try {
                videoBitrate = Integer.parseInt(extractedBitRate);
            } catch (NumberFormatException e) {
                Timber.e(e);
            }
        }

        long videoCompressionMinSize = cacheManager.getProgramDataCacheManager().getMaxVideoUploadSizeInBytes();
        long videoFileSize = FileUtil.getFileSize(videoFile);
        // Files strictly smaller than the program's max upload size go up unchanged; files of
        // equal or larger size are transcoded first.
        if (videoFileSize < videoCompressionMinSize) {
            uploadVideo();
        } else {
            Timber.d("Compressing video");
            postSubmissionStatus(SubmissionState.COMPRESSION_VIDEO, getApplicationContext().getString(R.string.submission_state_compression_video));
            compressedPath = buildCompressedPath(videoFile);
            // Uses the source bitrate when it is known and under 3,000,000, otherwise 3,000,000.
            // For example, a 5,000,000 source gets 3,000,000, a 2,000,000 source keeps 2,000,000,
            // and an unknown (-1) gets 3,000,000.
            DefaultVideoStrategy strategy = new DefaultVideoStrategy.Builder()
                    .bitRate(videoBitrate > 0 && videoBitrate < 3000000 ? videoBitrate : 3000000L)
                    .build();
            Transcoder.into(compressedPath)
                    .addDataSource(filePath)
                    .setVideoTrackStrategy(strategy)
                    .setListener(new TranscoderListener() {
                        @Override
                        public void onTranscodeProgress(double progress) {
                        }

                        @Override
                        public void onTranscodeCompleted(int successCode) {
                            // Any other success code leaves filePath on the original file and
                            // uploads that file.
                            if (successCode == Transcoder.SUCCESS_TRANSCODED) {
                                FileUtil.deleteFile(filePath);
                                // The saved model holds the compressed file's path, not the deleted
                                // original's.
                                saveUploadModel(new UploadContentJobModel(submitContentModel, uploadedVideoUrl,
                                        compressedPath, jobId, SubmitContentType.VIDEO.getLabel()));
                                // Assigned after the save, so the upload below and onCancel both
                                // work on the compressed file.
                                filePath = compressedPath;
                            }
                            uploadVideo();
                        }

                        @Override
                        public void onTranscodeCanceled() {
                        }

                        @Override
                        public void onTranscodeFailed(Throwable exception) {
                            // A failed transcode discards the partial output and falls back to
                            // uploading the original.
                            FileUtil.deleteFile(compressedPath);
                            uploadVideo();
                        }
                    }).transcode();
        }
    }

    public final String buildCompressedPath(File videoFile) {
        // The first two dot-separated pieces form the name, so "clip.mp4" becomes
        // "/clip_compressed.mp4" and "a.b.c" becomes "/a_compressed.b". A name without a dot
        // throws on names[1] and falls into the timestamp-based .mp4 name.
        String[] names = StringUtils.split(videoFile.getName(), ".");
        try {
            File compressedVideo = UIUtil.getOutputFile(getApplicationContext(), "/" + names[0] + "_compressed." + names[1]);
            return compressedVideo.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            File compressedVideo = UIUtil.getOutputFile(getApplicationContext(), "/" + System.currentTimeMillis() + "_compressed.mp4");
            return compressedVideo.getPath();
        }
    }

    public final void onUploadProgress(long totalWritten, long fileSize, boolean done) {
        // Cancelling the upload call stops the request body from being written. The latch
        // is released first, so onRun can return.
        if (isCancelled()) {
            onCancel(CancelReason.CANCELLED_WHILE_RUNNING, null);
            completionLatch.countDown();
            // The cancelled call aborts writing the request body
            return;
        }
        // Percent of bytes written, for example 25,000,000 of 100,000,000 gives 25. A fileSize of
        // 0 makes the float division NaN or Infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        int totalProgress = (int) ((totalWritten / (float) fileSize) * 100);

        EventBus.getDefault().post(new UploadingContentEvent(fileSize, totalWritten, submitContentModel.title, filePath, jobId,
                SubmissionState.UPLOADING_VIDEO, SubmitContentType.VIDEO));
        Timber.d("Video upload progress: %d", totalProgress);
    }

    public final void saveUploadModel(UploadContentJobModel model) {
        // subscribe() starts the write without waiting for it, so callers go on before the record
        // is stored.
        jobRepository.saveJob(model).subscribe();
    }

    /**
     * Posts the metadata JSON, with the uploaded URL and content type added, to the program's
     * submit URL plus a trailing slash. A 2xx response is the only path that deletes the job
     * record and local files after success; every path releases the latch.
     */
    public final void submitVideo() {
        Timber.d("Submitting video");
        postSubmissionStatus(SubmissionState.SUBMITTING, getApplicationContext().getString(R.string.submission_state_submitting));
        String url = SubmitContentApiManagerKt.buildSubmitUrl(StateManager.getActiveProgramId(), submitContentModel.channelIds, configurationReader, retrofitHelper.serviceInfoManager);
        SubmitContentApiService submitContentApiService = (retrofitHelper.getSubmitContentService());
        JsonObject postParamsObject = SubmitContentApiManagerKt.toJsonPayload(submitContentModel, StateManager.getActiveProgramId());
        postParamsObject.addProperty("uploaded_video_url", uploadedVideoUrl);
        postParamsObject.addProperty("content_type", "video");
        submitCall = submitContentApiService.postJsonUrl(url + "/", postParamsObject);
        submitCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx response goes through the ApiErrorResponse branch of
                    // postSubmissionStatus, which also deletes the job record and its file.
                    postSubmissionStatus(SubmissionState.SUBMITTING, new ApiErrorResponse(response.toString(), response.code()));
                    BehaviorAnalytics.trackSimpleEvent("ADV:Submit:error");
                    sendNotification(WeldaTraApplication.getInstance().getString(R.string.post_submission_failure));
                    completionLatch.countDown();
                    return;
                }
                BehaviorAnalytics.trackSimpleEvent("ADV:Submit:success");
                Timber.d("Submitting video for jod " + jobId + " response");

                String posSubmissionName = getApplicationContext().getString(R.string.drafts);
                // Drafts get the drafts label. Any other state lists the channel names resolved
                // from the cache, joined by ",\n"; for example, two channels give "A,\nB" inside
                // the completion text.
                if (!StringUtils.equals("draft", submitContentModel.publicationState)) {
                    posSubmissionName = String.format(getApplicationContext().getString(R.string.uploading_completed_message),
                            StringUtils.join(io.reactivex.Observable.fromIterable(submitContentModel.channelIds)
                                    .map(this::resolveChannelName)
                                    .toList()
                                    .blockingGet(), ",\n"));
                }

                postSubmissionStatus(SubmissionState.SUBMITTING, posSubmissionName);
                EventBus.getDefault().post(new UploadingContentEvent(true, jobId, SubmitContentType.VIDEO));
                EventBus.getDefault().post(new SubmitContentEvent(
                        new SubmitContentModel(submitContentModel.channelIds, SubmitContentType.VIDEO, submitContentModel.title,
                                submitContentModel.description, uploadedVideoUrl, "", "", "", false,
                                false, false, extraData), SubmitContentEvent.Status.SUCCESS));
                sendNotification(posSubmissionName);
                // Only a 2xx response reaches this point, so the submission is complete.
                jobRepository.deleteJobAndFile(jobId, filePath).subscribe();
                completionLatch.countDown();
                // Runs after the latch is released and deletes the local video file and any
                // compressed copy.
                cleanupTempFiles();
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable throwable) {
                Timber.d("Submitting video for jod %s error : %s", jobId, throwable.getMessage());
                postSubmissionStatus(SubmissionState.SUBMITTING, throwable);
                BehaviorAnalytics.trackSimpleEvent("ADV:Submit:error");
                sendNotification(WeldaTraApplication.getInstance().getString(R.string.post_submission_failure));
                completionLatch.countDown();
            }

            public final String resolveChannelName(String channelId) {
                return cacheManager.getChannelName(channelId);
            }
        });
    }

    /**
     * Streams filePath through a ProgressRequestBody that reports each write to onUploadProgress.
     * It PUTs the body to uploadedVideoUrl through the upload Retrofit instance, passing the
     * file's MIME type. On success it hands off to submitVideo, which then owns releasing the
     * latch.
     */
    public final void uploadVideo() {
        Timber.d("Uploading video");
        postSubmissionStatus(SubmissionState.UPLOADING_VIDEO, getApplicationContext().getString(R.string.uploading_in_progress_message));
        SubmitContentApiService service = retrofitHelper.getUploadRetrofit().create(SubmitContentApiService.class);

        File originalFileUri = new File(filePath);
        Uri uri = Uri.fromFile(originalFileUri);
        String mediaType = FileUtil.getMimeType(uri);
        ProgressRequestBody body = new ProgressRequestBody(originalFileUri, MediaType.parse(mediaType), this::onUploadProgress);
        uploadCall = service.putContentBody(uploadedVideoUrl, mediaType, body);
        uploadCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    submitVideo();
                } else {
                    postSubmissionStatus(SubmissionState.UPLOADING_VIDEO, new ApiErrorResponse(response.toString(), response.code()));
                    sendNotification(WeldaTraApplication.getInstance().getString(R.string.post_submission_failure));
                    // A failed upload ends the chain, so the latch is released here instead of in
                    // submitVideo.
                    completionLatch.countDown();
                }
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable throwable) {
                postSubmissionStatus(SubmissionState.UPLOADING_VIDEO, throwable);
                sendNotification(WeldaTraApplication.getInstance().getString(R.string.post_submission_failure));
                completionLatch.countDown();
            }
        });

    }
}
