/*
 * Binds a channel screen layout to a ChannelFeedDataModel and sends clicks on four views to a
 * ChannelFeedActivity. The constructor takes the views from a sixteen-slot array filled by
 * mapBindings, clears their tags, builds the click listeners and schedules a full bind. Setters
 * and observed model changes OR bits into mDirtyFlags under the object lock. executeBindings()
 * then takes and clears those bits and updates only the view groups whose masks match them. The
 * click path reads the activity and model fields when a click happens, so the two setters may be
 * called in either order.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.MotionLayoutRespectsNestedScroll;

public class ChannelActivityBinderImpl extends ChannelActivityBinder implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here and builds no nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of four views to bindings slots 12 to 15, so mapBindings stores those
     * views by id; slots 0 to 11 are not listed in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.content_container, 12);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.toolbar_channel, 13);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.toolbar_actions_button, 14);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.action_buttons_container, 15);
    }
    /**
     * Starts with every bit set, so bindings count as pending until invalidateAll() narrows this to the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept here rather than in ChannelActivityBinder because the base constructor takes no
     * arguments for slots 4 and 5.
     */
    public final AppCompatImageButton primaryActionIcon;
    public final AppCompatImageButton secondaryActionIcon;
    /**
     * Created once in the constructor and never replaced; each forwards its fixed id to
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;

    public ChannelActivityBinderImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the root MotionLayout, and the array must have 16 slots so that index 15 is
        // valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ChannelActivityBinderImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; index 0 is the data model, registered in
        // setFeedDataModel.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[15]
            , (AspectRatioImageView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (MotionLayoutRespectsNestedScroll) bindings[0]
            , (ImageView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (AppCompatButton) bindings[10]
            , (AppCompatButton) bindings[11]
            , (TabLayout) bindings[1]
            , (LinearLayout) bindings[14]
            , (Toolbar) bindings[13]
            , (ViewPager) bindings[2]
            );
        // Clears the tags mapBindings used to locate each bound view, so these views carry no
        // leftover tag.
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.motionLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.subtitleText.setTag(null);
        this.contentFrame.setTag(null);
        // Unlike the other views, the two text buttons keep a tag: the channel_detail_tag string
        // read from their own resources.
        this.primaryButton.setTag(this.primaryButton.getResources()
                .getString(com.weldatra.advodroid.R.string.channel_detail_tag));
        this.primaryActionIcon = (AppCompatImageButton) bindings[4];
        this.primaryActionIcon.setTag(null);
        this.secondaryActionIcon = (AppCompatImageButton) bindings[5];
        this.secondaryActionIcon.setTag(null);
        this.secondaryButton.setTag(this.secondaryButton.getResources()
                .getString(com.weldatra.advodroid.R.string.channel_detail_tag));
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // The ids passed here are the sourceId values handled in _internalCallbackOnClick. Ids 1 and 3 go
        // to the primary action, 2 and 4 to the secondary action.
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind. The listeners above must already exist, because the 0x80
        // pass in executeBindings() attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is in every view mask in
                // executeBindings(), so any narrower pending bits are covered by it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setFeedActivity, even though no view depends
            // on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setFeedActivity((ChannelFeedActivity) variable);
        }
        else if (40 == variableId) {
            setFeedDataModel((ChannelFeedDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedActivity(ChannelFeedActivity FeedActivity) {
        // The activity is only read at click time, so no view is refreshed for it. Bit 0x2 is
        // outside every mask in executeBindings().
        this.mFeedActivity = FeedActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setFeedDataModel(ChannelFeedDataModel FeedDataModel) {
        // Moves observation of local field 0 onto the new model, so its later property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, FeedDataModel);
        this.mFeedDataModel = FeedDataModel;
        synchronized(this) {
            // 0x1 is in every data mask but not in the listener mask 0x80, so a new model
            // refreshes all model-driven views and leaves the click listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ChannelFeedDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its own dirty bit and returns true to report the change; an
     * unknown id returns false. For example, id 49 sets 0x4, which only the 0x85 mask tests, so
     * only contentFrame, tabLayout and viewPager are refreshed. Field id 0 sets 0x1, which
     * refreshes every model-driven view.
     */
    public final boolean onModelChanged(ChannelFeedDataModel FeedDataModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking the bits and zeroing them under the lock means a change that arrives while views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelFeedDataModel feedDataModel = mFeedDataModel;
        String primaryText = null;
        float imageAspectRatio = 0f;
        String title;
        float backgroundTopPadding;
        int placeholderVisibility;
        int titleMaxLines;
        int feedVisibility;
        boolean channelIsEnabled;

        // 0xfd is every tracked bit except 0x2, so an activity-only change reads nothing from the
        // model.
        if ((dirtyFlags & 0xfdL) != 0) {
            // The description is read only for 0x40, 0x1 or a full bind; a null model leaves the
            // title null.
            title = (dirtyFlags & 0xc1L) != 0 && feedDataModel != null ? feedDataModel.getDescription() : null;
            long followingFlags = dirtyFlags & 0x85L;
            if (followingFlags != 0) {
                boolean channelIsFollowing = feedDataModel != null && feedDataModel.getFeatured();
                if (followingFlags != 0) {
                    // Bits 0x100 and up, set here and at the image step, are tested by no mask
                    // below; they only mark which branch this pass took.
                    dirtyFlags |= channelIsFollowing ? 0xa00L : 0x500L;
                }
                // A featured model shows the tabs and pager and hides contentFrame; a null or
                // unfeatured model does the reverse.
                placeholderVisibility = channelIsFollowing ? View.GONE : View.VISIBLE;
                feedVisibility = channelIsFollowing ? View.VISIBLE : View.GONE;
            } else {
                // These zeros are never applied, because with no 0x85 bit set the visibility block
                // below is skipped.
                placeholderVisibility = 0;
                feedVisibility = 0;
            }
            if ((dirtyFlags & 0xa1L) != 0 && feedDataModel != null) {
                primaryText = feedDataModel.getName();
            }
            long imageFlags = dirtyFlags & 0x91L;
            if (imageFlags != 0) {
                // For a topic model the cover gets ratio 0.5, the title 4 lines and the avatar
                // one_padding on top; otherwise the ratio stays 0f, with 5 lines and zero_padding.
                boolean shouldShowImage = feedDataModel != null && feedDataModel.getTopic();
                if (imageFlags != 0) {
                    dirtyFlags |= shouldShowImage ? 0x2a000L : 0x15000L;
                }
                titleMaxLines = shouldShowImage ? 4 : 5;
                if (shouldShowImage) {
                    imageAspectRatio = 0.5f;
                }
                // getDimension returns the dimension already converted to pixels as a float, which
                // is the type setPaddingTop takes.
                backgroundTopPadding = this.avatarImage.getResources()
                        .getDimension(shouldShowImage ? com.weldatra.advodroid.R.dimen.one_padding
                        : com.weldatra.advodroid.R.dimen.zero_padding);
            } else {
                backgroundTopPadding = 0f;
                titleMaxLines = 0;
            }
            // The join state is false unless 0x8, 0x1 or a full bind is set and the model is
            // non-null and joined.
            channelIsEnabled = (dirtyFlags & 0x89L) != 0 && feedDataModel != null && feedDataModel.getJoined();
        } else {
            // Reached only when the bits are 0 or just 0x2; every mask below then fails, so these
            // defaults touch no view.
            title = null;
            primaryText = null;
            backgroundTopPadding = 0f;
            imageAspectRatio = 0f;
            titleMaxLines = 0;
            placeholderVisibility = 0;
            feedVisibility = 0;
            channelIsEnabled = false;
        }
        // Each block runs when its property bit, 0x1 or 0x80 is set, so one property change
        // updates only its own views.
        if ((dirtyFlags & 0x91L) != 0) {
            this.coverImage.setAspectRatio(imageAspectRatio);
            this.titleText.setMaxLines(titleMaxLines);
            ViewBindingAdapter.setPaddingTop(this.avatarImage, backgroundTopPadding);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The image helpers run only on a new model or a full bind, not on single property
            // changes such as a topic change.
            ChannelFeedDataModel.bindTopicCoverImage(this.coverImage, feedDataModel);
            ChannelFeedDataModel.bindChannelBanner(this.avatarImage, feedDataModel, 10);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, primaryText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.contentFrame.setVisibility(placeholderVisibility);
            this.tabLayout.setVisibility(feedVisibility);
            this.viewPager.setVisibility(feedVisibility);
        }
        // Listeners are attached only on a full bind; since they read the fields at click time, a
        // new model or activity needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setOnClickListener(mCallback3);
            this.primaryActionIcon.setOnClickListener(mCallback1);
            this.secondaryActionIcon.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // One boolean drives both the join button and the follow icon, so the two change
            // together.
            ChannelFeedDataModel.updateJoinButton(this.primaryButton, channelIsEnabled);
            ChannelFeedDataModel.toggleFollowButton(this.primaryActionIcon, channelIsEnabled);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ChannelFeedActivity feedActivity = mFeedActivity;
                ChannelFeedDataModel feedDataModel = mFeedDataModel;


                if (feedActivity != null) {
                    feedActivity.toggleFollow(feedDataModel);
                }
                break;
            }
            case 2: {
                ChannelFeedActivity feedActivity = mFeedActivity;
                ChannelFeedDataModel feedDataModel = mFeedDataModel;


                if (feedActivity != null) {
                    feedActivity.shareChannel(feedDataModel);
                }
                break;
            }
            case 3: {
                ChannelFeedActivity feedActivity = mFeedActivity;
                ChannelFeedDataModel feedDataModel = mFeedDataModel;


                if (feedActivity != null) {
                    feedActivity.toggleFollow(feedDataModel);
                }
                break;
            }
            case 4: {
                ChannelFeedActivity feedActivity = mFeedActivity;
                ChannelFeedDataModel feedDataModel = mFeedDataModel;


                if (feedActivity != null) {
                    feedActivity.shareChannel(feedDataModel);
                }
                break;
            }
        }
    }

}
