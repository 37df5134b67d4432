/*
 * Filters the command buttons for AutoCompleteCommandsAdapter. performFiltering first keeps the
 * buttons whose text contains the whole input, ignoring case. Only when none match does it score
 * each button by the words of the input it contains. publishResults then copies the result into
 * the adapter's displayedList and refreshes the adapter.
 */
package com.weldatra.advodroid.assistantredux.search

import android.widget.Filter
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel
import org.apache.commons.lang3.StringUtils

class CommandButtonFilter(var adapter: AutoCompleteCommandsAdapter, var originalList: List<ButtonItemModel>) :
    Filter() {
    var filteredList: MutableList<ButtonItemModel> = ArrayList()
    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        // Clearing is needed because the empty-input path appends to this list instead of
        // replacing it.
        filteredList.clear()
        val filterResults = FilterResults()
        if (charSequence == null || charSequence.isEmpty()) {
            filteredList.addAll(originalList)
        } else {
            val primaryList = originalList.filter {
                StringUtils.containsIgnoreCase(it.button.buttonText, charSequence)
            }
            filteredList = primaryList.toMutableList()

            // Fallback scoring adds the length of each space-separated word found in the button
            // text. For example, "open report" against "Report list" scores 6 from "report" alone,
            // and buttons that score 0 are left out.
            if (filteredList.isEmpty()) {
                val score = ArrayList<ButtonItemModelWithCounter>()
                val splittedSearch = charSequence.split(" ")
                originalList.forEach { itemModel ->
                    var tempCount = 0
                    splittedSearch.forEach { query ->
                        if (StringUtils.containsIgnoreCase(itemModel.button.buttonText, query)) {
                            tempCount += query.length
                        }
                    }

                    if (tempCount > 0) {
                        score.add(ButtonItemModelWithCounter(tempCount, itemModel))
                    }
                }

                // The sort is stable, so buttons with equal scores keep their order from
                // originalList.
                score.sortByDescending { it.count }

                val secondaryList = score.map { it.buttonItemModel }
                filteredList = secondaryList.toMutableList()
            }
        }
        filterResults.values = filteredList
        filterResults.count = filteredList.size
        // Tracks every filtering pass, including empty input, recording only whether any result
        // was found.
        BehaviorAnalytics.newBuilder().addProperty("text", charSequence).addProperty(
            "results",
            filterResults.count > 0
        ).track("ADV:AssistantSearch:type")
        return filterResults
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
        adapter.displayedList.clear()
        adapter.displayedList.addAll(filterResults.values as List<ButtonItemModel>)
        adapter.notifyDataSetChanged()
    }

    class ButtonItemModelWithCounter(
        val count: Int,
        val buttonItemModel: ButtonItemModel
    )
}
