/*
 * Resolves a content URI or an HTTP URL to an input stream on a single background thread, saves
 * that stream to a local file and posts the file, or null, back to the main looper through
 * finishLoading. onPostExecute takes the saved file and starts a media scan. After the scan,
 * external-storage downloads are opened in a viewer, while internal ones go to the callback as a
 * file URI. The fileExtension field links the steps: openContentStream sets it from the MIME type,
 * and downloadContent falls back to the content type's extension when it is still empty.
 */
package com.weldatra.advodroid.submitcontent.process

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.contentPicker.MessageHandler
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.network.WebUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

/*
* Downloads files in the background and runs a media scan on them, then opens the content or hands it to the callback
*/
class DownloadContentTask(
    private val mContext: Context,
    private val messageHandler: MessageHandler,
    message: String?,
    private var useExternalStorage: Boolean,
    private val contentType: SubmitContentType
) : AsyncTasker<File>(mContext, message) {

    /**
     * Gets null when no file was produced. On success it is called only when useExternalStorage is
     * false, because the external branch starts a viewer instead.
     */
    var callback: ContentDownloadedCallback? = null
    private var fileExtension: String? = null

    /**
     * Returns right after queuing the work. Each call creates its own single-thread executor, and
     * only params[0] is ever read.
     */
    override fun doInBackground(vararg params: String) {

        // Download on the background thread
        val httpDownloadExecutor = Executors.newSingleThreadExecutor()
        // Bound to the main looper, so deliverResult and deliverFailure run on the UI thread
        // whichever thread posts them.
        val uiResultHandler = Handler(Looper.getMainLooper())
        httpDownloadExecutor.execute {
            downloadContent(params, this, uiResultHandler)
        }
    }

    fun openContentStream(path: String?): InputStream? {

        if (path != null) {
            val contentUri = Uri.parse(path)

            try {
                val contentResolver = mContext.contentResolver
                val fileMimeType = contentResolver.getType(contentUri)
                // A MIME type that does not contain contentType.label makes this return null,
                // which downloadContent then treats as a failure.
                if (fileMimeType != null && fileMimeType.contains(contentType.label)) {
                    // get the extension from the mime type
                    val list = fileMimeType.split("/".toRegex())

                    //Trimming the trailing empty elements in the list
                    val parsedMimeType =
                        list.dropLastWhile { it.isEmpty() }.toTypedArray()
                    // For example, "image/png" splits into ["image", "png"], so fileExtension
                    // becomes ".png".
                    fileExtension = String.format(".%s", parsedMimeType[1])

                    return contentResolver.openInputStream(contentUri)
                }


            } catch (exception: FileNotFoundException) {
                Timber.e(exception, "Error downloading content from URI: %s", path)
            }
        }
        return null
    }


    override fun onPostExecute(content: File?) {
        if (content != null) {
            // scan file result is passed to the onMediaScanned method
            MediaScannerConnection.scanFile(mContext, arrayOf(content.absolutePath), null) { path: String?, uri: Uri? ->
                this@DownloadContentTask.onMediaScanned(
                    content,
                    path,
                    uri
                )
            }
        } else if (callback != null) {
            callback!!.onContentDownloaded(null)
        }
    }

    fun resolveStream(filePath: String): InputStream? {
        var inputStream: InputStream? = null
        //uri has content://
        if (filePath.contains("content://")) {
            inputStream = openContentStream(filePath)
        } else {
            inputStream = openHttpStream(filePath)
        }
        return inputStream
    }

    /**
     * Blocks on execute(), so it must run off the main thread. It returns null on a non-2xx status
     * or any exception, and otherwise returns the open body stream for the caller to read.
     */
    fun openHttpStream(filePath: String): InputStream? {
        var inputStream: InputStream? = null
        try {
            val httpRequest = Request.Builder()
                .url(filePath)
                .build()
            val client = OkHttpClient()
            val response = client.newCall(httpRequest).execute()
            if (!response.isSuccessful) {
                Timber.e("Error downloading file. Status code: " + response.code + ", URL: " + filePath)
            } else {
                inputStream = response.body?.byteStream()
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Error downloading file from url: %s", filePath)
            WebUtils.logError(null)
        }
        return inputStream
    }

 private fun downloadContent(params: Array<out String>, taskInstance: DownloadContentTask, uiHandler: Handler) {
        // Only the first parameter is used. Any further ones are ignored.
        val contentUri = params[0]
        val contentStream: InputStream? = taskInstance.resolveStream(contentUri)
        if (contentStream != null) {
            // Save the content in a local file
            var saveDirectory: String? = null
            if (taskInstance.useExternalStorage) {
                saveDirectory = Environment.getExternalStorageDirectory()
                    .toString() + "/SCNow"
            } else {
                saveDirectory =
                    FileUtil.getAppDirectory(taskInstance.mContext).absolutePath
            }
            // Fall back to the content type's extension when openContentStream set none
            if (StringUtils.isEmpty(taskInstance.fileExtension)) {
                // For HTTP downloads this branch is always taken, since only openContentStream
                // ever sets fileExtension.
                taskInstance.fileExtension = contentType.extension
            }
            val downloadedContentFile =
                FileUtil.saveStream(contentStream, saveDirectory, taskInstance.fileExtension)
            // The file is saved on the executor thread. Only the hand-off to finishLoading is
            // moved to the UI thread.
            uiHandler.post {
                deliverResult(
                    taskInstance,
                    downloadedContentFile
                )
            }
        } else {
            uiHandler.post{
                deliverFailure(taskInstance)
            }
        }
    }

    /**
     * The external branch views the URI reported by the media scanner. The internal branch builds
     * a file URI from the saved file itself.
     */
    private fun onMediaScanned(content: File, path: String?, scannedContent: Uri?) {
        if (useExternalStorage) {
            // open the file in external viewer
            val openFileExternalIntent = Intent()
            openFileExternalIntent.action = Intent.ACTION_VIEW
            openFileExternalIntent.data = scannedContent
            mContext.startActivity(openFileExternalIntent)
        } else if (callback != null) {
            callback!!.onContentDownloaded(Uri.fromFile(content))
        }
    }

    companion object {
        /**
         * Both helpers call finishLoading. A failure is passed as null.
         */
        private fun deliverResult(taskInstance: DownloadContentTask, result: File) {
            taskInstance.finishLoading(result)
        }

        private fun deliverFailure(taskInstance: DownloadContentTask) {
            taskInstance.finishLoading(null)
        }
    }

}
