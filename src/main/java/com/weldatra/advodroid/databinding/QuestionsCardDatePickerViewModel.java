/*
 * Declares the views of a date-picker question card: the container, the question text, the sub
 * text and the value text. It also has public fields for a DatePickerQuestionModel and a
 * FragmentManager, which this class itself neither sets nor reads. The views are fixed once the
 * constructor has passed the root and field count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;

public abstract class QuestionsCardDatePickerViewModel extends ViewDataBinding {
  public final LinearLayout card;

  public final TextView questionText;

  public final TextView subText;

  public final TextView valueText;

  public FragmentManager mFragmentManager;

  public DatePickerQuestionModel mQuestion;

  public QuestionsCardDatePickerViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout card, TextView questionText, TextView subText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.questionText = questionText;
    this.subText = subText;
    this.valueText = valueText;
  }
}
