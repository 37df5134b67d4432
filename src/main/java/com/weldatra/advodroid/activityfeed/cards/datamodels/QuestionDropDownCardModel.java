/*
 * Holds a dropdown question: an options array and the selected position, whose option is the
 * answer text. For a required question, position 0 never counts as answered, so the first option
 * works as an unselected entry. Choosing a position clears the shown error and the selectedDate
 * string. The focus listener hides the soft keyboard whenever the field gains focus.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.InverseBindingMethods;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.ui.DropDownViewInterface;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.util.ui.UIUtil;

@InverseBindingMethods({})
public class QuestionDropDownCardModel extends BaseQuestionCardModel implements DropDownViewInterface {
    public String[] options;
    public int position;
    public String selectedDate;

    public QuestionDropDownCardModel() {
        UIUtil.tintDrawable(ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.ic_info), ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));
    }

    @Override
    public String[] getOptions() {
        return options;
    }

    @Override
    public String getAnswerText() {
        // options must be set and position must be in range, else an exception is thrown; with
        // options Select, A, B and position 2, the answer is B.
        return options[position];
    }

    @Override
    public boolean isAnswerValid() {
        // Optional questions always pass; a required one passes for any position other than 0.
        return !isRequired() || getPosition() != 0;
    }

    public void setOptions(String[] options) {
        this.options = options;
        notifyPropertyChanged(101);
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        // Runs on every call, even for the same position, so any error shown is cleared as soon as
        // the user picks again.
        this.position = position;
        setShowError(false);
        setSelectedDate("");
        notifyPropertyChanged(108);
    }

    public FocusChangeListenerDataBinding focusListener = new FocusChangeListenerDataBinding() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                UIUtil.hideKeyboardFromView(view);
            }
        }
    };
}
