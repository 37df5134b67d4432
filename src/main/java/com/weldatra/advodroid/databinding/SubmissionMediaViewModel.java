/*
 * Abstract binding for a content submission form. It holds a rich editor, title and link inputs
 * with counters, a media area (options, list, preview, upload progress) inside a scroll container,
 * separators, and a shimmer placeholder group. It also holds two variables, the submit view model
 * and the submission handler, which a subclass sets through the abstract setters. The constructor
 * only stores view references and binds nothing itself.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.even.mricheditor.RichEditorView;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;

public abstract class SubmissionMediaViewModel extends ViewDataBinding {
  public final RichEditorView richEditor;
  public final AppCompatTextView characterCountText;
  public final AppCompatEditText titleInput;
  public final EditText linkInput;
  public final LinearLayout mediaOptionsLayout;
  public final TextView mediaLabel;
  public final RecyclerView mediaList;
  public final View mediaDivider;
  public final ImageView mediaPreview;
  public final ConstraintLayout mediaContainer;
  public final ProgressBar uploadProgress;
  public final ScrollView scrollContainer;
  public final View topSeparator;
  public final View editorSeparator;
  public final View mediaSeparator;
  public final View bottomSeparator;
  public final ShimmerFrameLayout shimmerLayout;
  public final View shimmerHeader;
  public final View shimmerTitle;
  public final View shimmerBody;
  public final View shimmerMedia;
  public final View shimmerFooter;
  public final TextView titleCounterText;
  /**
   * Hold the last values given to the setters; a subclass reads them when binding.
   */
  public SubmitContentViewModel mSubmitContentViewModel;
  public BaseSubmissionHandler mSubmissionHandler;

  /**
   * Arguments are assigned by position to the matching fields. Many of them are plain View, so
   * reordering parameters here or at the call site would swap views without a compile error.
   */
  public SubmissionMediaViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      RichEditorView richEditor, AppCompatTextView characterCountText, AppCompatEditText titleInput,
      EditText linkInput, LinearLayout mediaOptionsLayout, TextView mediaLabel, RecyclerView mediaList,
      View mediaDivider, ImageView mediaPreview, ConstraintLayout mediaContainer, ProgressBar uploadProgress,
      ScrollView scrollContainer, View topSeparator, View editorSeparator, View mediaSeparator,
      View bottomSeparator, ShimmerFrameLayout shimmerLayout, View shimmerHeader, View shimmerTitle,
      View shimmerBody, View shimmerMedia, View shimmerFooter, TextView titleCounterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richEditor = richEditor;
    this.characterCountText = characterCountText;
    this.titleInput = titleInput;
    this.linkInput = linkInput;
    this.mediaOptionsLayout = mediaOptionsLayout;
    this.mediaLabel = mediaLabel;
    this.mediaList = mediaList;
    this.mediaDivider = mediaDivider;
    this.mediaPreview = mediaPreview;
    this.mediaContainer = mediaContainer;
    this.uploadProgress = uploadProgress;
    this.scrollContainer = scrollContainer;
    this.topSeparator = topSeparator;
    this.editorSeparator = editorSeparator;
    this.mediaSeparator = mediaSeparator;
    this.bottomSeparator = bottomSeparator;
    this.shimmerLayout = shimmerLayout;
    this.shimmerHeader = shimmerHeader;
    this.shimmerTitle = shimmerTitle;
    this.shimmerBody = shimmerBody;
    this.shimmerMedia = shimmerMedia;
    this.shimmerFooter = shimmerFooter;
    this.titleCounterText = titleCounterText;
  }

  /**
   * Implemented by a subclass, which stores the handler and schedules a rebind.
   */
  public abstract void setSubmissionHandler(BaseSubmissionHandler Handler);

  public abstract void setSubmitContentViewModel(SubmitContentViewModel ViewModel);
}
