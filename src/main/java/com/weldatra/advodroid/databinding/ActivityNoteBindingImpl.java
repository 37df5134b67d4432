/*
 * Concrete binding for the note layout. It shows a Feed's title, description and border color
 * without observing the Feed, so updates arrive only through setFeed or invalidateAll. mapBindings
 * fills 6 slots: the back button and the Compose view by id (slots 4 and 5), and the rest from
 * binding tags. executeBindings reads the Feed when bit 0x1 or 0x2 is set and paints the root
 * background from the border color. It sets the card color only on full invalidation.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.weldatra.advodroid.R;

public class ActivityNoteBindingImpl extends ActivityNoteBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id bottomactionbar fills slot 5, which the constructor passes as
        // composeView.
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.bottomactionbar, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cardView.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 40 is the only one accepted; any other id returns false.
        if (40 == variableId) {
            setFeed((com.weldatra.advodroid.api.model.feed.Feed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(com.weldatra.advodroid.api.model.feed.Feed Feed) {
        this.mFeed = Feed;
        synchronized(this) {
            // Bit 0x1 marks the feed dirty; 0x2 is the full invalidation set by invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's property 40, then schedules executeBindings.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int feedAttributesIntBorderColor = 0;
        java.lang.String feedTitle = null;
        java.lang.String feedDescription = null;
        com.weldatra.advodroid.api.model.feed.Feed feed = mFeed;
        com.weldatra.advodroid.api.model.feed.Attributes feedAttributes = null;

        // Mask 0x3 is a feed change or full invalidation. Example: setFeed after the first bind
        // leaves only 0x1, so the texts and background are rebound but the card color step is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Feed leaves the title and description null and the color at 0, which is
                // still turned into the root's background drawable.
                if (feed != null) {
                    // read feed.title
                    feedTitle = feed.getTitle();
                    // read feed.attributes
                    feedAttributes = feed.getAttributes();
                    // read feed.description
                    feedDescription = feed.getDescription();
                }


                // Attributes may be null even for a non-null Feed; the color then stays 0.
                if (feedAttributes != null) {
                    // read feed.attributes.intBorderColor
                    feedAttributesIntBorderColor = feedAttributes.getIntBorderColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(feedAttributesIntBorderColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, feedDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, feedTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setCardBackgroundColor(0xFFFFFFFF);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): feed
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
