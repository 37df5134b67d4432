/*
 * The editor reads and returns its data through intent extras. The caller passes the draft
 * submission as JSON plus the body HTML, and gets the edited HTML and image entries back in the
 * result. The formatting bar reaches onArticleAction through data binding. The image button goes
 * through the photo picker to insertImage, which changes the editor, records the image and queues
 * an upload job.
 */
package com.weldatra.advodroid.submitcontent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.R
import com.weldatra.advodroid.databinding.ArticleEditingViewModel
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.job.useractions.UploadImageArticleJob
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.network.JsonUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import javax.inject.Inject

/**
 * Full-screen editor for an article's body. It opens with the body's HTML, offers text formatting
 * and inline images, and on Done returns the HTML together with each inserted image as "local
 * path,uploaded file"; every image is queued for upload as it is inserted.
 */
@AndroidEntryPoint
class ActivityEditArticle : Hilt_ActivityEditArticle() {

    /**
     * Provides the job manager that image uploads are queued on.
     */
    @Inject
    lateinit var jobManager: ApiJobManagerHandler

    lateinit var binding: ArticleEditingViewModel

    /**
     * Nullable; insertImage builds a fresh SubmitContentViewModel whenever this is null.
     */
    private var model: SubmitContentViewModel? = null
    private val imagePaths = ArrayList<String>()
    /**
     * Set up in onCreate, because result launchers must be registered before the activity starts.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_editing)
        // Hands this activity to the action bar layout, so its buttons can call onArticleAction.
        binding.articleActions.setArticle(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.article)
        model = JsonUtil.fromJson(intent.getStringExtra(EXTRA_SUBMISSION_MODEL), SubmitContentViewModel::class.java)
        binding.editor.setHint(R.string.submission_write_your_article)
        // When the extra is missing, null HTML is passed straight to the editor.
        binding.editor.setText(intent.getStringExtra(EXTRA_HTML))
        // A cancelled pick gives a null URI, so nothing is inserted.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { insertImage(it) }
        }
    }

    /** The formatting bar: each button applies its style to the selected text. */
    fun onArticleAction(view: View) {
        val editor = binding.editor
        // Each button ID maps to one editor action; an unknown ID does nothing.
        when (view.id) {
            R.id.first_action_button -> editor.setBold()
            R.id.second_action_button -> editor.setItalic()
            R.id.third_action_button -> editor.setUnderline()
            R.id.fourth_action_button -> editor.setStrikeThrough()
            R.id.fifth_action_button -> editor.setBullets()
            R.id.sixth_action_button -> editor.setBlockquote()
            // The picker is limited to images, and the result arrives in the launcher callback set
            // up in onCreate.
            R.id.seventh_action_button -> pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    /**
     * Copies the picked image into the app's storage, shows it in the body, and queues its upload.
     */
    private fun insertImage(uri: Uri) {
        // The name comes from the current time in milliseconds, for example article_123.jpg,
        // inside the image media directory.
        val local = File(FileUtil.getMediaDirectory(this, SubmitContentType.IMAGE), "article_" + System.currentTimeMillis() + ".jpg")
        // Copies the picked content into the local file, and both streams close even if the copy
        // throws. If the resolver gives no stream, the method returns before touching the editor
        // or queuing anything.
        contentResolver.openInputStream(uri)?.use { input -> local.outputStream().use { input.copyTo(it) } } ?: return
        val source = Uri.fromFile(local).toString()
        binding.editor.insertImage(source, local.name)
        // The comma join lets the receiver split each entry back into URI and path.
        imagePaths.add(source + "," + local.path)
        // When the draft exists, this is the same object, so the changes below also change the
        // draft's content type and selected items.
        val current = model ?: SubmitContentViewModel()
        current.contentType = SubmitContentType.ARTICLE
        // Cleared before toModel, so the upload model is built without selected items.
        current.selectedItems.clear()
        val upload = current.toModel()
        // Each upload carries only this one image's path.
        upload.selectedImagePaths = arrayListOf(local.path)
        // Each job gets a new random UUID string, so every insert has its own ID.
        jobManager.jobManager.addJobInBackground(UploadImageArticleJob(upload, UUID.randomUUID().toString()))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reuses the crop menu; its done item finishes the edit below.
        menuInflater.inflate(R.menu.crop_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Done returns the editor's current HTML and every image entry added so far.
            R.id.crop_done_menu_item -> {
                setResult(
                    Activity.RESULT_OK, Intent()
                        .putExtra(EXTRA_HTML, binding.editor.html)
                        .putStringArrayListExtra(EXTRA_SUBMISSION_PATHES, imagePaths)
                )
                finish()
                return true
            }
            // Up closes without calling setResult, so the caller receives the default cancelled
            // result.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The start intent uses EXTRA_SUBMISSION_MODEL and EXTRA_HTML; the result uses EXTRA_HTML and
     * EXTRA_SUBMISSION_PATHES.
     */
    companion object {
        const val EXTRA_SUBMISSION_MODEL = "extra_submission_model"
        const val EXTRA_HTML = "extra_html"
        const val EXTRA_SUBMISSION_PATHES = "extra_submission_pathes"
    }
}
