/*
 * Defines the stages a picker runs through. launch or launchWithCrop starts the picking,
 * handleResult receives the activity result, and a chosen URI then moves through onSelected,
 * onDownloaded and onUriSelected. getDownloadTask supplies the asynchronous copier for remote
 * content.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;

public interface ContentPicker {
    void launch(boolean isFromGallery);
    void launchWithCrop(boolean isFromGallery, ApplicationConstants.CropType cropType);
    void handleResult(int requestCode, Intent data);
    DownloadContentTask getDownloadTask();
    void onSelected(Uri uri);
    void onDownloaded(Uri uri);
    void onUriSelected(Uri uri);
}
