/*
 * Base binding for an image layout. It holds the PhotoView and the bound ScImageModel, while its
 * subclass supplies the binding logic.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.advodroid.customviews.datamodels.ScImageModel;

public abstract class ScImageViewModel extends ViewDataBinding {
    @NonNull
    public final PhotoView photoView;
    @Nullable
    public ScImageModel imageModel;

    public ScImageViewModel(Object bindables, View root, int index, PhotoView photoView) {
        super(bindables, root, index);
        this.photoView = photoView;
    }
}
