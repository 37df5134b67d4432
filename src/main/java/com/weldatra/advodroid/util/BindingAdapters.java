package com.weldatra.advodroid.util;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.imageloading.SCRoundedCorners;
import com.weldatra.advodroid.util.ui.TextDrawable;
import com.weldatra.advodroid.util.ui.UtilColor;

import java.util.Random;

/**
 * Binding adapters of the data-binding layouts: visibility, text and image loading.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    // ---- visibility

    /** VISIBLE when true, GONE when false. */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("bindVisibility")
    public static void bindVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** VISIBLE when true, INVISIBLE (still taking its space) when false. */
    @BindingAdapter("toggleVisibility")
    public static void toggleVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("visibility")
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    @BindingAdapter("expanded")
    public static void setExpanded(View view, boolean expanded) {
        setVisible(view, expanded);
    }

    /** Shows the on state of a toggle icon. */
    @BindingAdapter("toggled")
    public static void setToggled(View view, boolean toggled) {
        view.setActivated(toggled);
    }

    @BindingAdapter("checked")
    public static void setChecked(View view, boolean checked) {
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
    }

    @BindingAdapter("background")
    public static void bindBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    // ---- text

    @BindingAdapter("text")
    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    @BindingAdapter("text")
    public static void bindText(TextView view, String text) {
        setText(view, text);
    }

    /** The text on at most maxLines lines, ending in an ellipsis when cut. */
    @BindingAdapter({"maxLines", "text"})
    public static void bindText(TextView view, int maxLines, String text) {
        view.setMaxLines(maxLines);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(text);
    }

    /** An input showing at least minLines lines, growing with its text. */
    @BindingAdapter({"minLines", "text"})
    public static void bindInputText(TextView view, int minLines, String text) {
        view.setMinLines(minLines);
        view.setText(text);
    }

    /** An input that takes at most limit lines. */
    @BindingAdapter({"lineLimit", "text"})
    public static void setTextWithLimit(TextView view, int limit, String text) {
        view.setMaxLines(limit);
        view.setFilters(new InputFilter[0]);
        view.setText(text);
    }

    /** A poll result's bar, from its percentage text such as "40%". */
    @BindingAdapter({"pollProgress", "animate"})
    public static void setPollProgress(ProgressBar view, String percent, boolean animate) {
        int value = 0;
        if (percent != null) {
            String digits = percent.replaceAll("[^0-9]", "");
            if (!digits.isEmpty()) {
                value = Math.min(100, Integer.parseInt(digits));
            }
        }
        view.setMax(100);
        view.setProgress(value, animate);
    }

    // ---- images

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView view, Integer resId) {
        if (resId == null || resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        GlideLoader.requestUrl(view, url).into(view);
    }

    @BindingAdapter("imageUrl")
    public static void bindImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    @BindingAdapter("thumbnail")
    public static void loadThumbnail(ImageView view, ResourcesCardItemModel model) {
        loadImage(view, model != null ? model.imageUrl : null);
    }

    @BindingAdapter({"imageUrl", "cornerRadius", "corners"})
    public static void loadRoundedImage(ImageView view, String url, float radius, RoundCornerType corners) {
        loadRoundedImage(view, url, radius, corners, null);
    }

    /**
     * The image with the given corners rounded; with no URL, the first letter of the fallback text
     * on a coloured rounded square instead.
     */
    @BindingAdapter({"imageUrl", "cornerRadius", "corners", "fallbackText"})
    public static void loadRoundedImage(ImageView view, String url, float radius, RoundCornerType corners,
                                        String fallbackText) {
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(fallbackText)) {
                view.setImageDrawable(null);
            } else {
                int color = UtilColor.randomFeedColor(new Random(fallbackText.hashCode()), view.getContext());
                view.setImageDrawable(TextDrawable.Companion.newBuilder()
                        .buildRoundRect(fallbackText.substring(0, 1).toUpperCase(), color, Math.round(radius)));
            }
            return;
        }
        GlideLoader.requestUrl(view, url)
                .transform(new SCRoundedCorners(Math.round(radius), corners))
                .into(view);
    }

    @BindingAdapter({"imageUrl", "cornerRadius", "corners"})
    public static void setRoundedImage(ImageView view, String url, float radius, RoundCornerType corners) {
        loadRoundedImage(view, url, radius, corners, null);
    }

    @BindingAdapter({"imageUrl", "cornerRadius", "corners", "fallbackText"})
    public static void setRoundedImageWithDetail(ImageView view, String url, float radius, RoundCornerType corners,
                                                 String detail) {
        loadRoundedImage(view, url, radius, corners, detail);
    }
}
