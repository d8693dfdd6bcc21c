/*
 * Binds a ProductUiModel to the default product shelf layout. The five accessors give the base
 * holder this layout's old price, price, title, per-unit price and delivery-fee views. bind sets
 * the binding's model first, then lets the base class fill those views, and calls notifyChange
 * last so the data-bound expressions re-evaluate. The click variant stores a listener that reports
 * the bound item, then runs the same bind.
 */
package com.renretix.detail.views.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renretix.detail.databinding.ItemDefaultProductShelvesBinding
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout
import com.renretix.detail.views.extensions.layoutInflater

class DefaultProductItemViewHolder private constructor(val binding: ItemDefaultProductShelvesBinding) :
    BaseProductItemViewHolder(binding) {

    override fun deliveryFeeFreeComponent(): DeliveryFeeFreeLayout  = binding.deliveryFeeFree

    override fun textOldPrice(): TextView = binding.textOldPrice

    override fun textPrice(): TextView = binding.textPrice

    override fun textTitleProduct(): TextView = binding.textTitleProduct

    override fun textViewPricePerUnit(): TextView = binding.textViewPricePerUnit

    override fun bind(item: ProductUiModel) {
        binding.model = item
        super.bind(item)
        binding.notifyChange()
    }

    override fun bind(item: ProductUiModel, block: (product: ProductUiModel) -> Unit) {
        // The listener captures this item, so a click always reports the product bound at that
        // moment.
        binding.onItemClick = View.OnClickListener { block(item) }
        bind(item)
    }

    companion object {
        fun from(parent: ViewGroup): DefaultProductItemViewHolder {
            val binding =
                ItemDefaultProductShelvesBinding.inflate(parent.layoutInflater(), parent, false)
            return DefaultProductItemViewHolder(
                binding
            )
        }
    }
}
