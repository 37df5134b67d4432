/*
 * Abstract binding base for the channel feed screen. It holds final references to the header, the
 * cover and avatar images, the title and subtitle, the content frame, the action buttons, the tab
 * bar, the toolbar, the view pager and the motion layout, all passed in once by the constructor.
 * It also carries two variables, the feed activity and the feed data model, whose abstract setters
 * a subclass implements. The constructor forwards the binding component, root and observable-field
 * count to ViewDataBinding before it assigns the views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.channeldetails.datamodels.ChannelFeedDataModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.ui.MotionLayoutRespectsNestedScroll;

public abstract class ChannelActivityBinder extends ViewDataBinding {

    public final LinearLayout headerLayout;

    public final AspectRatioImageView coverImage;

    public final AppCompatTextView titleText;

    public final MotionLayoutRespectsNestedScroll motionLayout;

    public final ImageView avatarImage;

    public final AppCompatTextView subtitleText;

    public final FrameLayout contentFrame;

    public final LinearLayout actionLayout;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final TabLayout tabLayout;

    public final LinearLayout tabContainer;

    public final Toolbar toolbar;

    public final ViewPager viewPager;

    /**
     * Null until a value is assigned, for example through the subclass's setFeedActivity.
     */
    public ChannelFeedActivity mFeedActivity;

    public ChannelFeedDataModel mFeedDataModel;

    /**
     * Views arrive in a fixed parameter order that a subclass must match when casting its bindings
     * array. Swapping two views of the same type, such as the two buttons or two of the
     * LinearLayouts, still compiles but binds the wrong views.
     */
    public ChannelActivityBinder(Object _bindingComponent, View _root
            , int _localFieldCount
            , LinearLayout headerLayout
            , AspectRatioImageView coverImage
            , AppCompatTextView titleText
            , MotionLayoutRespectsNestedScroll motionLayout
            , ImageView avatarImage
            , AppCompatTextView subtitleText
            , FrameLayout contentFrame
            , LinearLayout actionLayout
            , AppCompatButton primaryButton
            , AppCompatButton secondaryButton
            , TabLayout tabLayout
            , LinearLayout tabContainer
            , Toolbar toolbar
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.motionLayout = motionLayout;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.actionLayout = actionLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tabLayout = tabLayout;
        this.tabContainer = tabContainer;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Abstract setters let code that holds only this base type supply the activity and data model
     * without knowing the concrete binding class.
     */
    public abstract void setFeedActivity(ChannelFeedActivity FeedActivity);

    public abstract void setFeedDataModel(ChannelFeedDataModel FeedDataModel);
}
