/*
 * Question model for a single-choice answer shown in a Spinner. The constructor copies the
 * question's choices and puts a placeholder at index 0: the help text when it is not blank,
 * otherwise the app's choose-an-option string. Binding code hands that array to the adapter. The
 * spinner reports the picked index through setPosition, and getAnswer maps it back to text, with
 * index 0 meaning no answer.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.ui.DropDownViewInterface;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.util.ui.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DropDownQuestionModel extends QuestionModel implements DropDownViewInterface {

    public String choices[];
    public FocusChangeListenerDataBinding focusChangeListener;
    public int selectedPosition;

    public DropDownQuestionModel(Questions question) {
        super(question);
        setQuestionType(DROP_DOWN);
        List<String> languageList = new ArrayList<>(question.getChoices());
        if (StringUtils.isNotBlank(question.getHelpText())) {
            // Adds to a copy of the question's list, so the Questions object keeps its own choices.
            languageList.add(0, getHelpText());
        } else {
            // The fallback placeholder comes from app resources through the application instance,
            // not from the question.
            final WeldaTraApplication appInstance = WeldaTraApplication.getInstance();
            final String defaultSelectOption = appInstance.getResources().getString(R.string.choose_an_option);
            languageList.add(0, defaultSelectOption);
        }
        String[] array = languageList.toArray(new String[languageList.size()]);
        setChoices(array);
        setQuestions(question);

        this.focusChangeListener = new FocusChangeListenerDataBinding() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On gaining focus, the keyboard is hidden; after 300 ms, a view with the
                // rating_card_user_rating1 id inside the same parent is clicked, if one is found.
                if (hasFocus) {
                    UIUtil.hideKeyboardFromView(view);
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewParent parent = view.getParent();
                            View clickView = ((View) parent).findViewById(R.id.rating_card_user_rating1);
                            if (clickView != null) {
                                clickView.performClick();
                            }
                        }
                    }, 300);
                }
            }
        };
    }

    public static void bindSpinner(Spinner spinner, DropDownQuestionModel model) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), R.layout.question_item_spinner, model.choices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Returning false lets the spinner still handle the touch and open, after the keyboard is
        // hidden.
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                UIUtil.hideKeyboardFromView(view);
                return false;
            }
        });
    }

    public void setChoices(String choices[]) {
        this.choices = choices;
        notifyPropertyChanged(101);
    }

    @Override
    public void setPosition(int position) {
        this.selectedPosition = position;
        // Picking any entry clears an earlier error message.
        setErrorMessage("");
        notifyPropertyChanged(108);
    }

    @Override
    public String[] getOptions() {
        return choices;
    }

    @Override
    public String getAnswer() {
        // Example: choices [A, B] with no help text become [placeholder, A, B]. Position 2 yields
        // B, and position 0 yields an empty string.
        return selectedPosition == 0 ? "" : choices[selectedPosition];
    }

    public FocusChangeListenerDataBinding getFocusListener() {
        return focusChangeListener;
    }

    @Override
    public int getPosition() {
        return selectedPosition;
    }
}
