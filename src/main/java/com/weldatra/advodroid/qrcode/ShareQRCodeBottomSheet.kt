/*
 * Bottom sheet that, when its view is created, downloads the current program's QR code image in
 * the background, saves it to a temporary file and prepares a send intent for that file. The
 * composed sheet offers two actions: copy the file into the device's public pictures collection,
 * or start the prepared intent. Two fields carry the state between these steps. savedImageFile is
 * set by the background fetch and read by the save row; shareIntent is set on the main thread
 * after the fetch and read by the share row. Each Rx subscription is added to one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.weldatra.advodroid.qrcode

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.cache.ProgramDataCacheManager
import com.weldatra.advodroid.imageloading.GlideLoader
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.getDimen
import com.weldatra.advodroid.util.getDoublePadding
import com.weldatra.advodroid.util.getHalfPadding
import com.weldatra.advodroid.util.getMiniPadding
import com.weldatra.advodroid.util.getStandardOverPadding
import com.weldatra.advodroid.util.getStandardPadding
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects the fields of this fragment when it attaches, so mProgramDataCacheManager is ready
 * before onCreateView starts the fetch.
 */
@AndroidEntryPoint
class ShareQRCodeBottomSheet : Hilt_ShareQRCodeBottomSheet() {
    /**
     * Supplies currentProgram, whose qrCodeImageUrl is the only source of the image.
     */
    @Inject
    lateinit var mProgramDataCacheManager: ProgramDataCacheManager
    /**
     * Stays null until the fetch emits a Uri; while null, tapping the share row does nothing.
     */
    private var shareIntent: Intent? = null
    /**
     * Temporary copy of the downloaded bitmap and the source file for writeImageToGallery.
     */
    private var savedImageFile: File? = null
    private val disposables = CompositeDisposable()

    /**
     * Runs on an io thread, because Glide's submit().get() blocks until the image is loaded. It
     * emits a Uri only when the URL is non-blank, the file exists after saving and getUriForFile
     * returns non-null. In every other case, including a caught exception, it emits nothing, so
     * the Single never signals.
     */
    private fun fetchQrCodeImageUri(emitter: SingleEmitter<Uri>) {
        try {
            val qrCodeUrl = mProgramDataCacheManager.currentProgram?.qrCodeImageUrl

            // A null or blank URL skips the download entirely.
            if (qrCodeUrl != null && qrCodeUrl.isNotBlank()) {
                // A random UUID gives each fetch its own file name.
                val tempFile = UIUtil.createImageFile(
                    WeldaTraApplication.getInstance(),
                    UUID.randomUUID().toString()
                )
                // Rereads currentProgram instead of reusing qrCodeUrl. A load failure from get()
                // is thrown into the catch below.
                val bitmap = GlideLoader.requestThumbnail(
                    WeldaTraApplication.getInstance(),
                    mProgramDataCacheManager.currentProgram?.qrCodeImageUrl
                ).submit().get()

                // A null bitmap throws here and ends in the catch, leaving savedImageFile unset.
                UIUtil.saveBitmapToFile(bitmap!!, tempFile)
                // savedImageFile is assigned only once the file is on disk, so the save row never
                // copies a file that was not written.
                if (tempFile.exists()) {
                    savedImageFile = tempFile
                    val uri = Util.getUriForFile(tempFile)
                    uri?.let {
                        emitter.onSuccess(it)
                    }
                }
            }
        } catch (ex: Exception) {
            // Without an image the sheet simply has no share intent
        }
    }

