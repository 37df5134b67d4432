/*
 * Concrete binding for the channel selection layout. mapBindings fills a 9-slot array: slots 0 to
 * 3 are views found by their binding tags (root, close button, title, search field), and slots 4
 * to 8 are found by id. Each full invalidation sets bit 0x2. executeBindings then reads the
 * channels-to-topics feature flag and picks topic or channel wording for the close button's
 * content description, the search hint and the title. No observable fields are registered, so only
 * invalidateAll leads to a view update.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.cache.CacheManager;

public class ActivityChannelsSelectionBindingImpl extends ActivityChannelsSelectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id rootView fills slot 4, which the constructor passes as contentLayout;
        // the rootView field itself is slot 0, the layout root.
        sViewsWithIds.put(R.id.rootView, 4);
        // Slot 5, the view with id appBarView, becomes the appBarLayout field.
        sViewsWithIds.put(R.id.appBarView, 5);
        sViewsWithIds.put(R.id.done_button, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
        sViewsWithIds.put(R.id.channels_list, 8);
    }

    public ActivityChannelsSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityChannelsSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags that let mapBindings find slots 0 to 3 are cleared now that these views
        // are held in fields.
        this.closeButton.setTag(null);
        this.rootView.setTag(null);
        this.searchEdit.setTag(null);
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
        // Only variable id 162 is accepted; any other id returns false so the caller knows the
        // variable was not set here.
        if (162 == variableId) {
            setViewModel((com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: it sets no dirty bit and requests no rebind, so the views keep their
     * text until the next invalidateAll.
     */
    public void setViewModel(com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelIsChannelsToTopicsEnabledBoolean0titleTextAndroidStringSubmission_topic_selection_dialog_titleTitleTextAndroidStringSubmission_channel_selection_dialog_title = null;
        java.lang.String viewModelIsChannelsToTopicsEnabledBoolean0searchEditAndroidStringSearch_topicsSearchEditAndroidStringSearch_channels = null;
        java.lang.String viewModelIsChannelsToTopicsEnabledBoolean0closeButtonAndroidStringSubmission_topic_selection_dialog_titleCloseButtonAndroidStringSubmission_channel_selection_dialog_title = null;
        boolean viewModelIsChannelsToTopicsEnabledBoolean0 = false;
        com.weldatra.advodroid.cache.FeatureFlagCacheManager viewModelFeatureFlagCacheManager = null;

        if ((dirtyFlags & 0x2L) != 0) {



                // read the feature flags from the shared cache manager
                CacheManager cacheManager = CacheManager.instance;
                if (cacheManager != null) {
                    viewModelFeatureFlagCacheManager = cacheManager.getFeatureFlagCacheManager();
                }


                // If either the cache manager or the feature-flag manager is null, the flag stays
                // false and the channel wording is used.
                if (viewModelFeatureFlagCacheManager != null) {
                    viewModelIsChannelsToTopicsEnabledBoolean0 = viewModelFeatureFlagCacheManager.isChannelsToTopicsEnabled();
                }
            if ((dirtyFlags & 0x2L) != 0) {
                // record which branch of the string choices was taken
                if(viewModelIsChannelsToTopicsEnabledBoolean0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // Each string is loaded from the target view's own Resources. The close button's
                // content description and the title use the same pair of strings.
                viewModelIsChannelsToTopicsEnabledBoolean0closeButtonAndroidStringSubmission_topic_selection_dialog_titleCloseButtonAndroidStringSubmission_channel_selection_dialog_title = ((viewModelIsChannelsToTopicsEnabledBoolean0) ? (closeButton.getResources().getString(R.string.submission_topic_selection_dialog_title)) : (closeButton.getResources().getString(R.string.submission_channel_selection_dialog_title)));
                viewModelIsChannelsToTopicsEnabledBoolean0searchEditAndroidStringSearch_topicsSearchEditAndroidStringSearch_channels = ((viewModelIsChannelsToTopicsEnabledBoolean0) ? (searchEdit.getResources().getString(R.string.search_topics)) : (searchEdit.getResources().getString(R.string.search_channels)));
                viewModelIsChannelsToTopicsEnabledBoolean0titleTextAndroidStringSubmission_topic_selection_dialog_titleTitleTextAndroidStringSubmission_channel_selection_dialog_title = ((viewModelIsChannelsToTopicsEnabledBoolean0) ? (titleText.getResources().getString(R.string.submission_topic_selection_dialog_title)) : (titleText.getResources().getString(R.string.submission_channel_selection_dialog_title)));
        }
        // Views are updated only on a full invalidation, which invalidateAll triggers at construction.
        if ((dirtyFlags & 0x2L) != 0) {
            // content descriptions are only set from API level 4 on
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.closeButton.setContentDescription(viewModelIsChannelsToTopicsEnabledBoolean0closeButtonAndroidStringSubmission_topic_selection_dialog_titleCloseButtonAndroidStringSubmission_channel_selection_dialog_title);
            }
            this.searchEdit.setHint(viewModelIsChannelsToTopicsEnabledBoolean0searchEditAndroidStringSearch_topicsSearchEditAndroidStringSearch_channels);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelIsChannelsToTopicsEnabledBoolean0titleTextAndroidStringSubmission_topic_selection_dialog_titleTitleTextAndroidStringSubmission_channel_selection_dialog_title);
        }
    }
    // dirty flag
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
