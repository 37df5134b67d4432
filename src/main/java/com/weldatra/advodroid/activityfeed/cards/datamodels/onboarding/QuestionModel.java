/*
 * Observable base for onboarding questions. It holds the title, help text, answer, error message
 * and source Questions object, with setters that notify data binding. The constructor fills these
 * from the question and marks it required and text-typed; subclasses call it first and then
 * replace the type with their own constant. Typing clears the error message, and
 * configureImeOptions picks the keyboard action from submitOnEnter.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.graphics.drawable.Drawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.ui.TextInputViewInterface;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.util.ui.UIUtil;

public class QuestionModel extends BaseObservable implements TextInputViewInterface {

    public static final String DATE_PICKER = "date_picker";
    public static final String DROP_DOWN = "dropdown";
    public static final String TEXT_ANSWER = "text_answer";
    public String title;
    public String answer;
    public String errorMessage;
    public String helpText;
    public boolean required;
    public Questions questions;
    public String questionType;
    /**
     * This is false by default and reset in the constructor, so text fields offer Next unless code
     * sets it before binding.
     */
    public boolean submitOnEnter = false;

    public QuestionModel(Questions question) {
        setTitle(question.getQuestionText());
        setHelpText(question.getHelpText());
        setErrorMessage("");
        // Every question starts as required.
        setRequired(true);
        setQuestions(question);
        setQuestionType(TEXT_ANSWER);
        submitOnEnter = false;

        Drawable myDrawable = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.ic_info);
        int redAccent = ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.post_submission_failure);
        UIUtil.tintDrawable(myDrawable, redAccent);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(149);
    }

    public void setQuestions(Questions questions) {
        this.questions = questions;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Done ends input on a final field, while Next moves focus to the following one.
     */
    public static void configureImeOptions(EditText editText, QuestionModel model) {
        if (model.submitOnEnter) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(56);
    }

    @Override
    public String getHelpText() {
        return helpText;
    }

    @Override
    public void setAnswer(String answer) {
        this.answer = answer;
        notifyPropertyChanged(3);
    }

    @Override
    public String getAnswer() {
        return answer;
    }

    /**
     * The signature matches a text-changed callback. Any edit clears the error message, and the
     * position arguments are ignored.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        setErrorMessage("");
    }

    /**
     * This always returns false for these models.
     */
    public boolean isSubmitted() {
        return false;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
        notifyPropertyChanged(69);
    }

    public void setRequired(boolean required) {
        this.required = required;
        notifyPropertyChanged(85);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getQuestionId() {
        return questions.getId();
    }
    public String getQuestionType() {
        return questionType;
    }
}
