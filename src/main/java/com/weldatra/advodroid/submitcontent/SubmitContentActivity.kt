/*
 * This activity is a thin host for a BaseSubmissionHandler. onCreate either parks shared content
 * until sign-in or builds the handler through SubmissionHandlerFactory. After that, lifecycle
 * events, results, permission answers and both the back and up presses go to the handler. The
 * handler also holds the media picker launcher, so its picks return through onContentSelected.
 * After an early return, submissionHandler stays null, which is why every forwarding call uses ?..
 */
package com.weldatra.advodroid.submitcontent

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.databinding.SubmitContentNewViewModel
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler
import com.weldatra.advodroid.util.Cache
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject

/**
 * The screen for a new post or an edit of one. The intent picks the kind: an in-app request names
 * it in "submit_content_type", content shared from another app by its MIME type. A handler for
 * that kind fills the screen and does the work; this activity passes it results, permission
 * answers and the back press. Content shared in before sign-in is kept until the main screen can
 * take it.
 */
@AndroidEntryPoint
class SubmitContentActivity : Hilt_SubmitContentActivity() {

    @Inject
    lateinit var cacheManager: CacheManager

    lateinit var binding: SubmitContentNewViewModel

    var submissionHandler: BaseSubmissionHandler? = null
        private set

    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null type marks content shared in by MIME type. A blank session ID, meaning null,
        // empty or only spaces, means nobody is signed in.
        if (intent.type != null && StringUtils.isBlank(StateManager.sessionId)) {
            keepSharedContentForLater()
            // Returns before setContentView, so binding and the launcher are never set on this
            // path.
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_content)
        setSupportActionBar(binding.toolbarSubmit)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Allows up to 10 items per pick. An empty result, as from a cancelled picker, is not
        // passed on.
        pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris ->
            if (uris.isNotEmpty()) {
                submissionHandler?.onContentSelected(uris)
            }
        }
        // The factory looks at the intent and binding to choose the handler; null means that kind
        // of content is not supported.
        val handler = SubmissionHandlerFactory.createHandler(this, binding, intent)
        if (handler == null) {
            SnackBarUtils.showSnackBar(this, R.string.share_fail, Toast.LENGTH_LONG)
            finish()
            return
        }
        submissionHandler = handler
        // Handed over before handleIncomingIntent, so the handler can start the picker while it
        // handles the intent.
        handler.pickMediaResultLauncher = pickMediaLauncher
        handler.handleIncomingIntent(intent)
        // The callback follows this activity's lifecycle. Back never closes the screen by itself;
        // only the handler's cancel logic decides that.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Captures the non-null local handler, so no null check is needed here.
                handler.onCancelClicked()
            }
        })
    }

    /**
     * Shared content that arrives while nobody is signed in: its extras and type are stored, the
     * app starts from its launcher, and the main screen reopens this screen with them.
     */
    private fun keepSharedContentForLater() {
        // Copies the extras, or starts from an empty bundle when there are none. So adding
        // intent_type leaves the intent's own bundle untouched.
        val bundle = Bundle(intent.extras ?: Bundle())
        bundle.putString("intent_type", intent.type)
        cacheManager.updateUserBundle(bundle, null)
        // NEW_TASK starts the launcher in its own task, since this screen finishes right after.
        startActivity(Intent(this, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume and stopped on every pause, so the saver runs only while the
        // screen is in front.
        submissionHandler?.startInProgressSaver()
    }

    override fun onPause() {
        // Stopped before super.onPause, the reverse of the order used in onResume.
        submissionHandler?.stopInProgressSaver()
        super.onPause()
    }

    @Deprecated("Results of the pickers, the preview, the editor and the channel choice")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The super call runs first; the handler then sees every request code and gets a null data
        // intent as it is.
        submissionHandler?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        submissionHandler?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up asks the handler to cancel, just as back does, instead of finishing directly.
        if (item.itemId == android.R.id.home) {
            submissionHandler?.onCancelClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Shows or hides a waiting dialog while the article's images upload. */
    fun showProgress(show: Boolean) {
        // Repeated show calls keep a single dialog. Hiding always clears the field, so the next
        // show builds a new dialog.
        if (show) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this).apply {
                    // Not cancelable, so only showProgress(false) or onDestroy removes it.
                    setCancelable(false)
                    setMessage(getString(R.string.awaiting_awesomeness))
                    show()
                }
            }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Opens the editor for a post. The post is kept in the feed cache, where the edit reads
         * it.
         */
        fun startEdit(context: Context, feed: Feed) {
            // Cached under the post ID before starting, so the screen can find it through the
            // feed_item_id extra.
            Cache.getInstance().feedCache.put(feed.id, feed)
            context.startActivity(
                Intent(context, SubmitContentActivity::class.java)
                    .putExtra("submit_action_type", "submit_action_type_edit")
                    .putExtra("feed_item_id", feed.id)
                    .putExtra("submit_content_type", feed.attributes.contentType)
            )
        }
    }
}
