/*
 * Shows one page for each shareable image URL of a single feed, inflating every page from a layout
 * the caller chooses. instantiateItem builds a page, binds the feed and page position to it, lets
 * an optional BindingInterceptor adjust the binding and attaches a click that forwards to
 * clickHandler; destroyItem removes the page again. The root view also serves as the page key, so
 * isViewFromObject compares by identity.
 */
package com.weldatra.advodroid.carouselcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.assistantredux.BindingInterceptor;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public class CarouselCardPagerAdapter extends PagerAdapter {

    public final int layoutId;
    public Feed feed;
    public BindingInterceptor bindingInterceptor;
    /**
     * The constructor does not set this, so it must be assigned before pages are created; pages
     * built while it is null get no click listener.
     */
    public BaseArticleCardClickHandler clickHandler;


    public CarouselCardPagerAdapter(Feed feed, int layoutId, BindingInterceptor bindingInterceptor) {
        this.feed = feed;
        this.layoutId = layoutId;
        this.bindingInterceptor = bindingInterceptor;
    }

    @Override
    public int getCount() {
        // The page count follows the feed's shareable image URLs, so three URLs give pages 0 to 2.
        return feed.getAttributes().getShareableImageUrls().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching to the container, so that the addView call below adds the
        // root exactly once.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(WeldaTraApplication.getInstance()), layoutId, container, false);
        binding.setVariable(40, feed);
        binding.setVariable(108, position);
        if (bindingInterceptor != null) {
            bindingInterceptor.prepareBinding(binding);
        }
        if (clickHandler != null) {
            binding.getRoot().setOnClickListener(view -> onItemClick(position, view));
        }

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Looks up the background view inside the clicked page and passes it to openFeedCard with the
     * feed and the page index.
     */
    public final void onItemClick(int position, View view) {
        AspectRatioImageView cardImageView = view.findViewById(R.id.background);
        clickHandler.openFeedCard(cardImageView, feed, position);
    }

}
