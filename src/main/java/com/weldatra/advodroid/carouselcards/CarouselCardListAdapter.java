/*
 * Adapts a list of carousel cards to data-bound rows, picking a layout for each item type and
 * binding one shared click handler to every row. The constructor stores the display settings and
 * then injects cacheManager through the application's injection component. submitCards copies the
 * caller's list, may put a header card first and a footer card last, and hands the result to
 * setItemsAndNotify.
 */
package com.weldatra.advodroid.carouselcards;

import androidx.annotation.NonNull;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselHeaderCard;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarouselCardListAdapter extends MultiTypeDataBoundAdapter {
    @Inject
    CacheManager cacheManager;
    public BaseArticleCardClickHandler clickHandler;
    public String title;
    public String subtitle;
    public String analyticsSource;
    public boolean showHeader;
    public boolean showFooter;
    public ApplicationConstants.ShortListType shortListType;

    public CarouselCardListAdapter(
            String title,
            String subtitle,
            boolean showFooter,
            boolean showHeader,
            ApplicationConstants.ShortListType shortListType,
            String analyticsSource,
            BaseArticleCardClickHandler clickHandler
    ) {
        super();
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.shortListType = shortListType;
        this.title = title;
        this.subtitle = subtitle;
        this.analyticsSource = analyticsSource;
        this.clickHandler = clickHandler;

        // Injection is the last step, so cacheManager is only filled once every other field has
        // been set.
        WeldaTraApplication.getInjectionComponent().injectCarouselCardListAdapter(this);
    }


    @Override
    public void bindItem(@NonNull DataBoundViewHolder holder, int position, @NonNull List payloads) {
        super.bindItem(holder, position, payloads);
        // Applied after the base binding, so every row receives the same clickHandler, even when
        // it is null.
        holder.binding.setVariable(21, clickHandler);
    }

    @Override
    public int getItemLayoutId(int position) {
        Object item = getItem(position);

        // A null item gets the loading layout before any type checks run.
        if (item == null) {
            return R.layout.assistant_landing_loading;
        } else if (item instanceof CarouselPromotedChannelCard) {
            return R.layout.promoted_channel_list_card;
        } else if (item instanceof CarouselHeaderCard) {
            return R.layout.carousel_header_card;
        } else if (item instanceof CarouselFollowingSLFooterModel) {
            return R.layout.carousel_following_footer_card;
        } else {
            return 0;
        }
    }

    public void submitCards(List cards) {
        // Copying leaves the caller's list unchanged when the header and footer are inserted.
        List items = new ArrayList<>(cards);

        if (showHeader) {
            // The header shifts the cards along by one, so with three cards they sit at indices 1
            // to 3.
            items.add(0, new CarouselHeaderCard());
        }

        // The footer depends only on shortListType; calling equals on the constant lets a null
        // type skip it. For example, three cards with a header and FOLLOWING give five items.
        if (ApplicationConstants.ShortListType.FOLLOWING.equals(shortListType)) {
            items.add(new CarouselFollowingSLFooterModel());
        }

        setItemsAndNotify(items);
    }

}
