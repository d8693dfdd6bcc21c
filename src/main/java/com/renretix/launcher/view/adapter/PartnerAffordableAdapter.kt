/*
 * Adapter whose view types, holders and binding all come from PartnerAffordableViewHolderFactory;
 * it only keeps the item list and hands each position's item to the factory.
 */
package com.renretix.launcher.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.launcher.view.adapter.viewholder.factory.PartnerAffordableViewHolderFactory
import com.renretix.launcher.view.uimodels.SwimLaneDataItem

/**
 * Partners of a swim lane (and its see-more footer); each card type gets its holder from [PartnerAffordableViewHolderFactory].
 */
class PartnerAffordableAdapter(private val onClick: (SwimLaneDataItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<SwimLaneDataItem> = emptyList()

    fun setData(data: List<SwimLaneDataItem>) {
        items = data
        // Stamps each item with its index before notifying, so items carry their place in this
        // list; a replaced list is redrawn in full.
        items.forEachIndexed { index, item -> item.position = index }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        PartnerAffordableViewHolderFactory.viewType(items.getOrNull(position), super.getItemViewType(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PartnerAffordableViewHolderFactory.factory(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        PartnerAffordableViewHolderFactory.bind(holder, items.getOrNull(position), onClick)
    }

    override fun getItemCount(): Int = items.size
}
