/*
 * Shows a confirm dialog for approving or rejecting one cached feed item, and on confirmation
 * records the new state and queues the matching server request. The feed is looked up in the
 * shared cache by the id in the launch intent. The approve flag and the tracking extras are also
 * read from the intent. On confirm, the item's approval state is written back to the cache before
 * the approve or reject request is queued, so cached readers see the change without waiting for
 * the job.
 */
package com.weldatra.advodroid.customtabs

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.ApprovalState
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.events.AssistantEvent
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.ApproveContentJob
import com.weldatra.advodroid.note.ContentActionViewModel
import com.weldatra.advodroid.notificationcenter.ui.ApproveAlertDialog
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.EventQueue
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ApproveDialogActivity : Hilt_ApproveDialogActivity(){
    @Inject
    lateinit var eventQueue: EventQueue
    @Inject
    lateinit var mApiJobManagerHandler: ApiJobManagerHandler
    lateinit var mContentActionViewModel: ContentActionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var feed: Feed?  = null
        val feedId = intent.getStringExtra("com.weldatra.advodroid.customtabs.FEED_ID")
        if (feedId != null) {
            feed = Cache.getInstance().feedCache.get(feedId) as Feed?
        }
        if(feed == null){
            finish()
        }
        // Fills the injected fields here, before the dialog's confirm handler reads the job
        // manager.
        WeldaTraApplication.getInjectionComponent().injectApproveDialogActivity(this)
        mContentActionViewModel = ViewModelProvider(this).get(ContentActionViewModel::class.java)
        // Missing extras or a missing key both default to approve, so only an explicit false opens
        // the reject variant.
        val isApprove = intent.extras?.getBoolean("com.weldatra.advodroid.customtabs.KEY_IS_APPROVE", true) ?: true
        val location = intent.getStringExtra("location")
        val position = intent.getStringExtra("position")
        val profileId = intent.getStringExtra("profile_id")
        val channelId = intent.getStringExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID")

        setContent {
            // Sets the view model to pending each time this content is composed, before the dialog
            // reads it.
            mContentActionViewModel.setActionPending()
            ApproveAlertDialog(
                viewModel = mContentActionViewModel,
                isApprove,
                onConfirm =
                {
                    if (feed != null) {
                        // An approve sets APPROVED, and a reject falls through the null branch to
                        // REJECTED.
                        feed.attributes.approval.approvalState = (if (isApprove) ApprovalState.APPROVED.state else null) ?: ApprovalState.REJECTED.state
                        // Stores the updated item back under its id so later readers of the shared
                        // cache see the new state.
                        Cache.getInstance().feedCache.put(feed.attributes.id, feed)

                        // Falls back to the reject action when no approve action applies
                        val request = ((if (isApprove) feed.attributes.approval.approveAction else null) ?: feed.attributes.approval.rejectAction)?.action?.request
                        if (request != null) {
                            // Queued in the background, so the dialog closes without waiting for
                            // the request.
                            mApiJobManagerHandler.jobManager.addJobInBackground(ApproveContentJob(request, AssistantEvent.EventType.APPROVE_CONTENT, feed))
                        }
                        // Passes the intent's channel, position, location and profile extras, any
                        // of which may be null.
                        CustomTabBroadcastReceiver.updateSession(feed.attributes.id, channelId, position, location, profileId)
                    }
                    finish()
                },
                onDismiss =
                    {
                        finish()
                    }
            )
        }

    }
}
