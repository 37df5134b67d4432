package com.weldatra.advodroid.submitcontent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.even.mricheditor.RichEditorView;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModel;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.submitcontent.adapter.NoteColorPaletteAdapter;
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;
import com.weldatra.advodroid.util.ui.UIUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Compound view for the submission screen. It inflates view_submission through data binding and
 * exposes its fields and binding adapters.
 */
public class SubmissionMediaView extends FrameLayout
{
   public SubmissionMediaViewModel binding;
   public AnimatorSet animatorSet;

   public SubmissionMediaView(final Context context, AttributeSet attrs)
   {
      super(context, attrs);
      initBinding(context);
   }

   /**
    * A null model is ignored and nothing is tracked.
    */
   public static void selectNoteColor(SubmitContentViewModel svm, String color)
   {
      if (svm != null) {
         svm.borderColor = color;
         BehaviorAnalytics.trackSimpleEvent("ADV:Submit:AddNote:Color:tap");
      }
   }


   /**
    * An empty sourceUrl skips loading. errorId of -1 means no error image, so the view is left as
    * is. loadProgress must be non-null whenever a URL is given.
    */
   public static void loadImage(ImageView view, final ProgressBar loadProgress, String sourceUrl, int errorId) {
      if (StringUtils.isBlank(sourceUrl)) {
         // No image to load Just display error
         if (errorId != -1) {
            view.setImageResource(errorId);
         }
         return;
      }

      // set the loading indicator
      loadProgress.setVisibility(VISIBLE);

      // Hides the spinner once the request finishes.
      BaseRequestListener<Drawable> baseRequestListener = new BaseRequestListener<Drawable>() {
         @Override
         public void onFinished() {
            // hide the loading indicator
            loadProgress.setVisibility(INVISIBLE);

         }
      };
      GlideLoader.loadIntoWithSize(view.getContext(), sourceUrl, android.R.color.transparent, errorId, view, baseRequestListener);
   }

