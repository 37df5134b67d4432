/*
 * Declares the views of an assistant message summary card, four layout guidelines among them, and
 * two inputs: the message shown and a search delegate that receives clicks. The constructor stores
 * each view once. The subclass reads the two public fields when binding and when handling clicks.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;

public abstract class AssistantItemSummaryViewModel extends ViewDataBinding {
    public AssistantItemSummaryViewModel(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText, ImageView imageView, TextView titleText, Guideline guideLineLeft, Guideline guideLineRight, Guideline guideLineTop, Guideline imageGuideLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.titleText = titleText;
        this.guideLineLeft = guideLineLeft;
        this.guideLineRight = guideLineRight;
        this.guideLineTop = guideLineTop;
        this.imageGuideLine = imageGuideLine;
    }

    public final TextView descriptionText;

    public final ImageView imageView;

    public final Guideline guideLineLeft;

    public final Guideline guideLineRight;

    public final Guideline guideLineTop;

    public final Guideline imageGuideLine;

    /**
     * This field is read when the card is clicked; while it is null, a click does nothing.
     */
    public SearchDelegate mSearchDelegate;
    public AssistantMessageModel mMessage;

    public final TextView titleText;
}
