/*
 * RecyclerView adapter that lists picker view models and narrows them by a text query. It keeps
 * two lists: the full list passed in, and the list currently shown, which the rows are bound from.
 * PickerFilter matches the query against the full list and hands the matches to publishResults,
 * which swaps the shown list, reports the match count to filterCallback and redraws. Each row's
 * holder forwards a tap on its view model to pickedCallback.
 */
package com.renretix.activities.customviews.pickerdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.listadapters.callbacks.OnFilterCallback
import com.renretix.models.extensions.stripAccents

class PickerItemsAdapter<T>(
        val context: Context?,
        values: List<PickerViewModel<T>>,
        val filterCallback: OnFilterCallback.OnFilterListener,
        private val pickedCallback: ItemPickerCallback<T>,
        val fontsUtil: FontsUtil
) : RecyclerView.Adapter<PickerViewHolder<T>>(), Filterable {

    interface ItemPickerCallback<T> {
        fun onItemPicked(viewModel: PickerViewModel<T>)
    }

    /**
     * The list the rows are bound from and counted by; filtering or resetData replaces it.
     */
    private var items = values
    /**
     * The full list, which this class never reassigns, so every query and reset starts from it.
     */
    private var originalItems = values
    private var filter: PickerFilter = PickerFilter()

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Does not notify the RecyclerView, so rows change only on the next notify.
     */
    fun resetData() {
        items = originalItems
    }

    override fun onBindViewHolder(holder: PickerViewHolder<T>, position: Int) {
        holder.bindView(items[position], pickedCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder<T> {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return PickerViewHolder(LayoutInflater.from(context).inflate(R.layout.picker_dialog_item, parent, false), fontsUtil)
    }

    private inner class PickerFilter : Filter() {
        override fun performFiltering(filterSequence: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or empty query matches everything and yields the full list.
            if (filterSequence != null && !filterSequence.isEmpty()) {
                // Accent- and case-insensitive match on the item names
                val filterSequenceStripped = filterSequence.toString().stripAccents()
                val filteredList = mutableListOf<PickerViewModel<T>>()
                // Searches the full list, so each query is matched against every item regardless
                // of the previous result.
                originalItems.forEach { item ->
                    val nameStripped = item.name.stripAccents()
                    // The match is a substring match with ignoreCase true, so the query "ban"
                    // keeps an item named "Banana".
                    if (nameStripped.contains(filterSequenceStripped, true)) {
                        filteredList.add(item)
                    }
                }
                results.values = filteredList
                results.count = filteredList.size
            } else {
                // Passes the full list itself, so after publishing, items and originalItems are
                // the same list.
                results.values = originalItems
                results.count = originalItems.size
            }

            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // FilterResults.values is typed Any, so this is an unchecked cast back to the list
            // built in performFiltering.
            items = results.values as List<PickerViewModel<T>>
            // Reports the number of matches, for example 0 when no name contains the query.
            filterCallback.onFilterClick(results.count)
            notifyDataSetChanged()
        }

    }
}
