/*
 * Picks a video from the gallery (request 8765) or records one with the camera (request 8766). A
 * camera result goes through handleResult, which scans the file and passes captureUri to
 * onSelected, then to handleUri. Remote URIs are downloaded first, and onDownloaded forwards the
 * copy to onUriSelected. onUriSelected checks the file and opens CropFragmentActivity with request
 * 8767, and its result goes to processor.onImageSelected. Every error goes through
 * showErrorMessage, which also logs an analytics event.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;

import java.io.File;

public class VideoContentPicker extends BaseContentPicker {
    public VideoContentPicker(MessageHandler messageHandler, ContentPickerProcessor processor, Context context) {
        super(messageHandler, processor, context);
    }

    @Override
    public void onUriSelected(Uri uri) {
        if (uri != null) {
            Uri localUri = FileUtil.getLocalUri(uri, context);
            // When the local URI contains this string, the path is rebuilt from the storage
            // directory and the last segment of the original URI; a segment of clip.mp4 gives
            // storage directory + "/clip.mp4".
            if (localUri.toString().contains("com.weldatra.icbd.android.googleplay")) {
                localUri = Uri.parse(FileUtil.getStorageDirectory() + "/" + uri.getLastPathSegment());
            }

            final File videoFile = new File(localUri.getPath());
            final float fileSize = FileUtil.getFileSize(videoFile);

            // Both checks must pass, so a file of size zero is rejected as the wrong content type
            // even when its type is video.
            if (FileUtil.isVideoFile(localUri)  && fileSize > 0f) {
                Intent cropIntent = new Intent(context, CropFragmentActivity.class);
                cropIntent.putExtra("submit_content_type", SubmitContentType.VIDEO);
                cropIntent.putExtra("videoUri", localUri);
                // handleResult matches 8767 to receive the trimmed video.
                processor.startActivityForResult(cropIntent, 8767);
            } else {
                showErrorMessage(R.string.wrong_content_type);
            }
        } else {
            showErrorMessage(R.string.could_not_retrieve_video);
        }
    }

    @Override
    public void launch(boolean isFromGallery) {
        Intent intent = new Intent();
        if (isFromGallery) {
            intent.setType("video/*");
            String[] mimeTypes =
                    {"video/mp4", "video/3gpp", "video/quicktime"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            processor.startActivityForResult(intent, 8765);
        } else {
            // The timestamp gives each capture a new file name. The URI is stored so handleResult
            // can read it, because the result Intent is not used for the capture.
            captureUri = Util.getUriForFile(new File(FileUtil.getStorageDirectory() +
                    "/user_video_" + System.currentTimeMillis() + ".mp4"));
            intent.setAction(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            // The grant flags let the camera app write the recording to captureUri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            processor.startActivityForResult(intent, 8766);
            WeldaTraApplication.getInstance().permissionRequestPending = true;
        }
    }

    @Override
    public void handleResult(int requestCode, Intent data) {
        if (requestCode == 8767) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // The trimmed URI comes back under the same "videoUri" key used when the trim
                // screen was started.
                final Uri returnUri = extras.getParcelable("videoUri");
                processor.onImageSelected(returnUri);
            } else {
                showErrorMessage(R.string.could_not_trim_video);
            }
        } else if (requestCode == 8766) {
            if (captureUri != null) {
                // The media-scan broadcast asks the system to index the new recording before it
                // goes through handleUri.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(captureUri);
                WeldaTraApplication.getInstance().sendBroadcast(mediaScanIntent);
                onSelected(captureUri);
            } else {
                showErrorMessage(R.string.could_not_retrieve_video);
            }
        }
    }

    @Override
    public void launchWithCrop(boolean isFromGallery, ApplicationConstants.CropType cropType) {
        // The crop type is ignored, because the trim step always runs in onUriSelected.
        launch(isFromGallery);
    }

    @Override
    public void onDownloaded(Uri uri) {
        if (uri != null) {
            showSuccessMessage(R.string.video_downloaded);
            onUriSelected(uri);
        } else {
            showErrorMessage(R.string.unable_to_download_video);
        }
    }

    @Override
    public void onSelected(Uri uri) {
        BehaviorAnalytics.trackSimpleEvent("ADV:Submit:AddVideo:SelectVideo:tap");
        super.handleUri(uri, SubmitContentType.VIDEO);
    }

    @Override
    public DownloadContentTask getDownloadTask() {
        // A new task is built on every call and stored in downloadTask, which handleUri relies on.
        // Its messages are routed through showErrorMessage and showSuccessMessage, so download
        // errors are also logged.
        return (downloadTask = new DownloadContentTask(context, new MessageHandler() {
            @Override
            public void onError(int errorMessageId) {
                super.onError(errorMessageId);
                showErrorMessage(errorMessageId);
            }

            @Override
            public void onSuccess(int messageId) {
                super.onSuccess(messageId);
                showSuccessMessage(messageId);
            }
        }, context.getString(R.string.downloading_video), false, SubmitContentType.VIDEO));
    }

    /**
     * Every error, whatever its message, logs the same analytics event.
     */
    public void showErrorMessage(int errorMessageId) {
        messageHandler.onError(errorMessageId);
        logEvent("ADV:Submit:AddVideo:SelectVideo:error");
    }

    public void showSuccessMessage(int messageId) {
        messageHandler.onSuccess(messageId);
    }
}
