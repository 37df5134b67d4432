/*
 * Runs as a background queue job that uploads one or more local images and collects a link for
 * each. onRun stores or reloads the job record, asks the content service for one upload URL per
 * selected path, and then hands off to uploadImages. uploadImages walks the paths in order,
 * running one uploadImage Single per file, and each finished upload emits the next index. Progress
 * and errors are posted on the EventBus as UploadingContentEvent, and once every index has
 * succeeded with at least one link collected, the links go to the ImageUploadJobListener. onRun
 * blocks on a CountDownLatch that finishJob and the failure branches count down, so it only
 * returns after the asynchronous callbacks have signalled.
 */
package com.weldatra.advodroid.job.useractions

import android.net.Uri
import com.android.volley.Request
import com.birbit.android.jobqueue.Params
import com.google.gson.JsonObject
import com.weldatra.advodroid.ApplicationConstants.SubmissionState
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.base.ApiRequest
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse
import com.weldatra.advodroid.api.model.ImageUploadUrls
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.network.ProgressRequestBody
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.SubmitContentApiService
import com.weldatra.advodroid.api.services.SubmitContentService
import com.weldatra.advodroid.api.services.UserActionService
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.datarepository.jobs.JobRepository
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.job.BaseJob
import com.weldatra.advodroid.job.Priority
import com.weldatra.advodroid.model.UploadContentJobModel
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.network.JsonUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Its state lives in mutable fields shared between onRun's thread and the network callbacks, and
 * one instance handles the submission identified by jobTag.
 */
open class ImageUploadHelper : BaseJob, ContentUploadingJob {

    /**
     * These services are JVM-transient, so they stay out of any serialized copy of the job; they
     * are uninitialized until onRun calls injectImageUploadHelper, and using them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Transient @Inject
    lateinit var userActionService: UserActionService

    @Transient @Inject
    lateinit var mRetrofitHelper: RetrofitHelper

    @Transient @Inject
    lateinit var mCacheManager: CacheManager

    @Transient @Inject
    lateinit var mJobRepository: JobRepository

    @Transient @Inject
    lateinit var submitContentService: SubmitContentService

    /**
     * Tag given to the queue Params and used as the key for saving, loading and deleting the
     * stored job record.
     */
    val jobTag: String
    /**
     * When true, each uploaded image is registered through persistContentImage before its link is
     * kept, and most progress and status events are not posted.
     */
    private var articleMode = false
    lateinit var mSubmitContentModel: SubmitContentModel
    /**
     * Assigned in onRun just before the upload URLs are requested. finishJob checks isInitialized
     * because it can run before this assignment.
     */
    private lateinit var latch: CountDownLatch
    /**
     * Size of the file, set only when exactly one path is selected; with several images it stays 0
     * and progress is counted in images instead.
     */
    private var totalBytes: Long = 0
    /**
     * Bytes written so far for a single image, copied from the ProgressRequestBody callback.
     */
    private var uploadedBytes: Long = 0

    /**
     * Kept so that cancelUploads can cancel whichever request is still in flight.
     */
    private var urlCall: Call<ImageUploadUrlResponse>? = null
    private var uploadCall: Call<ResponseBody?>? = null
    private var submitCall: Call<LinkPreviewResponse>? = null
    private var apiRequest: ApiRequest<*>? = null
    private var volleyRequest: Request<*>? = null

    /**
     * Filled from the upload-URL response. Entry i is used for selectedImagePaths[i], so
     * uploadImages only starts when both lists have the same size.
     */
    private var uploadUrls: List<ImageUploadUrls> = ArrayList()
    /**
     * Links collected in upload order: the public URL in normal mode, or the URL returned by
     * persistContentImage in article mode. Its size plus one is the number of the image currently
     * uploading.
     */
    private val uploadedLinks = mutableListOf<String>()
    /**
     * Holds the index subscription and each per-image upload, so cancelUploads can drop them
     * together.
     */
    private val disposables = CompositeDisposable()


    /**
     * When true, onRun reads the SubmitContentModel back from the stored record instead of taking
     * it from a constructor.
     */
    val restored: Boolean

    private var uploadListener: ImageUploadJobListener? = null

    /**
     * The job is high priority, needs network to run and carries jobTag. This form leaves
     * mSubmitContentModel unset, which onRun fills in only for restored jobs.
     */
    constructor(mJobTag: String, restored: Boolean) : super(
        Params(Priority.HIGH_PRIORITY).requireNetwork().addTags(mJobTag)
    ) {
        this.jobTag = mJobTag
        this.restored = restored
    }

