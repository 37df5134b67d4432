/*
 * Routes a URI the user picked to a result, calling back into the subclass. Providers that cannot
 * be read in place are copied through the task from getDownloadTask, whose result goes to
 * onDownloaded. `file:` URIs are checked on disk, and all other URIs are checked with a
 * content-resolver query. Each check ends in onUriSelected, with null meaning failure. The
 * subclass supplies those three methods, and launch and handleResult do nothing here so subclasses
 * can override them.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;

public abstract class BaseContentPicker implements ContentPicker {

    public MessageHandler messageHandler;
    public ContentPickerProcessor processor;
    public Context context;
    /**
     * A subclass sets this before starting a camera capture and reads it back when the capture
     * result arrives.
     */
    public Uri captureUri;
    /**
     * handleUri calls getDownloadTask() and then uses this field, so any getDownloadTask override
     * must also assign the task it returns to this field.
     */
    public DownloadContentTask downloadTask;

    public BaseContentPicker(MessageHandler messageHandler, ContentPickerProcessor processor, Context context) {
        this.messageHandler = messageHandler;
        this.processor = processor;
        this.context = context;
    }

    @Override
    public void launch(boolean isFromGallery) {

    }

    @Override
    public void handleResult(int requestCode, Intent data) {
    }

    /**
     * Every path ends in one call to onUriSelected or onDownloaded, either at once or later
     * through the download task's callback; a null URI reports failure straight away.
     */
    public void handleUri(final Uri contentUri, SubmitContentType contentType) {
        if (contentUri != null) {
            String[] fields = {MediaStore.Files.FileColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME};
            String inputUriToString = contentUri.toString();
            Uri inputUri = contentUri;
            // Work-around for Gallery 3D hosted images; the prefix checks below still use the original string
            if (inputUriToString.startsWith("content://com.android.gallery3d.provider")) {
                // The rewritten URI is only used by the content-resolver query below.
                inputUri = Uri.parse(inputUriToString.replace("com.android.gallery3d", "com.google.android.gallery3d"));
            }
            // URIs from these providers are copied locally by the download task instead of being
            // queried, and the copy's URI comes back through onDownloaded.
            if ((inputUriToString.startsWith("content://com.sec.android.gallery3d.provider") || inputUriToString
                    .startsWith("content://com.google.android.gallery3d")) || inputUriToString
                    .startsWith("content://com.google.android.apps.photos.content") || inputUriToString
                    .startsWith("content://com.android.providers.media.documents") || inputUriToString
                    .startsWith("content://com.android.providers.downloads.documents")
                    || inputUriToString.startsWith("content://com.google.android.apps.docs.storage")) {
                if (getDownloadTask() != null) {
                    downloadTask.setCallback(this::onDownloaded);
                    downloadTask.execute(inputUriToString);
                } else {
                    // With no task available, the failure is reported the same way a failed
                    // download would be.
                    onDownloaded(null);
                }
            } else {
                if (inputUriToString.startsWith("file:")) {
                    final String path = FileUtil.getFilePathFromUri(inputUriToString);
                    File file = new File(path);
                    // A file: URI whose path does not exist on disk is reported as a null
                    // selection.
                    if (!file.exists()) {
                        onUriSelected(null);
                    } else {
                        inputUri = Uri.fromFile(new File(path));
                        onUriSelected(inputUri);
                    }
                } else {
                    ContentResolver cr = context.getContentResolver();
                    // A query that returns at least one row counts as proof the URI resolves; a
                    // null cursor or an empty result is reported as null.
                    Cursor cursor = cr.query(inputUri, fields, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.close();
                        onUriSelected(inputUri);
                    } else {
                        onUriSelected(null);
                    }
                }
            }
        } else {
            onUriSelected(null);
        }
    }

    public void logEvent(String eventName) {
        BehaviorAnalytics.trackSimpleEvent(eventName);
    }
}
