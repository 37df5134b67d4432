/*
 * Hosts a video trimmer that limits clips to a fixed duration and to the cached upload size limit,
 * and writes the trimmed output into the app's video media directory. The source URI arrives
 * through newInstance and is read back in onCreate. onCreateView inflates the binding, and
 * onViewCreated then configures the trimmer, so initVideoTrimmer needs both of those steps done
 * first. Results come back through the listener. An oversized result gets a snackbar and its file
 * is deleted, unless it is the source video itself. An accepted result or a cancel is returned to
 * the host activity with setResult, and the activity is finished.
 */
package com.weldatra.advodroid.submitcontent.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.R
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.databinding.VideoTrimViewModel
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.videotrimmer.interfaces.OnTrimVideoListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

@AndroidEntryPoint
class TrimVideoFragment : Hilt_TrimVideoFragment() {

    @Inject
    lateinit var mProgramDataCacheManager: ProgramDataCacheManager

    var videoUri: Uri? = null

    var binding: VideoTrimViewModel? = null

    companion object {
        /**
         * Passed to the trimmer as its duration cap and also formatted into the duration error
         * message.
         */
        private const val MAX_VIDEO_DURATION = 200 // In Seconds

        /**
         * Stores the URI under "videoUri", the same key onCreate reads back; a null uri leaves
         * videoUri null.
         */
        fun newInstance(uri: Uri?): TrimVideoFragment {
            val bundle = Bundle()
            bundle.putParcelable("videoUri", uri)
            val fragment = TrimVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun initVideoTrimmer() {
        binding?.let {
            it.videoTrimmer.setMaxDuration(MAX_VIDEO_DURATION)
            // Integer division turns bytes into whole megabytes and truncates the remainder, so
            // 52,428,800 bytes gives 50 and 60,000,000 bytes gives 57.
            it.videoTrimmer.setMaxVideoSize(mProgramDataCacheManager.maxVideoUploadSizeInBytes.toInt() / (1024 * 1024))
            // The trailing slash lets the trimmer append a file name straight onto the directory
            // path.
            it.videoTrimmer.setDestinationPath("${FileUtil.getMediaDirectory(requireContext(), SubmitContentType.VIDEO).path}/")
            it.videoTrimmer.setOnTrimVideoListener(object : OnTrimVideoListener {
                override fun onTrimStarted() {
                    // The error callbacks hide this progress indicator again, while the success
                    // path finishes the activity instead.
                    binding?.progress?.visibility = View.VISIBLE
                    Timber.d("Video trimming started")
                }

                override fun onFinishTrim(uri: Uri?) {
                    uri?.let {
                        it.path?.let { path ->
                            val resultFile = File(path)
                            // The written file is checked against the exact byte limit rather than
                            // the truncated megabyte value the trimmer was given.
                            if (FileUtil.getFileSize(resultFile) > mProgramDataCacheManager.maxVideoUploadSizeInBytes) {
                                // The trimmer calls back on the main thread; posting to the view
                                // only defers the snackbar and progress change.
                                view?.post {
                                    SnackBarUtils.showMessageRes(WeakReference(activity), R.string.trimming_size_error, true)
                                    binding?.progress?.visibility = View.GONE
                                }
                                // The videoUri is uri of original file if this returns true
                                // So avoid deleting the original file.
                                if (!StringUtils.equalsIgnoreCase(videoUri.toString(), uri.toString())) {
                                    FileUtil.deleteFile(resultFile)
                                }
                            } else {
                                activity?.run {
                                    // The result extra uses the "videoUri" key, and setResult runs
                                    // before finish so the caller receives it.
                                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("videoUri", uri))
                                    finish()
                                }
                            }

                            Timber.d("Video trimming result : %s", uri.toString())
                        }
                    }
                }

                override fun onCancel() {
                    activity?.run {
                        // A cancel returns RESULT_CANCELED with no data and closes the host
                        // activity.
                        activity?.setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }

                override fun onError(message: String?, throwable: Throwable?) {
                    // A null message from the trimmer falls back to the generic could-not-trim
                    // string.
                    val msg = message ?: getString(R.string.could_not_trim_video)
                    SnackBarUtils.showMessage(
                        WeakReference(activity),
                        msg,
                        true
                    )
                    binding?.progress?.visibility = View.GONE

                    Timber.e("Video trimming error : %s", throwable ?: message)

                    // The trimmer is reset only when it supplied no message, so errors that carry
                    // a message keep its current state.
                    if (message == null)
                        binding?.videoTrimmer?.reset()
                }

                override fun onDurationError(duration: Long) {
                    // If the fragment has no context, the snackbar is skipped, but the progress
                    // indicator is still hidden below.
                    context?.let { context ->
                        SnackBarUtils.showMessage(
                            WeakReference(activity),
                            String.format(context.getString(R.string.trimming_duration_error), MAX_VIDEO_DURATION),
                            true
                        )
                    }

                    binding?.progress?.visibility = View.GONE
                }

                // The size shown in this message is the same truncated megabyte figure that was
                // passed to setMaxVideoSize.
                override fun onSizeError(size: Long) {
                    context?.let { context ->
                        SnackBarUtils.showMessage(
                            WeakReference(activity),
                            String.format(
                                context.getString(R.string.trimming_size_error),
                                mProgramDataCacheManager.maxVideoUploadSizeInBytes.toInt() / (1024 * 1024)
                            ),
                            true
                        )
                    }

                    binding?.progress?.visibility = View.GONE
                }
            })

            // The video is set last, after the limits, destination and listener are already in
            // place.
            it.videoTrimmer.setVideoURI(videoUri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.run {
            // Reads back the URI stored by newInstance; videoUri stays null if the argument is
            // absent.
            videoUri = getParcelable("videoUri")
            Timber.d("$videoUri")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching to the container, because the fragment manager
        // adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trim_video, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // The trimmer is configured only when the inflated binding actually holds a
            // videoTrimmer view.
            if (it.videoTrimmer != null) {
                initVideoTrimmer()
            }
        }
    }
}
