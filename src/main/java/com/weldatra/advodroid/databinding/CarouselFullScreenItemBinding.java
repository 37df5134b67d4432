/*
 * Abstract binding base for a full-screen carousel item that holds a zoomable photo view and a
 * progress bar. It also holds three bound variables: the item position, a consumer and the feed.
 * The subclass setters fill these variables.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.PlainConsumer;

public abstract class CarouselFullScreenItemBinding extends ViewDataBinding {

    public final PhotoView photoView;

    public final ProgressBar progressBar;

    public Integer mPosition;

    public PlainConsumer mConsumer;

    public Feed mFeed;

    public CarouselFullScreenItemBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , PhotoView photoView
            , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.progressBar = progressBar;
    }
}
