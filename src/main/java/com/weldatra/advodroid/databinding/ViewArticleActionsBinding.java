/*
 * Holds direct references to the seven image buttons and the divider of an article action bar,
 * plus the editor that button clicks are sent to. The subclass fills these fields from its
 * bound-view array and gives each button a click listener. The editor is supplied later through
 * setArticle.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

public abstract class ViewArticleActionsBinding extends ViewDataBinding {
  public final ImageButton firstActionButton;

  public final ImageButton secondActionButton;

  public final ImageButton thirdActionButton;

  public final ImageButton fourthActionButton;

  public final ImageButton fifthActionButton;

  public final ImageButton sixthActionButton;

  public final ImageButton seventhActionButton;

  public final View dividerView;

  /**
   * Editor that receives every button click. It is read at click time, so it stays null until
   * setArticle is called.
   */
  public ActivityEditArticle mArticle;

  /**
   * Stores the views exactly as passed; the subclass decides which bound slot becomes which
   * button.
   */
  public ViewArticleActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton firstActionButton, ImageButton secondActionButton,
      ImageButton thirdActionButton, ImageButton fourthActionButton,
      ImageButton fifthActionButton, ImageButton sixthActionButton,
      ImageButton seventhActionButton, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstActionButton = firstActionButton;
    this.secondActionButton = secondActionButton;
    this.thirdActionButton = thirdActionButton;
    this.fourthActionButton = fourthActionButton;
    this.fifthActionButton = fifthActionButton;
    this.sixthActionButton = sixthActionButton;
    this.seventhActionButton = seventhActionButton;
    this.dividerView = dividerView;
  }

  /**
   * Sets the editor the action buttons report to.
   */
  public abstract void setArticle(ActivityEditArticle article);
}