    /**
     * Copies the bytes of bitmapFile into a new image in the public Pictures directory, then
     * signals success, or an error if any step throws. The output stream is closed in finally
     * whichever way the copy ends.
     */
    private fun writeImageToGallery(bitmapFile: File, emitter: SingleEmitter<Boolean>) {
        var fos: OutputStream? = null
        try {
            // Name is the current epoch milliseconds followed by .jpg.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            // From Android Q on, the file goes through a MediaStore insert with a relative path;
            // older versions write a File in the public directory directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // If the context or resolver is null, fos stays null and the copy loop below
                // writes nothing.
                context?.contentResolver?.also { resolver ->
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    // insert returns null when no row can be created, and then no stream is
                    // opened.
                    val imageUri =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    fos = imageUri?.let { resolver.openOutputStream(it) }
                }
            } else {
                val imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
                val image = File(imagesDir, fileName)
                fos = FileOutputStream(image)
            }

            val inputStream: InputStream = FileInputStream(bitmapFile)
            // Copies in 1 KB chunks; read returns -1 at end of file, which stops the loop because
            // the test is count > 0.
            val buffer = ByteArray(1024)
            var count: Int
            while (inputStream.read(buffer).also { count = it } > 0) {
                fos?.write(buffer, 0, count)
            }
            emitter.onSuccess(true)
        } catch (e: Exception) {
            Timber.e("Could not save QR code image file to disk")
            emitter.onError(Throwable("Could not save QR code image file to disk"))
        } finally {
            FileUtil.closeQuietly(fos)
        }
    }

    /**
     * Single.create defers the fetch until subscription; the caller picks the threads.
     */
    private fun createQrCodeImageSingle(): Single<Uri> {
        return Single.create {
            fetchQrCodeImageUri(it)
        }
    }

    /**
     * Subscribes on io for the blocking download and observes on main, because buildShareIntent
     * calls getString and requireActivity.
     */
    private fun getQrCodeImageIntent() {
        createQrCodeImageSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let {
                disposables.add(it.subscribe { uri ->
                    uri?.let {
                        shareIntent = buildShareIntent(it)
                    }
                })
            }
    }

    /**
     * Builds an ACTION_SEND intent carrying the image Uri as EXTRA_STREAM and a localized text.
     */
    private fun buildShareIntent(imageUri: Uri): Intent {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_program_qr_code))
        // Permissions are granted while the intent is built, before any tap can start it.
        grantUriPermissionsToShareTargets(shareIntent, imageUri)
        return shareIntent
    }

    /**
     * Resolves the intent wrapped in a chooser. It then grants read and write access on imageUri
     * to the package of each resolved activity, so a receiver can open the file Uri.
     */
    private fun grantUriPermissionsToShareTargets(shareIntent: Intent, imageUri: Uri) {
        val chooser = Intent.createChooser(shareIntent, "Send your image")
        val resInfoList = requireActivity().packageManager.queryIntentActivities(
            chooser, PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireActivity().grantUriPermission(
                packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }

    /**
     * Unlike createQrCodeImageSingle, this applies the io and main schedulers itself, so the
     * subscribe callbacks run on the main thread.
     */
    private fun createSaveImageSingle(imageFile: File): Single<Boolean> {
        return Single.create<Boolean> {
            writeImageToGallery(imageFile, it)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sheet content: a title, a divider, a save row, a share row and a dismiss button.
     */
    @Composable
    private fun shareQrCodeView() {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Text(
                text = stringResource(id = R.string.share_qr_code),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(getStandardOverPadding()),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6.copy(
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default
                )
            )
            Divider(
                modifier = Modifier.padding(bottom = getHalfPadding()),
                color = colorResource(id = R.color.submit_content_divider),
                thickness = 1.dp
            )
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = getStandardPadding(),
                        vertical = getHalfPadding()
                    )
                    .height(getDimen(R.dimen.share_code_button_height))
                    .fillMaxWidth()
                    .clickableSingle {
                        // A null savedImageFile means the fetch has not finished or emitted
                        // nothing. The tap then reports a download failure and closes the sheet.
                        savedImageFile?.let {
                            val disposable = createSaveImageSingle(it)
                                .subscribe(Consumer {
                                    SnackBarUtils.showSnackBar(R.string.image_downloaded)
                                    dismiss()
                                },
                                    Consumer {
                                        SnackBarUtils.showSnackBar(R.string.unable_to_download_image)
                                        dismiss()
                                    })
                            disposables.add(disposable)
                        } ?: run {
                            SnackBarUtils.showSnackBar(R.string.unable_to_download_image)
                            dismiss()
                        }
                    }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_download_24),
                    tint = Color.Unspecified,
                    contentDescription = stringResource(
                        id = R.string.save_as_image
                    )
                )
                Text(
                    modifier = Modifier.padding(horizontal = getDoublePadding()),
                    text = stringResource(id = R.string.save_as_image),
                    style = MaterialTheme.typography.body1.copy(
                        fontFamily = FontFamily.Default
                    )
                )
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = getStandardPadding())
                    .height(getDimen(R.dimen.share_code_button_height))
                    .fillMaxWidth()
                    .clickableSingle {
                        // The intent is started as built, without a chooser; before the fetch
                        // completes the tap is ignored.
                        shareIntent?.let {
                            startActivity(it)
                        }
                    }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_share),
                    tint = Color.Unspecified,
                    contentDescription = stringResource(id = R.string.share_qr_via)
                )
                Text(
                    modifier = Modifier.padding(horizontal = getDoublePadding()),
                    text = stringResource(id = R.string.share_qr_via),
                    style = MaterialTheme.typography.body1.copy(
                        fontFamily = FontFamily.Default
                    )
                )
            }
            // Closes the sheet; the button has no content of its own.
            Button(
                onClick = { dismiss() },
                modifier = Modifier
                    .padding(horizontal = getStandardPadding())
                    .padding(bottom = getStandardPadding())
                    .height(getDimen(R.dimen.share_code_button_height))
                    .fillMaxWidth(),
                shape = RoundedCornerShape(getMiniPadding()),
                border = BorderStroke(2.dp, Color.Unspecified),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = MaterialTheme.colors.primary
                )
            ) {}
        }
    }

    companion object {
        /**
         * Factory with no arguments; the sheet reads everything it needs from the injected cache
         * manager.
         */
        fun newInstance(): ShareQRCodeBottomSheet {
            return ShareQRCodeBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Skips the fetch when this instance already holds an intent from an earlier view
        // creation.
        if (shareIntent == null) {
            getQrCodeImageIntent()
        }
        // A ComposeView hosts the composable content in place of an inflated layout.
        return ComposeView(requireContext()).apply {
            setContent {
                shareQrCodeView()
            }
        }
    }

    /**
     * Applies the app's bottom sheet dialog style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Disposing first cancels any pending fetch or save, so their callbacks cannot reach a
     * destroyed fragment. A disposed CompositeDisposable also disposes anything added to it later.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
