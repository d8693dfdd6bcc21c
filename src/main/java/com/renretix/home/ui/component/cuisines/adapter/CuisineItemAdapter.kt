/*
 * Adapts cuisine items to two view holder kinds and routes clicks through selection.
 * getItemViewType maps each item's CuisineItemType to the DEFAULT or BIG constant, and
 * onCreateViewHolder picks the holder from that constant. onBindViewHolder writes the position and
 * total count into the item before binding it with a click action. That action selects the
 * position and reports the selected item to onClick.
 */
package com.renretix.home.ui.component.cuisines.adapter

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.SelectableAdapter
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.home.ui.component.cuisines.CuisineItemType
import com.renretix.home.ui.component.cuisines.CuisineItemUiModel
import com.renretix.home.ui.component.cuisines.CuisineTrackInfo
import com.renretix.home.ui.component.cuisines.adapter.viewholder.BaseCuisineItemViewHolder
import com.renretix.home.ui.component.cuisines.adapter.viewholder.BigCuisineItemViewHolder
import com.renretix.home.ui.component.cuisines.adapter.viewholder.DefaultCuisineItemViewHolder

class CuisineItemAdapter: SelectableAdapter<CuisineItemUiModel, BaseCuisineItemViewHolder>() {

    companion object {
        const val DEFAULT = 1
        const val BIG = 2
    }

    var onClick: ItemViewHolder.ItemClick<CuisineItemUiModel>? = null

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must name every CuisineItemType value.
        return when(getItem(position).type) {
            CuisineItemType.DEFAULT -> DEFAULT
            CuisineItemType.BIG -> BIG
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCuisineItemViewHolder {
       return when(viewType) {
            // Any view type other than BIG, including DEFAULT, gets the default holder.
            BIG -> BigCuisineItemViewHolder.from(parent)
            else -> DefaultCuisineItemViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseCuisineItemViewHolder, position: Int) {
        val model = getItemOnSelected(position)
        model.position = position
        // trackInfo is replaced on every bind and holds only the item count; CuisinesView fills in
        // the row fields when a click happens.
        model.trackInfo = CuisineTrackInfo(totalOfCategory = itemCount)

        // The lambda ignores its argument and, after selecting the position, reports the item read
        // again at that position.
        val clickAction: (CuisineItemUiModel) -> Unit = { child ->
            setSelectedPosition(position)
            onClick?.onItemClick(getItemOnSelected(position))
        }
        holder.bind(model, clickAction)

        when (holder) {
            is BigCuisineItemViewHolder -> {
                holder.bind(model, clickAction)
            }
            is DefaultCuisineItemViewHolder -> {
                holder.bind(model, clickAction)
            }
        }
    }
}
