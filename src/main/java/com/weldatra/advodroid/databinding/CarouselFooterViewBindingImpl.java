/*
 * Binds a carousel footer whose text depends on a feature flag and whose root opens a discover
 * view when clicked. On a full refresh (bit 0x2), executeBindings asks the cached feature flags
 * whether channels-to-topics is on, picks the topics or channels string, sets that text and
 * attaches the click listener to the root. Clicks come back through _internalCallbackOnClick,
 * which passes the view to the current model's openDiscover. Setting the model, or a change it
 * reports, marks bit 0x1, but executeBindings reads no model values; the model is used only on
 * click.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.FeatureFlagCacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;

public class CarouselFooterViewBindingImpl extends CarouselFooterViewBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array holds the error image; slot 0 is the root layout and slot 1
        // the footer text.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.error_image, 2);
    }

    public long mDirtyFlags =-1L;
    public final LinearLayout rootLayout;

    /**
     * Created once in the constructor with callback id 1, so each full refresh attaches the same
     * listener instance.
     */
    public final View.OnClickListener clickListener;

    public CarouselFooterViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,sIncludes,sViewsWithIds));
    }

    public CarouselFooterViewBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // One observable slot, index 0, which setModel fills through updateRegistration.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);

        setRootTag(root);
        // Callback id 1 routes root clicks to _internalCallbackOnClick.
        clickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning it replaces the initial -1, so the first
                // pass sets the footer text and the click listener.
                mDirtyFlags = 0x2L;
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
        switch (localFieldId) {
        case 0 :
            return onFieldChanged((CarouselFollowingSLFooterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty; any other id returns false and causes no rebind.
     */
    public final boolean onFieldChanged(CarouselFollowingSLFooterModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setModel((CarouselFollowingSLFooterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(CarouselFollowingSLFooterModel Model) {
        // Registering the model in slot 0 routes its notifications to onFieldChange; a later model
        // replaces the earlier registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        java.lang.String footerTextValue = null;
        FeatureFlagCacheManager featureFlags = null;

        if ((dirtyFlags & 0x2L) != 0) {
            // Either lookup may come back null; a missing cache manager or a missing flag cache
            // both leave channelsToTopicsEnabled false, so the channels string is shown.
            CacheManager cacheManager = CacheManager.instance;
            if (cacheManager != null) {
                featureFlags = cacheManager.getFeatureFlagCacheManager();
            }
            boolean channelsToTopicsEnabled;
            if (featureFlags != null) {
                channelsToTopicsEnabled = featureFlags.isChannelsToTopicsEnabled();
            }
            else {
                channelsToTopicsEnabled = false;
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(channelsToTopicsEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: with the flag on, the text becomes discover_more_topics; with it off or
                // unreadable, discover_more_channels. The string comes from the footer text view's
                // own resources.
                footerTextValue = footerText.getResources().getString(channelsToTopicsEnabled ? com.weldatra.advodroid.R.string.discover_more_topics : com.weldatra.advodroid.R.string.discover_more_channels);
        }
        // This branch is keyed only to 0x2, so a flag that changes after a pass doesn't update the
        // text until invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.footerText, footerTextValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // mModel is read when the click happens, so the latest model given to setModel handles it;
        // with no model set, the click does nothing.
        CarouselFollowingSLFooterModel model = mModel;
        boolean hasModel = false;



        hasModel = (model) != (null);
        if (hasModel) {





            model.openDiscover(view);
        }
    }
}
