/*
 * Picks each carousel row's layout from the item's type. After the base adapter binds a row, it
 * hands the row and its item to the ItemBinder supplied at construction.
 */
package com.weldatra.advodroid.assistantredux.adapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;

import java.util.List;

/**
 * The results of an assistant answer as a carousel: each kind of result (content, person, channel,
 * poll, summary, link, "view all") has its own card, and the binder adds the tap handling.
 */
public class AssistantCarouselAdapter extends MultiTypeDataBoundAdapter<AssistantItemModel> {

    /**
     * Called once for every bind of every row, after the base binding, so it can override what
     * that binding set.
     */
    public interface ItemBinder {
        void bind(DataBoundViewHolder holder, AssistantItemModel item);
    }

    private final ItemBinder itemBinder;

    public AssistantCarouselAdapter(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // This also runs for payload binds, so the binder must cope with being called again on a
        // row that is already bound.
        itemBinder.bind(holder, getItem(position));
    }

    @Override
    public int getItemLayoutId(int position) {
        switch (getItem(position).type) {
            case PROFILE:
                return R.layout.item_assistant_carousel_profile;
            case CHANNEL:
                return R.layout.item_assistant_carousel_channel;
            case VIEW_ALL:
                return R.layout.item_assistant_carousel_view_all;
            case SUMMARY:
                return R.layout.item_assistant_carousel_summary;
            case LINK:
                return R.layout.item_assistant_carousel_link;
            case POLL:
                return R.layout.item_assistant_carousel_poll;
            // CONTENT and any type not listed here both use the feed layout, so a new type shows
            // as a feed card until it gets its own case.
            case CONTENT:
            default:
                return R.layout.item_assistant_carousel_feed;
        }
    }
}
