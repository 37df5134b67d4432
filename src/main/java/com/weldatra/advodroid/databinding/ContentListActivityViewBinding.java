/*
 * Declares the binding for a content-list layout rooted in a MotionLayout. It holds a title bar
 * with toolbar, image, title and subtitle texts, a tab layout and view pager, a placeholder frame
 * and an app-bar stub view. Subclasses receive these views already resolved from the layout and
 * bind a ContentListActivityDataModel through setModel.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel;

public abstract class ContentListActivityViewBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so code that needs a more specific type must cast it.
     */
    public final View appbarStub;
    public final AppCompatTextView contentListTitle;
    public final MotionLayout motionLayout;
    /**
     * Not final: setModel replaces it, and the implementation reads it on every binding pass to
     * choose the texts and which views are visible.
     */
    public ContentListActivityDataModel mModel;
    public final FrameLayout placeholderLayout;
    public final AppCompatTextView contentListSubtitle;
    public final TabLayout tabLayout;
    public final RelativeLayout titleBarContainer;
    public final Toolbar toolbarContentList;
    public final ImageView toolbarImage;
    public final ViewPager viewPager;

    /**
     * The implementation matches these parameters by position with casts from its bindings array,
     * so their order must stay in step with its super call.
     */
    public ContentListActivityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             View appbarStub, AppCompatTextView contentListTitle, MotionLayout motionLayout, FrameLayout placeholderLayout, AppCompatTextView contentListSubtitle, TabLayout tabLayout, RelativeLayout titleBarContainer, Toolbar toolbarContentList, ImageView toolbarImage, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarStub = appbarStub;
        this.contentListTitle = contentListTitle;
        this.motionLayout = motionLayout;
        this.placeholderLayout = placeholderLayout;
        this.contentListSubtitle = contentListSubtitle;
        this.tabLayout = tabLayout;
        this.titleBarContainer = titleBarContainer;
        this.toolbarContentList = toolbarContentList;
        this.toolbarImage = toolbarImage;
        this.viewPager = viewPager;
    }

    public abstract void setModel(ContentListActivityDataModel model);

}