   /**
    * Setup the recyclerview that will contain the color palette if in Edit Mode
    * @param rv The view that will contain the color items
    * @param svm the view model containing the editable content
    */
   public static void setupColorPalette(RecyclerView rv, SubmitContentViewModel svm)
   {
      // Don't re-initialize the color panel if it is already initialized
      if(svm!=null && svm.getContentType()== SubmitContentType.NOTE && rv.getAdapter()==null) {
         // Runs only for NOTE content, and only while no adapter is set, so repeated binding does
         // not stack decorations.
         List<String> colors = CacheManager.instance.getProgramDataCacheManager().getNoteCardColors();
         boolean scale = false;
         if(colors.isEmpty())
            return;
         int itemSize = rv.getContext().getResources().getDimensionPixelSize(R.dimen.color_palette_item_size);
         float screenWidth = UIUtil.getScreenWidth(rv.getContext());
         // Scale when the colors don't fit in the screen width
         if ((screenWidth - (colors.size() * itemSize)) < 0) {
            scale = true;
         }
         LinearLayoutManager layoutManager = new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false);
         // The first item is padded only when the colors fit unscaled. Scaled items take the full
         // width and get no extra padding.
         if(!scale) {
            // Pad the left side of the first color
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
               @Override
               public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                  super.getItemOffsets(outRect, view, parent, state);
                  int position = parent.getChildAdapterPosition(view);
                  int standardPadding = parent.getContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
                  // This happens for views that are being removed and have no adapter position, so
                  // no offset is set.
                  if (position == RecyclerView.NO_POSITION)
                     return;
                  if (position == 0) {
                     // Add standardPadding to first color on left side
                     outRect.set(standardPadding, 0, 0, 0);
                  }
               }
            });
         }
         rv.setLayoutManager(layoutManager);
         rv.setAdapter(new NoteColorPaletteAdapter(colors, svm.borderColor, scale, colorHex -> selectNoteColor(svm,colorHex)));
      }
   }

   public static SubmissionMediaViewModel getBinding(SubmissionMediaView view)
   {
      return view.binding;
   }

   /**
    * The flag is checked for false only: when it is false, the focus moves off the text fields
    * onto the image and the scroll goes back to the top.
    */
   public void updateFocus(boolean isMedia) {
      if (!isMedia) {
         binding.titleInput.clearFocus();
         binding.linkInput.clearFocus();
         binding.mediaPreview.requestFocus();
         binding.scrollContainer.smoothScrollTo(0,0);
      }
   }

   public void resetClickHandler()
   {
      // The label is hidden and the handler cleared, so taps after a reset do nothing.
      if(binding !=null) {
         binding.characterCountText.setVisibility(View.GONE);
         binding.setSubmissionHandler(null);
      }
   }

   public final void initBinding(Context context)
   {
      LayoutInflater inf = LayoutInflater.from(context);
      binding = DataBindingUtil.inflate(inf, R.layout.view_submission,this,true);
      // Reset the height of the editor after the layout has been measured, so it can
      // take the space that is left below its top.
      binding.richEditor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            // Only measure once
            getBinding(SubmissionMediaView.this).richEditor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Grab the top (y-coordinate) of the editor.  Available height is the whatever is left
            int[] location = new int[2];
            getBinding(SubmissionMediaView.this).richEditor.getLocationOnScreen(location);
            // For example, a 1920 px screen with the editor top at y=700 gives a height of 1220
            // px. The value is never clamped, so a top below the screen gives a negative height.
            int height = (int) (UIUtil.getScreenHeight(getContext()) - location[1]);

            ViewGroup.LayoutParams layout = getBinding(SubmissionMediaView.this).richEditor.getLayoutParams();
            layout.height = height;
            getBinding(SubmissionMediaView.this).richEditor.setLayoutParams(layout);
            getBinding(SubmissionMediaView.this).richEditor.requestLayout();
         }
      });
   }

   public EditText getDescription()
   {
      return binding.titleInput;
   }

   public RichEditorView getRichTextView()
   {
      return binding.richEditor;
   }

   public String getSelectedColor() {
      String borderColor = null;
      // Returns null until setupColorPalette has installed the adapter, so for non-NOTE content it
      // stays null.
      if(binding.mediaList.getAdapter()!=null)
         borderColor =  ((NoteColorPaletteAdapter) binding.mediaList.getAdapter()).getSelectedColor();
      return borderColor;

   }

   public EditText getTitle()
   {
      return binding.linkInput;
   }

   public void setClickHandler(BaseSubmissionHandler handler)
   {
      binding.setSubmissionHandler(handler);
   }

   /**
    * Passing true shows the shimmer at once. Passing false cross-fades to the media container.
    */
   public void setLoadingState(boolean contentLoading)
   {
      //In case we are starting again, make sure we cancel the animator
      if ((animatorSet != null) && animatorSet.isRunning()) {
         // Cancelling the previous set runs its end listener, which restores its views before the
         // new state is applied.
         animatorSet.cancel();
      }

      //Determine which view is being shown and hidden
      View shown = contentLoading ? binding.shimmerLayout : binding.mediaContainer;
      View hidden = contentLoading ? binding.mediaContainer : binding.shimmerLayout;

      if (contentLoading) {
         //Do not animate if loading
         shown.setVisibility(VISIBLE);
         hidden.setVisibility(GONE);
      } else {
         //Animate the transition
         shown.setVisibility(VISIBLE); //Pre set showing view, so that it can be seen when hide the other view
         // Both views must be visible during the fade, or the outgoing one would vanish at once.
         hidden.setVisibility(VISIBLE);

         ObjectAnimator showAnimator = ObjectAnimator.ofPropertyValuesHolder(shown,
                 PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1));
         ObjectAnimator hideAnimator = ObjectAnimator.ofPropertyValuesHolder(hidden,
                 PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0));

         animatorSet = new AnimatorSet();
         animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
               //Reset to opaque, so it will be hidden because of visibility
               hidden.setAlpha(1f);
               hidden.setVisibility(GONE);
               shown.setVisibility(VISIBLE);
               shown.setAlpha(1);
            }
         });
         animatorSet.playTogether(showAnimator, hideAnimator);
         animatorSet.start();
      }
   }

   /**
    * Turns the text inputs and the editor on or off together.
    */
   public void setEditingEnabled(boolean enabled)
   {
      binding.titleInput.setEnabled(enabled);
      binding.linkInput.setEnabled(enabled);
      binding.richEditor.setEnabled(enabled);
      binding.mediaContainer.setEnabled(enabled);
   }

   public void setModel( SubmitContentViewModel vm)
   {
      binding.setSubmitContentViewModel(vm);
   }


}
