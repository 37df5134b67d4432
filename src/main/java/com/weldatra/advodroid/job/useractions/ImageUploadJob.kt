/*
 * Uploads a user's image submission and then posts it to the selected channels. onRun injects
 * dependencies, reloads the submission model for a restored job that has none, draws sticker
 * overlays into images that carry them, and then calls the ImageUploadHelper run. The job
 * registers itself as its own upload listener, so finished upload links come back through
 * onUploadsFinished into submitPost. submitPost builds a JSON body and enqueues the submit
 * request, keeping it in currentCall so onCancel can abort it. The callbacks report status, post
 * EventBus events, send a notification and, on success, finish the job.
 */
package com.weldatra.advodroid.job.useractions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.weldatra.advodroid.ApplicationConstants
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.services.ApiManagers.buildSubmitUrl
import com.weldatra.advodroid.api.services.ApiManagers.toJsonPayload
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.mediaPicker.internal.utils.PathUtils
import com.weldatra.advodroid.mediaPicker.stickers.utils.getStorageDir
import com.weldatra.advodroid.mediaPicker.stickers.utils.saveBitmap
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.ImageEntity
import com.weldatra.advodroid.model.UploadContentJobModel
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import okhttp3.ResponseBody
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ImageUploadJob : ImageUploadHelper, ContentUploadingJob, ImageUploadHelper.ImageUploadJobListener {
    /**
     * The submit request in flight, if any; onCancel cancels it and sets it back to null.
     */
    private var currentCall: Call<ResponseBody?>? = null

    /**
     * Transient, so it is not stored with a persisted job; it is only set when onRun calls the
     * injection component, so submitPost must not run before onRun.
     */
    @Transient
    @Inject
    lateinit var configurationReader: ConfigurationReader

    /**
     * Used when the submission model is already known; the job registers itself as the helper's
     * listener so that uploads end in onUploadsFinished.
     */
    constructor(model: SubmitContentModel, jobTag: String, restored: Boolean) : super(
        model, jobTag, restored
    ) {
        setImageUploadJobListener(this)
    }

    /**
     * Used without a model; onRun then loads the model from the job repository by jobTag when the
     * job is restored.
     */
    constructor(jobTag: String, restored: Boolean) : super(jobTag, restored) {
        setImageUploadJobListener(this)
    }

    /**
     * The file path argument is ignored; only the uploaded links are submitted.
     */
    override fun onUploadsFinished(uploadedLinks: List<String>, filePath: String) {
        submitPost(uploadedLinks)
    }

    fun submitPost(uploadedLinks: List<String>) {
        Timber.d("Submitting image")
        // Despite the name, this call publishes a progress status under the SUBMITTING state, not
        // a failure.
        reportError(
            ApplicationConstants.SubmissionState.SUBMITTING,
            applicationContext.getString(R.string.submission_state_submitting)
        )
        val accessToken = StateManager.appStateIdentifier
        val channels = mSubmitContentModel.channelIds
        // The submit URL combines the app state identifier, the target channel ids, the
        // configuration reader and the service info manager; a "/" is added to it when the request
        // is made.
        val submitUrl = buildSubmitUrl(
            accessToken,
            channels,
            configurationReader,
            mRetrofitHelper.serviceInfoManager
        )
        val jsonBody = toJsonPayload(mSubmitContentModel, accessToken)
        jsonBody.addProperty("content_type", "image")
        val images = JsonArray()
        // Each link becomes one entry, e.g. links ["a", "b"] give images [{"url":"a", ...},
        // {"url":"b", ...}] in upload order.
        for (uploadedLink in uploadedLinks) {
            val image = JsonObject().apply { addProperty("url", uploadedLink) }
            // When any image models exist, every uploaded link must equal some model's
            // downloadUrl, because the first match supplies library_item_identifiers and
            // libImages[0] is read without a check.
            if (mSubmitContentModel.imageModels.isNotEmpty()) {
                val libImages = mSubmitContentModel.imageModels.filter {
                    StringUtils.equals(
                        it.downloadUrl,
                        uploadedLink
                    )
                }
                image.addProperty(
                    "library_item_identifiers",
                    libImages[0].libraryItemIdentifier
                )
            }
            images.add(image)
        }
        jsonBody.add("images", images)
        // The request is kept in currentCall before it is enqueued, so a cancel that arrives while
        // it runs can still abort it.
        currentCall = mRetrofitHelper.submitContentService.postUrlBody(submitUrl + "/", jsonBody)
        currentCall?.enqueue(
            object : Callback<ResponseBody?> {
                // A network or transport failure is reported under SUBMITTING with the throwable,
                // tracked as a submit error, and shown as a failure notification; the job is not
                // finished here.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Timber.d(
                        "Submitting image for job %s error : %s",
                        jobTag, t.message
                    )
                    reportError(
                        ApplicationConstants.SubmissionState.SUBMITTING,
                        t
                    )
                    BehaviorAnalytics.trackSimpleEvent("ADV:Submit:error")
                    sendNotification(
                        WeldaTraApplication.getInstance().getString(R.string.post_submission_failure)
                    )
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // A non-2xx response is reported with the error body text and the status code,
                    // and the method returns early so none of the success steps run.
                    if (!response.isSuccessful) {
                        reportError(
                            ApplicationConstants.SubmissionState.SUBMITTING,
                            ApiErrorResponse(response.errorBody()?.string(), response.code())
                        )
                        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:error")
                        sendNotification(
                            WeldaTraApplication.getInstance().getString(R.string.post_submission_failure)
                        )
                        return
                    }
                    BehaviorAnalytics.trackSimpleEvent("ADV:Submit:success")
                    Timber.d("Submitting image for job $jobTag response")
                    var messageText: String
                    // Drafts get a fixed message; anything else lists the channel names it went
                    // to.
                    if (StringUtils.equals(
                            "draft",
                            mSubmitContentModel.publicationState
                        )
                    ) {
                        messageText = applicationContext.getString(R.string.drafts)
                    } else {
                        // The channel names are looked up in the cache and collected synchronously
                        // with blockingGet, one name per channel id and in id order.
                        val channelsNames: MutableList<String> =
                            Observable.fromIterable(mSubmitContentModel.channelIds)
                                .map {
                                    mCacheManager.getChannelName(
                                        it
                                    )
                                }.toList()
                                .blockingGet()
                        // The names are joined with a comma and newline, e.g. names "News" and
                        // "Sports" give "News,\nSports" in the formatted completion message.
                        messageText = String.format(
                            applicationContext.getString(R.string.uploading_completed_message),
                            StringUtils.join(channelsNames, ",\n")
                        )
                    }
                    reportError(
                        ApplicationConstants.SubmissionState.SUBMITTING,
                        messageText
                    )

                    // The true flag and SubmitContentType.IMAGE mark this job's upload as complete
                    // for listeners keyed on jobTag.
                    val event = UploadingContentEvent(
                        true,
                        jobTag,
                        SubmitContentType.IMAGE
                    )
                    EventBus.getDefault().post(event)

                    /*
                     log submission of content submission
                     */
                    EventBus.getDefault().post(
                        SubmitContentEvent(
                            SubmitContentModel(
                                mSubmitContentModel.channelIds,
                                SubmitContentType.IMAGE,
                                mSubmitContentModel.title,
                                mSubmitContentModel.description,
                                uploadedLinks[0],
                                "",
                                "",
                                "",
                                false,
                                false,
                                false,
                                mSubmitContentModel.publicationState
                            ),
                            SubmitContentEvent.Status.SUCCESS
                        )
                    )
                    // The same message is used for both the status report and the notification,
                    // and finishJob runs only on this success path.
                    sendNotification(messageText)
                    finishJob()
                }
            })
    }

    /**
     * The superclass cancel runs first, and then any pending submit request is cancelled and
     * dropped.
     */
    public override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        super.onCancel(cancelReason, throwable)
        if (currentCall != null) {
            currentCall!!.cancel()
            currentCall = null
        }
    }

    @Throws(FileNotFoundException::class, InterruptedException::class, ExecutionException::class)
    public override fun onRun() {
        // Injection must come first, because the repository lookup below and submitPost both need
        // injected fields.
        WeldaTraApplication.getInjectionComponent().injectImageUploadJob(this)
        /*
         * A restored job has no submit content model yet; it is read back
         * from the stored job model.
         * */
        if (!hasSubmitContentModel() && restored) {
            // The stored job is read synchronously; if none exists onRun returns without calling
            // super.onRun, so nothing is uploaded.
            val model = mJobRepository.getJob(jobTag)
                .blockingGet() as UploadContentJobModel?
            if (null == model) {
                return
            }
            // A stored job without a submit content model throws here.
            mSubmitContentModel = model.submitContentModel!!
        }

        if (hasSubmitContentModel()) {
            if (mSubmitContentModel.imageModels != null &&
                mSubmitContentModel.imageModels.isNotEmpty()
            ) {
                for (imageModel in mSubmitContentModel.imageModels) {
                    val imageItem = imageModel.item

                    // Images with sticker entities and no text get the stickers drawn in
                    // and are replaced by the saved result
                    if (imageItem != null && imageItem.items != null &&
                        !imageItem.items.isEmpty() && imageItem.text.isNullOrBlank()
                    ) {
                        // The base image is loaded synchronously at the item's width and height,
                        // fit to center; the get calls block, so onRun must run off the main
                        // thread, and their InterruptedException and ExecutionException are
                        // declared on onRun.
                        val image = Glide.with(
                            applicationContext
                        )
                            .asBitmap()
                            .load(imageItem.path)
                            .apply(
                                RequestOptions()
                                    .override(
                                        imageItem.width,
                                        imageItem.height
                                    )
                                    .priority(
                                        Priority.HIGH
                                    )
                                    .fitCenter()
                            )
                            .submit()
                            .get()
                            .copy(Bitmap.Config.ARGB_8888, true)

                        // The canvas draws into a mutable copy of the loaded bitmap, so the
                        // stickers are painted onto that copy.
                        val canvas = Canvas(image)
                        // Only ImageEntity overlays are drawn; every other entity type in the list
                        // is skipped.
                        for (motionEntity in imageItem.items) {
                            if (motionEntity is ImageEntity) {
                                // Each sticker is loaded synchronously from its URL and drawn onto
                                // the shared canvas in list order, so later stickers paint over
                                // earlier ones.
                                val bitmap = Glide.with(
                                    applicationContext
                                )
                                    .asBitmap()
                                    .load(motionEntity.stickerUrl)
                                    .apply(
                                        RequestOptions()
                                            .priority(
                                                Priority.HIGH
                                            )
                                    )
                                    .submit()
                                    .get()
                                motionEntity.setImageBitmap(bitmap)
                                motionEntity.draw(canvas, null)
                            }
                        }
                        val imagePickerCacheDir =
                            getStorageDir()
                        // The name is the current time in milliseconds followed by
                        // "_with_effects.png", keeping each saved render separate.
                        val filename =
                            String.format("%d_with_effects.png", System.currentTimeMillis())
                        val newImageFile =
                            File(imagePickerCacheDir, filename)
                        // PNG is lossless, so the 100 quality value does not change the saved
                        // pixels.
                        newImageFile.saveBitmap(
                            image, Bitmap.CompressFormat.PNG,
                            100
                        )
                        val newImageUri = Uri.fromFile(newImageFile)
                        // The model now points at the rendered file, so the upload step sees the
                        // image with its stickers.
                        imageModel.item = (
                            Item.withCrop(
                                imageItem,
                                newImageUri
                            )
                        )
                        val oldImagePath = imageItem.path
                        val newImagePath = PathUtils.getPath(
                            applicationContext,
                            Uri.fromFile(newImageFile)
                        )
                        // The old path must be present in selectedImagePaths; removing and
                        // inserting at the same index keeps the order, e.g. [p0, p1, p2] with p1
                        // replaced becomes [p0, new, p2].
                        val pathIndex =
                            mSubmitContentModel.selectedImagePaths.indexOf(oldImagePath)
                        mSubmitContentModel.selectedImagePaths.removeAt(pathIndex)
                        mSubmitContentModel.selectedImagePaths.add(
                            pathIndex,
                            newImagePath
                        )
                    }
                }
            }
        }
        // The helper run starts only after every image with stickers has been rendered and its
        // path swapped.
        super.onRun()
    }
}
