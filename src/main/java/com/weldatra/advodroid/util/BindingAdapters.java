/*
 * Glide-backed image loading, visibility, line-capped text and poll-bar filling for views, as
 * static methods. The shorter overloads and loadThumbnail forward to the fuller methods, so
 * empty-url handling lives only in loadImage and loadRoundedImage. Each request starts from
 * Glide.with(imageView), which ties it to that view and replaces any earlier request made into it.
 */
package com.weldatra.advodroid.util;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.imageloading.SCRoundedCorners;

/**
 * Static binding adapters that the generated bindings call for visibility, images, text and poll
 * progress.
 */
public final class BindingAdapters {
    private static final long PROGRESS_ANIMATION_MILLIS = 500L;

    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the image at the url; an empty url clears the view.
     */
    public static void loadImage(ImageView imageView, String url) {
        // Null and "" both land here; clearing cancels any load still running for this view, so an
        // older url can't appear after the view was emptied.
        if (url == null || url.isEmpty()) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadRoundedImage(ImageView imageView, String url, float radius, RoundCornerType type) {
        loadRoundedImage(imageView, url, radius, type, null);
    }

    /**
     * Loads the image cropped to the view with the given corners rounded to radius pixels, over the
     * background colour when one is given ("#RRGGBB").
     */
    public static void loadRoundedImage(ImageView imageView, String url, float radius, RoundCornerType type, String backgroundColor) {
        if (backgroundColor != null && !backgroundColor.isEmpty()) {
            try {
                imageView.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (IllegalArgumentException ignored) {
                // not a colour: the view keeps its background
            }
        }
        if (url == null || url.isEmpty()) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        // CenterCrop runs before the corners are cut, so the rounding lands on the cropped,
        // view-sized image; a radius of 7.6 becomes 8 pixels.
        Glide.with(imageView).load(url)
            .transform(new CenterCrop(), new SCRoundedCorners(Math.round(radius), type))
            .into(imageView);
    }

    public static void loadThumbnail(ImageView imageView, ResourcesCardItemModel model) {
        loadImage(imageView, model != null ? model.imageUrl : null);
    }

    /**
     * Shows text on at most maxLines lines, ending with an ellipsis when it is longer.
     */
    public static void bindText(TextView textView, int maxLines, String text) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        textView.setText(text);
    }

    /**
     * Sets a poll option's bar to its share of the votes, given as text such as "45" or "45%".
     */
    public static void setPollProgress(ProgressBar progressBar, String percent, boolean animate) {
        int value = 0;
        if (percent != null) {
            // Keeps digits and dots only: "45%" gives 45 and "33.6" rounds to 34, while "1.2.3"
            // fails to parse and leaves 0.
            String digits = percent.replaceAll("[^0-9.]", "");
            if (!digits.isEmpty()) {
                try {
                    value = Math.round(Float.parseFloat(digits));
                } catch (NumberFormatException ignored) {
                    value = 0;
                }
            }
        }
        // Clamped to the bar's range: with a max of 100, "120" shows as 100.
        value = Math.max(0, Math.min(progressBar.getMax(), value));
        if (animate) {
            // Starts from 0 every time, not from the bar's current value.
            ObjectAnimator.ofInt(progressBar, "progress", 0, value).setDuration(PROGRESS_ANIMATION_MILLIS).start();
        } else {
            progressBar.setProgress(value);
        }
    }
}
