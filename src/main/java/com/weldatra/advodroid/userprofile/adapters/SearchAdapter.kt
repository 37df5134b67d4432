/*
 * Shows a list of Option rows in a RecyclerView and narrows it by a typed query through Android's
 * Filter. performFiltering picks matches from either the current items or the full list, and
 * publishResults swaps in the result and redraws. The query field links successive runs, so a
 * longer query searches only the previous matches. Each row click goes to onOptionSelected, which
 * must be set before any view holder is created.
 */
package com.weldatra.advodroid.userprofile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.R
import com.weldatra.advodroid.userprofile.data.Option

class SearchAdapter(
    data: ArrayList<Option>
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>(), Filterable {


    lateinit var onOptionSelected: OnOptionSelectedListener
    /**
     * Both fields start as the same list passed in; allOptions keeps the full set while items is
     * replaced by each published result.
     */
    private val allOptions = data
    var items = data
    /**
     * Last non-blank query published, used to detect a query that does not extend it.
     */
    private var query: CharSequence = ""

    class ViewHolder constructor(
        itemView: View,
        private val onOptionSelected: OnOptionSelectedListener
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: Option) = with(itemView) {
            if (data.value != null) findViewById<AppCompatTextView>(R.id.searchValue)!!.text =
                data.value
            if (data.displayText != null) findViewById<AppCompatTextView>(R.id.searchDescription)!!.text =
                data.displayText

            // Each bind replaces the click listener, so a click reports the Option bound to this
            // row most recently.
            this.setOnClickListener { onOptionSelected.onOptionSelected(data) }
        }
    }

    interface OnOptionSelectedListener {
        fun onOptionSelected(option: Option)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A query that contains the last one narrows the current items, so typing "ab" then
             * "abc" only scans the "ab" matches.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()
                val listDataFiltered: List<Option>
                // An empty query hands back the current items; publishResults then restores the
                // full list because the constraint is blank.
                if (constraint.isEmpty()) {
                    listDataFiltered = items
                    filterResults.values = listDataFiltered
                    filterResults.count = listDataFiltered.size
                } else {
                    // A query that does not contain the last one must search the full list again
                    if (!constraint.toString().uppercase().contains(query.toString().uppercase())) {
                        items = allOptions
                    }

                    // Matching is case-insensitive and uses displayText only; an option with a
                    // null displayText never matches.
                    listDataFiltered = items.filter { option ->
                        option.displayText?.uppercase()
                            ?.contains(constraint.toString().uppercase()) == true
                    }

                    filterResults.values = listDataFiltered
                    filterResults.count = listDataFiltered.size
                }
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence,
                results: FilterResults
            ) {
                if (constraint.isBlank()) {
                    items = allOptions
                    notifyDataSetChanged()
                } else {
                    // Only non-blank queries are stored, so clearing the field keeps the last
                    // query for the next comparison.
                    query = constraint
                    items = results.values as ArrayList<Option>
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_profile_search,
            parent,
            false
        )
        // Throws if onOptionSelected was never assigned, since it is lateinit.
        return ViewHolder(view, onOptionSelected)
    }
}
