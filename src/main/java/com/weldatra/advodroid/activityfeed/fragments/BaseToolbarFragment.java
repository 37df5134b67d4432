/*
 * Inflates a data-bound layout chosen by the subclass and sets up a collapsing toolbar that shows
 * either the program header image or the program name. After the view exists, setupToolbar pads
 * the toolbar for the status bar, registers an offset listener that resizes a status bar space as
 * the app bar scrolls, and calls updateToolbarImage. The image or title choice reads
 * programDataCacheManager, which must be injected before onViewCreated; a ToolbarUpdateEvent runs
 * that choice again. Subclasses supply the layout id, the view to pad and the toolbar binding.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.events.ToolbarUpdateEvent;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseToolbarFragment<B extends ViewDataBinding> extends Fragment {
  public B binding;
  /**
   * Last vertical offset reported by the app bar: 0 when fully expanded, negative as it collapses.
   */
  public int appBarOffset = 0;



  @Inject
  ProgramDataCacheManager programDataCacheManager;

  @Inject
  AssistantRepository assistantRepository;
  public abstract int getLayoutId();
  public abstract View getToolbarView();
  public abstract BaseFragmentToolbarBinding getToolbarBinding();
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    // attachToParent is false because the fragment returns the root and the framework adds it to
    // the container.
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupToolbar();
  }

  public void setupToolbar() {
    int spaceHeight = UIUtil.getStatusBarHeight(requireContext());
    UIUtil.applyStatusBarSpace(getToolbarBinding().toolbar, spaceHeight);
    // The listener captures the status bar height measured once here, so each offset call reuses
    // it.
    getToolbarBinding().appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> this.onToolbarOffsetChanged(spaceHeight, appBarLayout, verticalOffset));
    this.updateToolbarImage();
  }

  public final void onToolbarOffsetChanged(int spaceHeight, AppBarLayout appBarLayout, int verticalOffset) {
    this.appBarOffset = verticalOffset;

    int actionBarHeight = getToolbarBinding().toolbar.getHeight();
    int totalStatusBarToolbarHeight = spaceHeight + actionBarHeight;
    // The shrink percentage is a function of the actionbar height, and the status bar.
    int dy = Math.max(totalStatusBarToolbarHeight - Math.abs(this.appBarOffset), 0);
    // Worked trace with a 24 px status bar and a 56 px toolbar, total 80: offset 0 gives dy 80,
    // ratio 1 and space 0; offset -40 gives ratio 0.5 and space 12; offset -80 or beyond gives
    // ratio 0 and the full 24.
    float shrinkPercentage = dy / (float)totalStatusBarToolbarHeight;
    // These two lines compute 1 minus the ratio above, the fraction of the status bar height to
    // keep.
    float remainingStatusBar = 100 - (shrinkPercentage * 100f);
    remainingStatusBar /= 100;
    // If the toolbar and status bar heights are both 0 the ratio is NaN, and casting NaN to int
    // yields 0.
    int currentStatusBarHeight = (int)(remainingStatusBar * spaceHeight);
    // setPadding lays the view out again when the space changes; asking for a layout on every
    // offset call (AppBarLayout reports its offset on each layout) would lay out without end.
    UIUtil.applyStatusBarSpace(getToolbarView(), currentStatusBarHeight);
  }

  public final void updateToolbarImage() {
    // A blank URL selects the title branch below; any other value shows the logo image.
    String programHeaderImageUrl = programDataCacheManager.getProgramHeaderImageUrl();

    if  (StringUtils.isNotBlank(programHeaderImageUrl)) {
      getToolbarBinding().toolbarTitle.setText(null);
      getToolbarBinding().toolbarTitle.setVisibility(View.GONE);
      getToolbarBinding().programLogo.setVisibility(View.VISIBLE);

      // The logo's current drawable is the placeholder, so the previous logo stays visible until
      // the new one is ready.
      Drawable logoImage = getToolbarBinding().programLogo.getDrawable();
      DrawableCrossFadeFactory factory =
          new DrawableCrossFadeFactory.Builder()
              .setCrossFadeEnabled(true).build();
      // skipMemoryCache makes each update load past Glide's memory cache, so a changed image
      // behind the same URL can still appear.
      GlideLoader.requestUrl(getContext(), programHeaderImageUrl)
        .skipMemoryCache(true)
          .placeholder(logoImage)
          .fitCenter()
          .transition(DrawableTransitionOptions.withCrossFade(factory))
        .into(
            new CustomTarget<Drawable>() {
             @Override
             public void onResourceReady(final Drawable drawable, final Transition<? super Drawable> transition) {
               getToolbarBinding().programLogo.setImageDrawable(drawable);
             }

              @Override
              public void onLoadStarted(final Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (placeholder != null) {
                  getToolbarBinding().programLogo.setImageDrawable(placeholder);
                }
              }

              @Override
              public void onLoadFailed(final Drawable errorDrawable) {
               if (errorDrawable != null) {
                 getToolbarBinding().programLogo.setImageDrawable(errorDrawable);
               }
              }

              @Override
             public void onLoadCleared(final Drawable placeholder) {
              getToolbarBinding().programLogo.setVisibility(View.GONE);
              getToolbarBinding().toolbarTitle.setVisibility(View.VISIBLE);
             }
            }
        );
      // With an image the status bar style follows the stored toolbar darkness flag, not the image
      // itself.
      if (StateManager.getProgramToolbarIsDark()) {
        UIUtil.setStatusBarForDarkToolbar(getActivity());
      } else {
        UIUtil.setStatusBarForLightToolbar(getActivity());
      }
    } else {
      // No background image
      getToolbarBinding().programLogo.setVisibility(View.GONE);
      getToolbarBinding().toolbarTitle.setVisibility(View.VISIBLE);
      getToolbarBinding().toolbarTitle.setTextColor(StateManager.getProgramToolbarTitleColorState(requireContext()));
      getToolbarBinding().toolbarTitle.setText(programDataCacheManager.getProgramName());
      // An unparseable or missing theme color falls back to the grey color resource, which then
      // decides the status bar style.
      int toolbarColor = UtilColor.parseColorOrDefault(programDataCacheManager.getThemeColor(),
          com.weldatra.advodroid.R.color.grey, requireContext());
      if (UtilColor.isDarkColor(toolbarColor)) {
        UIUtil.setStatusBarForDarkToolbar(getActivity());
      } else {
        UIUtil.setStatusBarForLightToolbar(getActivity());
      }
    }

  }

  /**
   * EventBus delivers this on the main thread, so the toolbar views can be touched directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(final ToolbarUpdateEvent event) {
    this.updateToolbarImage();
  }

}
