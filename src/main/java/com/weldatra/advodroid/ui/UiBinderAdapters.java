/*
 * Data binding adapters for view backgrounds and for rounded images.
 */
package com.weldatra.advodroid.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.imageloading.SCRoundedCorners;

/**
 * UiBinderAdapters class contains UI and View related bindings.
 */
public class UiBinderAdapters {

    @BindingAdapter("app:backgroundMode")
    public static void bindBackgroundColor(View view, Object modeName) {
        // Each time the binding fires, the color is looked up from AssetManager using the view's
        // context.
        view.setBackgroundColor(AssetManager.getBackgroundColor(view.getContext()));
    }


    @BindingAdapter({"app:rounded_image", "app:rounded_radius"})
    public static void loadRoundedImage(ImageView imageView, int image, int radius) {
        // Loads the drawable resource id through Glide and fits it inside the view. Only the top
        // corners are rounded, by the given radius.
        GlideLoader.loadResourceId(imageView.getContext(), image)
                .centerInside()
                .transform(new SCRoundedCorners(radius, RoundCornerType.TOP))
                .into(imageView);
    }

}
