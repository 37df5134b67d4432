/*
 * Abstract binding for the content submission screen. It holds typed references to the toolbar,
 * the post and settings buttons, the channel row, the bottom sheet, the SubmissionMediaView
 * preview and their containers. The constructor only stores each view it is given. Finding the
 * views in the inflated tree is left to the subclass, and no binding variables are declared here.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.bottomsheet.BottomSheetLayout;

public abstract class SubmitContentNewViewModel extends ViewDataBinding {

    public final android.widget.ImageView addChannelsIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.ConstraintLayout contentChannels;
    public final android.widget.TextView contentChannelsText;
    public final View contentDivider;
    public final com.weldatra.advodroid.submitcontent.bottomsheet.BottomSheetLayout contentPickerBottomsheet;
    public final android.widget.Button contentPost;
    public final android.widget.TextView contentState;
    public final android.widget.ImageButton publishSettings;
    public final android.widget.LinearLayout root;
    public final com.weldatra.advodroid.submitcontent.SubmissionMediaView submitPreview;
    public final androidx.appcompat.widget.Toolbar toolbarSubmit;
    public final View view1;
    /**
     * The parameters follow the field order, which is alphabetical rather than the layout order.
     * The subclass must pass each view at the position whose type its cast matches.
     */
    public SubmitContentNewViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addChannelsIcon, ConstraintLayout container, ConstraintLayout contentChannels
        , TextView contentChannelsText, View contentDivider, BottomSheetLayout contentPickerBottomsheet
        , Button contentPost, TextView contentState, ImageButton publishSettings, LinearLayout root
        , SubmissionMediaView submitPreview, Toolbar toolbarSubmit, View view1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addChannelsIcon = addChannelsIcon;
        this.container = container;
        this.contentChannels = contentChannels;
        this.contentChannelsText = contentChannelsText;
        this.contentDivider = contentDivider;
        this.contentPickerBottomsheet = contentPickerBottomsheet;
        this.contentPost = contentPost;
        this.contentState = contentState;
        this.publishSettings = publishSettings;
        // This field holds only the LinearLayout passed in; the binding's root view is the
        // separate _root argument.
        this.root = root;
        this.submitPreview = submitPreview;
        this.toolbarSubmit = toolbarSubmit;
        this.view1 = view1;
    }
}
