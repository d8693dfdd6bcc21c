/*
 * Binds a ProductUiModel to the small product shelf layout and follows the same steps as the
 * default shelf holder with a different binding class. Its accessors give the base holder this
 * layout's old price, price, title, per-unit price and delivery-fee views.
 */
package com.renretix.detail.views.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renretix.detail.databinding.ItemSmallProductShelvesBinding
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout
import com.renretix.detail.views.extensions.layoutInflater

class SmallProductItemViewHolder private constructor(
    val binding: ItemSmallProductShelvesBinding
) : BaseProductItemViewHolder(binding) {

    override fun deliveryFeeFreeComponent(): DeliveryFeeFreeLayout  = binding.deliveryFeeFree

    override fun textOldPrice(): TextView = binding.textOldPrice

    override fun textPrice(): TextView = binding.textPrice

    override fun textTitleProduct(): TextView = binding.textTitleProduct

    override fun textViewPricePerUnit(): TextView = binding.textViewPricePerUnit

    override fun bind(
        item: ProductUiModel
    ) {
        // The model is set before the base bind, and notifyChange comes after it, so the layout's
        // own expressions and the base class's view updates reflect the same item.
        binding.model = item
        super.bind(item)
        binding.notifyChange()
    }

    override fun bind(item: ProductUiModel, block: (product: ProductUiModel) -> Unit) {
        // The listener is stored before bind, so it is already in place when notifyChange
        // refreshes the layout.
        binding.onItemClick = View.OnClickListener { block(item) }
        bind(item)
    }

    companion object {
        fun from(parent: ViewGroup): SmallProductItemViewHolder {
            val binding =
                ItemSmallProductShelvesBinding.inflate(parent.layoutInflater(), parent, false)
            return SmallProductItemViewHolder(
                binding
            )
        }
    }
}
