/*
 * View holder for the default cuisine item. It is bound the same way as the big one: the item and
 * a click listener that reports it go to the binding, bindItem sets the image and the selected
 * state, and the base bind runs last. from inflates the default layout without attaching it to the
 * parent.
 */
package com.renretix.home.ui.component.cuisines.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renretix.home.databinding.ItemDefaultCuisineViewBinding
import com.renretix.home.ui.component.cuisines.CuisineItemUiModel

class DefaultCuisineItemViewHolder(private val binding: ItemDefaultCuisineViewBinding) : BaseCuisineItemViewHolder(binding) {

    override fun bind(item: CuisineItemUiModel, onClick: (item: CuisineItemUiModel) -> Unit) {
        binding.item = item
        binding.onClick = View.OnClickListener { onClick(item) }
        bindItem(item, binding.imageCuisine)
        super.bind(item, onClick)
    }

    companion object {
        fun from(parent: ViewGroup): DefaultCuisineItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return DefaultCuisineItemViewHolder(ItemDefaultCuisineViewBinding.inflate(inflater, parent, false))
        }
    }
}
