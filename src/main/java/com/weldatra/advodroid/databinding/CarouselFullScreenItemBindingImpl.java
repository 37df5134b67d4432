/*
 * Binds one full-screen carousel page. It loads the image for the given position from the feed's
 * shareable image URLs into the photo view, passing the progress bar and alt text, and sends the
 * feed to a consumer when the photo is clicked. Each setter stores its variable, sets its dirty
 * bit (position 0x1, consumer 0x2, feed 0x4) and requests a rebind; 0x8 marks a full refresh.
 * executeBindings takes and clears the mask. It reloads the image when position, feed or a full
 * refresh is dirty, and attaches the click listener only on a full refresh.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ImageUrl;
import com.weldatra.advodroid.api.network.PlainConsumer;

import java.util.List;

public class CarouselFullScreenItemBindingImpl extends CarouselFullScreenItemBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the progress bar found by id; slot 0 is the root layout and slot 1 the
        // photo view.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.loading, 2);
    }

    public long mDirtyFlags =-1L;
    public final RelativeLayout rootLayout;

    /**
     * A single listener with callback id 1, attached to the photo view on a full refresh; its
     * clicks arrive at _internalCallbackOnClick.
     */
    public final View.OnClickListener clickListener;

    public CarouselFullScreenItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,sIncludes,sViewsWithIds));
    }

    public CarouselFullScreenItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 0 observable fields: changes inside a Feed don't trigger a rebind, only calls to the
        // setters do.
        super(bindingComponent, root, 0

                , (PhotoView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.photoView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        clickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the initial -1, so the first pass both attaches the
                // listener and loads the image.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 108, 30 and 40 select position, consumer and feed; any other id changes nothing and
        // returns false.
        if (108 == variableId) {
            setPosition((Integer) variable);
        }
        else if (30 == variableId) {
            setConsumer((PlainConsumer) variable);
        }
        else if (40 == variableId) {
            setFeed((Feed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 0x2 isn't tested by either branch of executeBindings, so a new consumer causes no view
     * update; it takes effect at the next click, which reads mConsumer then.
     */
    public void setConsumer(PlainConsumer Consumer) {
        this.mConsumer = Consumer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setFeed(Feed Feed) {
        this.mFeed = Feed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        int positionValue = 0;
        java.lang.String sourceImageAlt = null;
        com.weldatra.advodroid.api.model.feed.Feed feed = mFeed;
        List<ImageUrl> shareableImageUrls = null;
        Attributes attributes = null;

        // 0xd is 0x1 | 0x4 | 0x8, meaning position, feed or full refresh; a consumer-only change
        // (0x2) skips the image reload.
        if ((dirtyFlags & 0xdL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                positionValue = androidx.databinding.ViewDataBinding.safeUnbox(position);

                    if (feed != null) {
                        // read feed.attributes
                        attributes = feed.getAttributes();
                    }


                    // A null feed or null attributes leaves the alt text and URL list null, and
                    // loadCarouselImage is still called with those nulls.
                    if (attributes != null) {
                        // read feed.attributes.sourceImageAlt
                        sourceImageAlt = attributes.getSourceImageAlt();
                        // read feed.attributes.shareableImageUrls
                        shareableImageUrls = attributes.getShareableImageUrls();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.photoView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: setPosition(2) alone gives mask 0x1, which passes 0xd but not 0x8, so the
            // image reloads for position 2 and the listener isn't attached again.
            CarouselArticleCardModel.loadCarouselImage(this.photoView, this.progressBar, shareableImageUrls, positionValue, sourceImageAlt);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Both values are read at click time; with no consumer the click is dropped, while a null
        // feed is still passed to a consumer that is set.
        PlainConsumer consumer = mConsumer;
        com.weldatra.advodroid.api.model.feed.Feed feed = mFeed;
        boolean hasConsumer = false;



        hasConsumer = (consumer) != (null);
        if (hasConsumer) {





            consumer.accept(feed);
        }
    }
}
