/*
 * Binds a Feed's description to descriptionText. setFeed stores the feed, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings acts when either bit is set and
 * applies the text, then the visibility, then read-more. The indicator, pager, back button and
 * action bar are only located through sViewsWithIds and are never bound here.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.feed.Feed;

public class SliderImageViewBindingImpl extends SliderImageViewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 2–5; slot 0 is the root layout and slot 1 is the description, which is found
    // by its tag.
    sViewsWithIds.put(com.weldatra.advodroid.R.id.sliderIndicator, 2);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.viewPager, 3);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.backButton, 4);
    sViewsWithIds.put(com.weldatra.advodroid.R.id.bottomActionBar, 5);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SliderImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public SliderImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields means the Feed is not observed: a change inside the same Feed object
      // does not rebind until setFeed is called again.
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[4]
          , (androidx.compose.ui.platform.ComposeView) bindings[5]
          , (android.widget.TextView) bindings[1]
          , (com.google.android.material.tabs.TabLayout) bindings[2]
          , (com.weldatra.advodroid.customviews.TouchSafeViewPager) bindings[3]
          );
    this.descriptionText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 40 is the feed in this layout.
    if (40 == variableId) {
      setFeed((com.weldatra.advodroid.api.model.feed.Feed) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFeed(Feed Feed) {
    this.mFeed = Feed;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so there is never a field change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so bits set during binding survive for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.weldatra.advodroid.api.model.feed.Feed Feed = mFeed;
    java.lang.String FeedDescription = null;
    boolean showDescription = false;

    // With a null feed the description stays null and the visibility value comes from
    // StringUtils.isNotBlank called with null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (Feed != null) {
            // read Feed.description
            FeedDescription = Feed.getDescription();
        }


        // A description made only of whitespace, such as "  ", gives false and hides the view.
        showDescription = org.apache.commons.lang3.StringUtils.isNotBlank(FeedDescription);
    }
    // setFeed and invalidateAll share this one mask, so either of them re-applies all three
    // description steps.
    if ((dirtyFlags & 0x3L) != 0) {

      // Order matters: plain text is set first, then visibility, and bindReadMore with 8 runs
      // last so its result is what remains.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, FeedDescription);
      com.weldatra.advodroid.util.BindingAdapters.setVisible(this.descriptionText, showDescription);
      com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel.bindReadMore(this.descriptionText, FeedDescription, 8);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
