/*
 * Uploads an article's image through ImageUploadHelper, then announces the uploaded URL with the
 * local file path and finishes the job.
 */
package com.weldatra.advodroid.job.useractions

import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import org.greenrobot.eventbus.EventBus

class UploadImageArticleJob internal constructor(submitContentModel: SubmitContentModel, jobTag: String) : ImageUploadHelper(submitContentModel, jobTag, false, true), ContentUploadingJob, ImageUploadHelper.ImageUploadJobListener{
    init {
        // Registers itself so that the helper's completion callback comes back to this job.
        setImageUploadJobListener(this)
    }

    override fun onUploadsFinished(uploadedLinks: List<String>, filePath: String) {
        // Only the first uploaded link is used, and an empty list would throw here.
        onArticleUploaded(uploadedLinks[0], filePath)
    }

    fun onArticleUploaded(url: String, localImage: String) {
        EventBus.getDefault().post(UploadingContentEvent(true, jobTag, SubmitContentType.ARTICLE, url, localImage))
        finishJob()
    }
}
