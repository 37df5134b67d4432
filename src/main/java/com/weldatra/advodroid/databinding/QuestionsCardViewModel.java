/*
 * Abstract base for a text-question binding. It holds the container layout, the error and title
 * views, and the bound QuestionModel, while its subclass holds the input field.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;

public abstract class QuestionsCardViewModel extends ViewDataBinding {
    /**
     * Null until the subclass's setModel assigns it. The subclass's listeners read it when events
     * fire.
     */
    @Nullable
    public QuestionModel question;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView titleView;

    /**
     * Stores the three views as given and passes bindables, root and index to ViewDataBinding
     * unchanged.
     */
    public QuestionsCardViewModel(Object bindables, View root, int index, LinearLayout containerLayout, TextView errorView, TextView titleView) {
        super(bindables, root, index);
        this.containerLayout = containerLayout;
        this.errorView = errorView;
        this.titleView = titleView;
    }
}
