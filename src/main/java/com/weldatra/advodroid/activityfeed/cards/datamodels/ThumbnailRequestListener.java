/*
 * Drives a thumbnail's views from image-load events: the progress bar is hidden when loading
 * finishes, and the image is shown on success. Both view fields must be set before a load reports
 * back.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.weldatra.advodroid.imageloading.BaseRequestListener;

class ThumbnailRequestListener extends BaseRequestListener<Drawable> {
    public ProgressBar progressBar;
    public ImageView imageView;

    @Override
    public void onFinished() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSucceeded() {
        imageView.setVisibility(View.VISIBLE);
    }
}
