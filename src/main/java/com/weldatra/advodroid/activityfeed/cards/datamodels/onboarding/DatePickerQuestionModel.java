/*
 * Question model for a date answer: it opens a DatePickerFragment and turns the picked day into a
 * yyyy-MM-dd display string and an answer in epoch seconds. Clicks pass a debounce check before
 * the dialog is shown, while gaining focus hides the keyboard and opens the dialog after 500 ms.
 * Both paths, and showDatePicker, need the FragmentManager given to the constructor; without it a
 * snackbar reports the error instead. onDateSet is where the date is recorded, and showDatePicker
 * wraps it so that its consumer receives the display string.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.ui.DatePickerViewInterface;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.ui.common.DatePickerFragment;
import com.weldatra.advodroid.util.DateUtil;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;

import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerQuestionModel extends QuestionModel implements
        DatePickerFragment.DateEventListener, DatePickerViewInterface {

    public String selectedDate;
    public FragmentManager fragmentManager;
    public FocusChangeListenerDataBinding focusListener;

    public DatePickerQuestionModel(Questions questions, FragmentManager fragmentManager) {
        super(questions);
        setQuestionType(DATE_PICKER);
        this.fragmentManager = fragmentManager;
        // The lambda forwards focus changes to onFocusChanged, and data binding reaches it through
        // getFocusListener.
        this.focusListener = (view, b) -> {
            onFocusChanged(view, b);
        };
    }

    public static void bindDateClickListener(TextView textView, DatePickerQuestionModel model) {
        textView.setOnClickListener(view -> {
            onDateFieldClicked(model, view);
        });
    }

    public static void onDateFieldClicked(DatePickerQuestionModel model, View view) {
        // Taps inside the debounce window are dropped, so a burst of clicks opens one dialog.
        if (EventQueue.getOrCreate().isReady(EventQueue.debounceEvent)) {
            showDatePickerDialog(view.getContext(), model);
        }
    }

    public static void showDatePickerDialog(Context context, DatePickerQuestionModel model) {
        FragmentManager fm = model.fragmentManager;
        if (fm != null) {
            // onDateSet checks for request code 1001 before storing the display string, and both
            // callers here pass that code.
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(1001, "", model);
            datePickerFragment.show(fm, "datePicker");
        } else {
            SnackBarUtils.showSnackBar(context, R.string.error_show_date_picker, Toast.LENGTH_SHORT);
        }
    }

    public FocusChangeListenerDataBinding getFocusListener() {
        return focusListener;
    }

    public final void openDatePicker(View view) {
        showDatePickerDialog(view.getContext(), DatePickerQuestionModel.this);
    }

    public final void onFocusChanged(View view, boolean b) {
        if (b) {
            UIUtil.hideKeyboardFromView(view);
            view.postDelayed(() -> {
                openDatePicker(view);
            }, 500);
        }
    }

    @Override
    public String getSelectedDate() {
        return selectedDate;
    }

    @Override
    public void onDateSet(DatePickerEvent datePickerEvent) {
        Calendar c = Calendar.getInstance();
        // The event's month goes to Calendar unchanged, and Calendar counts January as 0. Only
        // hour and minute are set, so seconds and milliseconds keep the current time's values.
        c.set(datePickerEvent.getYear(), datePickerEvent.getMonth(),
                datePickerEvent.getDayOfMonth(), 0, 0);
        String dateText = DateUtil.formatDate(c.getTime(), "yyyy-MM-dd");

        // save date based on request code
        if (1001 == datePickerEvent.getRequestCode()) {
                setSelectedDate(dateText);
        }
        // The date fields are set again after switching to UTC, so the stored answer does not
        // depend on the device time zone. The display string above uses local time.
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.set(datePickerEvent.getYear(), datePickerEvent.getMonth(),
                datePickerEvent.getDayOfMonth(), 0, 0);
        // Integer division turns milliseconds into whole seconds; for example, 1,500 ms becomes 1.
        setAnswer(String.valueOf(c.getTimeInMillis() / 1000));
    }

    @Override
    public void showDatePicker(Context context, PlainConsumer consumer) {
        FragmentManager fm = fragmentManager;
        if (fm != null) {
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(1001, "", new DatePickerFragment.DateEventListener() {
                @Override
                public void onDateSet(DatePickerEvent datePickerEvent) {
                    DatePickerQuestionModel.this.onDateSet(datePickerEvent);
                    // This runs after onDateSet, so the consumer gets the display string just
                    // stored.
                    consumer.accept(DatePickerQuestionModel.this.getSelectedDate());
                }
            });
            datePickerFragment.show(fm, "datePicker");
        } else {
            SnackBarUtils.showSnackBar(context, R.string.error_show_date_picker, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void setSelectedDate(String dateText) {
        selectedDate = dateText;
        notifyPropertyChanged(44);
    }
}
