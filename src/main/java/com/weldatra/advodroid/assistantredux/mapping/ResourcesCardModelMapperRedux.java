/*
 * Builds the card list for one page of the resources feed. The first page starts with a header
 * card that shows the resources banner, the localized strings and the program name from the cache.
 * After that, every feed item becomes its own ResourcesCardModel holding a single
 * ResourcesCardItemModel, in feed order, and each card takes its cardId from the feed's
 * attributes.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardModel;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class ResourcesCardModelMapperRedux implements ItemMaper<List<BaseAssistantCardModel>, FeedResponse, Integer> {

    public List mapResources(FeedResponse response, Integer pageNumber) {
        List<BaseAssistantCardModel> items = new ArrayList<>();
        // pageNumber is unboxed here, so a null value throws NullPointerException, and any page
        // other than 1 gets no header.
        if (pageNumber == 1){
            items.add(new HeaderCardModel(
                    R.drawable.resource_banner,
                    WeldaTraApplication.getInstance().getString(R.string.resources),
                    WeldaTraApplication.getInstance().getString(R.string.resources_description),
                    CacheManager.instance.getProgramDataCacheManager().getProgramName(),
                    WeldaTraApplication.getInstance().getString(R.string.important_links)
            ));
        }
        // With null or empty feed items, the result holds only the header on page 1, or is an
        // empty list on any other page.
        if (response.getFeedItems() != null && !response.getFeedItems().isEmpty()) {
            int count = 0;
            for (Feed feed : response.getFeedItems()) {
                ResourcesCardModel resourcesCardModel = new ResourcesCardModel("", "");
                BaseAssistantLandingCardItemModel resourcesCardItemModel = new ResourcesCardItemModel(feed.getTitle(),feed.getBackgroundImageUrl(),feed.getDescription(),feed);
                // position counts from 0 within this response, so page 2 with three feeds still
                // yields positions 0, 1 and 2.
                resourcesCardItemModel.position = count;
                resourcesCardModel.items.add(resourcesCardItemModel);
                resourcesCardModel.cardId = feed.getAttributes().getId();
                items.add(resourcesCardModel);
                count++;
            }
        }
        return items;
    }
}
