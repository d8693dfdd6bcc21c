/*
 * Feeds shop items into the carousel's RecyclerView. Submitted lists are diffed with DIFF_SHOP,
 * holders are created through SwimLaneShopViewHolder.from, and each item is bound with the click
 * callback given at construction, which defaults to doing nothing. Rows match by id and rebind
 * only when the models are not equal.
 */
package com.renretix.home.ui.component.shop.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.renretix.home.ui.component.shop.model.ShopItemSwimLaneUiModel

class SwimLaneShopsAdapter(
    private val onItemClick: (ShopItemSwimLaneUiModel) -> Unit = {}
) : ListAdapter<ShopItemSwimLaneUiModel, SwimLaneShopViewHolder>(DIFF_SHOP) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwimLaneShopViewHolder =
        SwimLaneShopViewHolder.from(parent)

    override fun onBindViewHolder(holder: SwimLaneShopViewHolder, position: Int) {
        getItem(position)?.let { item ->
            item.position = position
            holder.bind(item, onItemClick)
        }
    }

    companion object {
        private val DIFF_SHOP = object : DiffUtil.ItemCallback<ShopItemSwimLaneUiModel>() {
            override fun areItemsTheSame(
                oldItem: ShopItemSwimLaneUiModel,
                newItem: ShopItemSwimLaneUiModel
            ): Boolean {
                // Equal ids mean the same shop, so it is moved or updated in place rather than
                // removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ShopItemSwimLaneUiModel,
                newItem: ShopItemSwimLaneUiModel
            ): Boolean {
                // The check relies on the model's equals, so a change is only detected as far as
                // equals compares the fields.
                return oldItem == newItem
            }
        }
    }
}
