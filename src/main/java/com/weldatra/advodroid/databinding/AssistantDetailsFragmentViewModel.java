/*
 * Abstract binding for the assistant details screen. It holds fourteen views of a motion-layout
 * screen: header image, icon, texts, a content list with refresh and multi-state wrappers, a
 * toolbar and a progress bar. It also holds three bound values: mHeaderCard carries the header
 * data, and two ObservableBoolean fields drive visibility in the implementation. Only
 * setHeaderCard is declared here; the flag setters exist only on the implementation, so code
 * holding this type sets them through setVariable.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AssistantDetailsFragmentViewModel extends ViewDataBinding {

    public final android.view.View appBarStub;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.weldatra.advodroid.customviews.SCMultiStateView contentListMultiState;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final com.weldatra.advodroid.customviews.AspectRatioImageView headerImage;
    public final android.widget.ImageView iconView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.TextView descriptionText;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView loadingText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Not observed itself; the implementation watches only its titleField, so other header fields
     * reach the views only when setHeaderCard is called again.
     */
    public com.weldatra.advodroid.assistantredux.models.HeaderCardModel mHeaderCard;
    /**
     * Observed by the implementation as local field 1; its value sets contentContainer's
     * visibility.
     */
    public androidx.databinding.ObservableBoolean mSecondaryFlag;
    /**
     * Observed as local field 2; its value sets subtitleText's visibility.
     */
    public androidx.databinding.ObservableBoolean mProgressFlag;

    /**
     * _localFieldCount is the number of observable slots the implementation registers; it passes
     * 3.
     */
    public AssistantDetailsFragmentViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View appBarStub
        , androidx.constraintlayout.motion.widget.MotionLayout motionLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.weldatra.advodroid.customviews.SCMultiStateView contentListMultiState
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , com.weldatra.advodroid.customviews.AspectRatioImageView headerImage
        , android.widget.ImageView iconView
        , android.widget.ProgressBar progressBar
        , android.widget.LinearLayout contentContainer
        , android.widget.TextView descriptionText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.TextView loadingText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarStub = appBarStub;
        this.motionLayout = motionLayout;
        this.recyclerView = recyclerView;
        this.contentListMultiState = contentListMultiState;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerImage = headerImage;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
        this.descriptionText = descriptionText;
        this.swipeRefresh = swipeRefresh;
        this.loadingText = loadingText;
        this.toolbar = toolbar;
    }

    public abstract void setHeaderCard(com.weldatra.advodroid.assistantredux.models.HeaderCardModel HeaderCard);
}
