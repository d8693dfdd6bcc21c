/*
 * Adapter for a row of pills whose selection lives on the items' isSelected flags. setData marks
 * the pill at selectedPosition, and a click moves the mark to the clicked pill before calling
 * onPillSelected.
 */
package com.renretix.launcher.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.launcher.view.adapter.viewholder.PillViewHolder
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel

/**
 * Pills of the swim lanes; one pill is selected at a time and a click on another one selects it.
 */
class PillsGroupAdapter(private val onPillSelected: (SwimLaneItemUiModel) -> Unit) : RecyclerView.Adapter<PillViewHolder>() {

    private var items: List<SwimLaneItemUiModel> = emptyList()

    val selectedItem: SwimLaneItemUiModel?
        get() = items.firstOrNull { it.isSelected }

    fun setData(data: List<SwimLaneItemUiModel>, selectedPosition: Int) {
        items = data
        items.forEachIndexed { index, item ->
            item.position = index
            // A selectedPosition outside the list leaves no pill selected, and selectedItem then
            // returns null.
            item.isSelected = index == selectedPosition
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PillViewHolder = PillViewHolder.from(parent)

    override fun onBindViewHolder(holder: PillViewHolder, position: Int) {
        holder.bind(items[position]) { item ->
            items.forEach { it.isSelected = it == item }
            notifyDataSetChanged()
            onPillSelected(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
