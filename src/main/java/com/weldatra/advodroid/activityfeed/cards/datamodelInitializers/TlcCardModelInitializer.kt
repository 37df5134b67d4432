/*
 * Turns a feed item into the data model for a TLC list card. createTlcCardModel drops null
 * buttons, keeps at most the first ten and wraps each through buildItemModels. It packs them with
 * the list title, item layout and feed action into an SCTLCDataModel. It then sets header fields
 * on the TlcCardDataModel that wraps it.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodelInitializers

import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.ui.common.SCTLCDataModel
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel
import com.weldatra.advodroid.ui.common.TlcCardDataModel

class TlcCardModelInitializer {

    companion object {
        fun createTlcCardModel(
            feedItem: Feed,
            numberPosition: Int,
            location: String,
            rid: String?,
            distributionId: String?
        ): TlcCardDataModel {
            // build the cards model for the view
            val title = R.string.tlc_list_title
            // at most 10 buttons are shown
            val listItems: List<SCTLCItemDataModel> =
                buildItemModels(feedItem.attributes.buttons.filterNotNull().take(10))
            val action = feedItem.attributes.action
            val model = SCTLCDataModel(
                title,
                listItems,
                R.layout.view_tlc_item,
                action
            )
            val dataModel = TlcCardDataModel(model, feedItem)
            // The position becomes the headline text, so 3 gives "3". Location, rid and
            // distributionId fill subtitle, cardType and label.
            dataModel.headline = numberPosition.toString()
            dataModel.subtitle = location
            dataModel.cardType = rid
            dataModel.label = distributionId
            return dataModel
        }

        fun buildItemModels(buttonModels: List<ApiButtonModel>): List<SCTLCItemDataModel> {
            val models: MutableList<SCTLCItemDataModel> =
                ArrayList()
            for (model in buttonModels) {
                // Each item takes the button's text and image url, keeps the button model itself
                // in the fourth slot, and leaves the second and fifth slots null; order follows
                // the input list.
                val itemDataModel =
                    SCTLCItemDataModel(model.buttonText, null, model.buttonImageUrl, model, null)
                models.add(itemDataModel)
            }
            return models
        }
    }
}
