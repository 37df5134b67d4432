/*
 * Holds a free-text answer and checks it against the question's required flag, with setAnswer
 * notifying bound views of each change.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import androidx.core.content.ContextCompat;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.activityfeed.ui.TextInputViewInterface;
import com.weldatra.advodroid.util.ui.UIUtil;

import org.apache.commons.lang3.StringUtils;

public class QuestionTextAnswerCardModel extends BaseQuestionCardModel implements TextInputViewInterface {
    public String answer;

    public QuestionTextAnswerCardModel() {
        UIUtil.tintDrawable(ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.ic_info), ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure));
    }

    /**
     * An answer that fails StringUtils.isNotBlank comes back as an empty string.
     */
    @Override
    public String getAnswerText() {
        return StringUtils.isNotBlank(answer) ? answer : "";
    }

    @Override
    public boolean isAnswerValid() {
        // A required question answered with only spaces fails, because getAnswerText gives an
        // empty string for it and isBlank rejects that; an optional question passes with any
        // answer.
        return !isRequired() || !StringUtils.isBlank(getAnswerText());
    }

    /**
     * The answer accessors hold the user's answer. getAnswer returns it raw, unlike getAnswerText.
     */
    @Override
    public void setAnswer(String answer) {
        this.answer = answer;
        notifyPropertyChanged(3);
    }

    @Override
    public String getAnswer() {
        return answer;
    }

}