    constructor(model: SubmitContentModel, jobTag: String, restored: Boolean) : this(
        jobTag,
        restored
    ) {
        mSubmitContentModel = model
    }

    /**
     * The other constructors leave articleMode false.
     */
    constructor(
        model: SubmitContentModel,
        jobTag: String,
        restored: Boolean,
        articleMode: Boolean
    ) : this(model, jobTag, restored) {
        this.articleMode = articleMode
    }

    fun setImageUploadJobListener(imageUploadJobListener: ImageUploadJobListener) {
        uploadListener = imageUploadJobListener
    }

    /**
     * Cancels every request reference that is set. It clears the composite rather than disposing
     * it, so the composite can still accept new uploads afterwards.
     */
    fun cancelUploads() {
        apiRequest?.cancel()
        volleyRequest?.cancel()
        uploadCall?.cancel()
        submitCall?.cancel()
        urlCall?.cancel()
        if (!disposables.isDisposed) disposables.clear()
    }

    /**
     * Needs mSubmitContentModel to be initialized, and a null entry in selectedImagePaths makes
     * the !! throw.
     */
    fun deleteLocalFiles() {
        for (filePath in mSubmitContentModel.selectedImagePaths) {
            FileUtil.deleteFile(FileUtil.getFile(filePath!!))
        }
    }

    /**
     * Removes the stored record with a fire-and-forget subscribe, lets a waiting onRun continue,
     * and deletes the local images. Example: when a single image is missing on the device, this
     * runs before the latch is assigned, and the isInitialized guard avoids an exception.
     */
    fun finishJob() {
        mJobRepository.deleteJobAndFile(jobTag, "").subscribe()
        if (::latch.isInitialized) {
            latch.countDown()
        }
        deleteLocalFiles()
    }

    /**
     * True once a model-taking constructor has run or a restored record has supplied a model.
     */
    fun hasSubmitContentModel(): Boolean {
        return ::mSubmitContentModel.isInitialized
    }


