/*
 * View holder for the big cuisine item. bind gives the binding the item and a click listener that
 * reports that item, loads the image and the selected state through bindItem, and then lets the
 * base class bind. from inflates the layout without attaching it, so the parent can add it later.
 */
package com.renretix.home.ui.component.cuisines.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renretix.home.databinding.ItemBigCuisineViewBinding
import com.renretix.home.ui.component.cuisines.CuisineItemUiModel

class BigCuisineItemViewHolder(private val binding: ItemBigCuisineViewBinding) : BaseCuisineItemViewHolder(binding) {

    override fun bind(item: CuisineItemUiModel, onClick: (item: CuisineItemUiModel) -> Unit) {
        binding.item = item
        binding.onClick = View.OnClickListener { onClick(item) }
        bindItem(item, binding.imageCuisine)
        super.bind(item, onClick)
    }

    companion object {
        fun from(parent: ViewGroup): BigCuisineItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return BigCuisineItemViewHolder(ItemBigCuisineViewBinding.inflate(inflater, parent, false))
        }
    }
}
