/*
 * Abstract base for the drop-down question binding. It holds final references to the answer, hint
 * and title text views, the container layout and the spinner, plus the bound
 * DropDownQuestionModel.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;

public abstract class QuestionsCardDropDownVieModel extends ViewDataBinding {

    /**
     * Null until QuestionsCardDropDownVieModelImpl.setModel assigns it. Its listeners read it at
     * event time.
     */
    @Nullable
    public DropDownQuestionModel dropDownModel;
    @NonNull
    public final TextView answerView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatSpinner spinner;

    /**
     * Stores each view as given and passes bindables, root and index straight to ViewDataBinding,
     * where index is the number of observable slots.
     */
    public QuestionsCardDropDownVieModel(Object bindables, View root, int index, TextView answerView, LinearLayout containerLayout, TextView hintView, TextView titleView, AppCompatSpinner spinner) {
        super(bindables, root, index);
        this.answerView = answerView;
        this.containerLayout = containerLayout;
        this.hintView = hintView;
        this.titleView = titleView;
        this.spinner = spinner;
    }
}