    /**
     * Stops network work and deletes the local images, but this method does not delete the stored
     * job record.
     */
    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        cancelUploads()
        deleteLocalFiles()
        Timber.d("Job %s canceled", jobTag)
    }

    @Throws(FileNotFoundException::class, InterruptedException::class, ExecutionException::class)
    override fun onRun() {
        // Injection is repeated on each run, because a restored or deserialized job has none of
        // its transient services set.
        WeldaTraApplication.getInjectionComponent().injectImageUploadHelper(this)
        // A new job saves its model under jobTag with the ARTICLE or IMAGE label. A restored job
        // reads that record back, blocking this thread, and simply returns when there is none.
        if (!restored) {
            var submitLabel = SubmitContentType.IMAGE.label
            if (articleMode) {
                submitLabel = SubmitContentType.ARTICLE.label
            }
            mJobRepository.saveJob(
                UploadContentJobModel(
                    mSubmitContentModel,
                    null,
                    null,
                    jobTag,
                    submitLabel
                )
            ).subscribe()
        } else {
            val job = mJobRepository.getJob(jobTag).blockingGet() as UploadContentJobModel? ?: return
            mSubmitContentModel = job.submitContentModel!!
        }
        // With no model or no selected paths there is nothing to upload, so the else branch only
        // deletes the stored record.
        if (hasSubmitContentModel() && mSubmitContentModel.selectedImagePaths != null && mSubmitContentModel.selectedImagePaths.size > 0) {
            uploadedBytes = 0
            // Byte-based progress is tracked only for a single image: a 2,000,000-byte file on a
            // fresh instance gives totalBytes 2,000,000.
            if (mSubmitContentModel.selectedImagePaths.size == 1) {
                val file = FileUtil.getFileFromUri(Uri.parse(mSubmitContentModel.selectedImagePaths[0]))
                if (file == null) {
                    // The image file no longer exists on the device
                    EventBus.getDefault().post(SubmitContentEvent(SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE))
                    finishJob()
                    return
                }
                totalBytes = totalBytes + file.length()
            }
            // With a count of one, the first countDown lets onRun return. In this class that comes
            // from finishJob, a failure branch or a cancelled upload.
            latch = CountDownLatch(1)
            // The body is {"urls": [...]} with one entry per local path, and uploadImages expects
            // the response to contain one entry per path as well.
            val jsonObject = JsonObject()
            val array = JsonUtil.toJsonArray(mSubmitContentModel.selectedImagePaths)
            jsonObject.add("urls", array)
            urlCall = mRetrofitHelper.contentV2Service.createMultiImageUploadUrls(
                StateManager.appStateIdentifier,
                jsonObject
            )
            // These callbacks run while onRun waits on the latch below, so each failure branch
            // counts it down to avoid leaving onRun blocked.
            urlCall?.enqueue(object : Callback<ImageUploadUrlResponse> {
                override fun onFailure(
                    call: Call<ImageUploadUrlResponse>,
                    t: Throwable
                ) {
                    Timber.d("Job %s error : %s", jobTag, t.message)
                    // A Throwable that is an Exception posts an error event holding the first
                    // image path. Any other Throwable falls to reportError's status branch.
                    reportError(SubmissionState.GETTING_LINK, t)
                    sendNotification(
                        WeldaTraApplication.instance.getString(R.string.post_submission_failure)
                    )
                    latch.countDown()
                }

                override fun onResponse(
                    call: Call<ImageUploadUrlResponse>,
                    response: Response<ImageUploadUrlResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        uploadUrls =
                            response.body()!!.urls
                        // The latch stays held here, and onRun keeps waiting while uploadImages
                        // runs the uploads.
                        uploadImages()
                    } else {
                        Timber.d("Job %s error : %s", jobTag, response.errorBody()?.string())
                        // An ApiErrorResponse leads reportError to call finishJob, which already
                        // releases the latch, so the countDown below has no further effect on a
                        // latch at zero.
                        reportError(
                            SubmissionState.GETTING_LINK,
                            ApiErrorResponse(
                                response.errorBody()?.string(),
                                response.code()
                            )
                        )
                        sendNotification(
                            WeldaTraApplication.instance.getString(R.string.post_submission_failure)
                        )
                        latch.countDown()
                    }
                }
            })
            try {
                // An interrupt is only printed, so in that case onRun returns normally.
                latch.await() // wait until APIs completed
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        } else {
            mJobRepository.deleteJobAndFile(jobTag, "").subscribe()
        }
    }

    /**
     * Chooses the event by error type. An ApiErrorResponse posts a parameters-verification event
     * and ends the job. Any other Exception posts an uploading-error event with the first image
     * path but keeps the job. Anything else, such as the in-progress string from uploadImages,
     * becomes a status event outside article mode.
     */
    fun reportError(state: SubmissionState, error: Any) {
        if (error is ApiErrorResponse) {
            EventBus.getDefault().post(
                UploadingContentEvent(
                    true,
                    applicationContext.getString(R.string.parameters_verification),
                    false,
                    jobTag,
                    "",
                    "",
                    mSubmitContentModel.description,
                    mSubmitContentModel.description,
                    mSubmitContentModel.channelIds,
                    state,
                    SubmitContentType.IMAGE
                )
            )
            // A server rejection ends the job here, deleting the record and local files and
            // releasing the latch.
            finishJob()
        } else if (error is Exception) {
            EventBus.getDefault().post(
                UploadingContentEvent(
                    true,
                    applicationContext.getString(R.string.uploading_error_message),
                    true,
                    jobTag,
                    "",
                    mSubmitContentModel.selectedImagePaths[0],
                    mSubmitContentModel.description,
                    mSubmitContentModel.description,
                    mSubmitContentModel.channelIds,
                    state,
                    SubmitContentType.IMAGE
                )
            )
        } else {
            // Plain status messages are not posted in article mode.
            if (!articleMode) {
                EventBus.getDefault().post(
                    UploadingContentEvent(
                        false,
                        error.toString(),
                        jobTag,
                        mSubmitContentModel.description,
                        mSubmitContentModel.selectedImagePaths[0],
                        state,
                        SubmitContentType.IMAGE
                    )
                )
            }
        }
    }

    /**
     * Returns a Single that, once subscribed, PUTs one file to urls.url and succeeds when its link
     * is recorded; index selects the matching imageModels entry. Errors are also reported through
     * reportError and the latch, not only through the Single.
     */
    private fun uploadImage(urls: ImageUploadUrls, contentUri: String, index: Int): Single<ResponseBody> {
        Timber.d("Uploading Image")
        return Single.create { emitter ->
            val uploadService = mRetrofitHelper.uploadRetrofit
                .create(SubmitContentApiService::class.java)
            // contentUri is read as a plain file path, and its MIME type is passed to
            // putContentBody and used as the body's media type.
            val postBodyFile = File(contentUri)
            val fileUri = Uri.fromFile(postBodyFile)
            val mimeType = FileUtil.getMimeType(fileUri)
            // Called while ProgressRequestBody writes the file; num becomes uploadedBytes and is
            // compared with totalBytes.
            val listener =
                ProgressRequestBody.ProgressListener { num, totalLength, progress ->
                    if (isCancelled) {
                        // onCancel cancels the upload call, which aborts writing the request body
                        onCancel(3, null)
                        // Lets onRun return once the job has been cancelled mid-upload.
                        latch.countDown()
                        return@ProgressListener
                    }
                    // For one image, progress is in bytes: num 500,000 of totalBytes 2,000,000
                    // logs 25. For several images, progress is in images: with three images and
                    // one link collected, the event carries 3 and 2.
                    if (mSubmitContentModel.selectedImagePaths.size == 1) {
                        uploadedBytes = num
                        if (!articleMode) {
                            EventBus.getDefault().post(
                                UploadingContentEvent(
                                    totalBytes,
                                    uploadedBytes,
                                    mSubmitContentModel.description,
                                    mSubmitContentModel.selectedImagePaths,
                                    contentUri,
                                    jobTag,
                                    SubmissionState.UPLOADING_IMAGE,
                                    SubmitContentType.IMAGE
                                )
                            )
                        }
                        Timber.d(
                            "Image upload progress: %d",
                            (uploadedBytes.toFloat() / totalBytes * 100).toInt()
                        )
                    } else {
                        if (!articleMode) {
                            EventBus.getDefault().post(
                                UploadingContentEvent(
                                    mSubmitContentModel.selectedImagePaths.size.toLong(),
                                    (uploadedLinks.size + 1).toLong(),
                                    mSubmitContentModel.description,
                                    mSubmitContentModel.selectedImagePaths,
                                    contentUri,
                                    jobTag,
                                    SubmissionState.UPLOADING_IMAGE,
                                    SubmitContentType.IMAGE
                                )
                            )
                        }
                    }
                }
            if (mimeType != null) {
                val body = ProgressRequestBody(
                    postBodyFile,
                    mimeType.toMediaType(),
                    listener
                )
                // Stored so that cancelUploads can abort it.
                uploadCall = uploadService.putContentBody(urls.url, mimeType, body)
                uploadCall?.enqueue(object : Callback<ResponseBody?> {
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        // onError triggers doOnError in uploadImages, which stops the sequence
                        // after this image.
                        if (emitter != null && !emitter.isDisposed) {
                            emitter.onError(t)
                        }
                        reportError(SubmissionState.UPLOADING_IMAGE, t)
                        Timber.d("Job $jobTag error : ${t.message}")
                        latch.countDown()
                    }

                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        val responseBody = response.body()
                        // Retrofit leaves the body null for non-2xx responses, so this is the
                        // rejected case; the ApiErrorResponse path ends the job through finishJob.
                        if (responseBody == null) {
                            if (emitter != null && !emitter.isDisposed) {
                                emitter.onError(Exception("Upload returned status ${response.code()}"))
                            }
                            reportError(
                                SubmissionState.UPLOADING_IMAGE,
                                ApiErrorResponse(response.errorBody()?.string(), response.code())
                            )
                            Timber.d("Job $jobTag error : ${response.code()}")
                            latch.countDown()
                            return
                        }
                        if (responseBody != null) {
                            // In article mode, the public URL of the uploaded image is sent to
                            // persistContentImage, and the URL from that response is the link
                            // collected.
                            if (articleMode) {
                                submitCall =
                                    mRetrofitHelper.submitContentV2Service.persistContentImage(
                                        StateManager.appStateIdentifier,
                                        urls.publicUrl
                                    )
                                submitCall?.enqueue(object : Callback<LinkPreviewResponse> {
                                    override fun onFailure(call: Call<LinkPreviewResponse>, t: Throwable) {
                                        Timber.d(
                                            "Submitting image for job %s error : %s",
                                            jobTag, t.message
                                        )
                                        reportError(SubmissionState.SUBMITTING, t)
                                        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:error")
                                        latch.countDown()
                                    }

                                    override fun onResponse(
                                        call: Call<LinkPreviewResponse>,
                                        linkResponse: Response<LinkPreviewResponse>
                                    ) {
                                        // A missing link body still lets the Single succeed, so
                                        // the next image proceeds with no link added for this one.
                                        val linkPreview = linkResponse.body()
                                        if (linkPreview != null) {
                                            uploadedLinks.add(linkPreview.url)
                                        }
                                        if (emitter != null && !emitter.isDisposed)
                                            emitter.onSuccess(responseBody)
                                        if (linkResponse.code() == 200) {
                                            Timber.d("upload image article successful")
                                        } else {
                                            reportError(
                                                SubmissionState.UPLOADING_IMAGE,
                                                ApiErrorResponse(
                                                    response.toString(),
                                                    response.code()
                                                )
                                            )
                                        }
                                    }
                                })
                            } else {
                                // Normal mode keeps the public URL directly and writes it onto the
                                // imageModels entry with the same index, so a non-empty
                                // imageModels must line up with selectedImagePaths.
                                uploadedLinks.add(urls.publicUrl)
                                if (!mSubmitContentModel.imageModels.isEmpty()) {
                                    mSubmitContentModel.imageModels[index].downloadUrl = (
                                        urls.publicUrl
                                    )
                                }
                                // This success is what lets doFinally in uploadImages emit the
                                // next index.
                                if (emitter != null && !emitter.isDisposed) {
                                    emitter.onSuccess(responseBody)
                                }
                                if (response.code() == 200) {
                                    Timber.d("upload successful")
                                } else {
                                    reportError(
                                        SubmissionState.UPLOADING_IMAGE,
                                        ApiErrorResponse(response.toString(), response.code())
                                    )
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Uploads the images strictly one after another by feeding indices through a PublishSubject.
     * Example with two paths: 0 uploads the first, whose success emits 1 and uploads the second,
     * whose success emits 2. Since 2 equals the size, the listener then receives the links and the
     * first path.
     */
    private fun uploadImages() {
        if (uploadUrls.size == mSubmitContentModel.selectedImagePaths.size) {
            val source = PublishSubject.create<Int>()
            val failure = AtomicBoolean()

            // This string is neither an ApiErrorResponse nor an Exception, so reportError posts it
            // as a status event rather than an error.
            reportError(SubmissionState.UPLOADING_IMAGE, applicationContext.getString(R.string.uploading_in_progress_message))

            // Initial progress event before any bytes are written; with several images both
            // counters are still 0 here.
            if (!articleMode) {
                EventBus.getDefault().post(
                    UploadingContentEvent(
                        totalBytes,
                        uploadedBytes,
                        mSubmitContentModel.description,
                        mSubmitContentModel.selectedImagePaths,
                        mSubmitContentModel.selectedImagePaths[0],
                        jobTag,
                        SubmissionState.UPLOADING_IMAGE,
                        SubmitContentType.IMAGE
                    )
                )
            }


            // Each finished upload emits the next index, so the images go up one after another
            disposables.add(source
                .subscribe({ idx ->
                    if (idx < mSubmitContentModel.selectedImagePaths.size) {
                        // Each step is added to the composite so that cancelUploads can dispose an
                        // upload in progress. The work is subscribed on the io scheduler and its
                        // result is observed on the main thread.
                        disposables.add(
                            uploadImage(
                                urls = uploadUrls[idx],
                                contentUri = mSubmitContentModel.selectedImagePaths.get(idx),
                                index = idx
                            )
                                .doOnError { failure.set(true) }
                                .doFinally {
                                    // The failure flag is set in doOnError ahead of this block in
                                    // the chain, so the next index is not emitted after a failed
                                    // upload. The chain then stops before reaching the final
                                    // index, and onUploadsFinished is never called.
                                    if (!failure.get())
                                        source.onNext(idx + 1)
                                    else
                                        reportError(SubmissionState.UPLOADING_IMAGE, Exception())
                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    Timber.d("Uploaded link ${uploadUrls.get(idx)}")
                                }, {
                                    // Besides the events that uploadImage posts itself, a failed
                                    // image also produces a failure notification.
                                    failure.set(true)
                                    Timber.d("Failed link ${uploadUrls.get(idx)}")
                                    sendNotification(
                                        WeldaTraApplication.instance.getString(R.string.post_submission_failure)
                                    )
                                })
                        )
                    } else if (uploadedLinks.size > 0) {
                        // Reached only after every index has succeeded; if no links were
                        // collected, nothing is reported.
                        uploadListener?.onUploadsFinished(uploadedLinks, mSubmitContentModel.selectedImagePaths[0])
                    }
                }, {
                    Timber.d(it)
                })
            )

            // Emitted after subscribing, because a PublishSubject does not replay and an earlier 0
            // would be lost without starting any upload.
            source.onNext(0)
        }
    }


    /**
     * Receives the collected links in upload order, with the first selected path as contentPath.
     */
    interface ImageUploadJobListener {
        fun onUploadsFinished(uploadedLinks: List<String>, contentPath: String)
    }
}
