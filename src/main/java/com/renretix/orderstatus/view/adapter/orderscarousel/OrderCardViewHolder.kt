/*
 * Base view holder for order carousel cards that fixes each card's width when the holder is built
 * and leaves the content to subclasses through bind. The width is the container width at 100
 * percent of the screen when isFullSize is true, otherwise 90 percent, minus an end padding that
 * also depends on isFullSize.
 */
package com.renretix.orderstatus.view.adapter.orderscarousel

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.utils.ItemDisplayUtils
import com.renretix.commons.properties.AppProperties
import com.renretix.orderstatus.services.dtos.Order

import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class OrderCardViewHolder(
    binding: ViewDataBinding,
    private val isFullSize: Boolean,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val itemDisplayUtils: ItemDisplayUtils by inject()

    /**
     * itemDisplayUtils is declared above this block, so its lazy delegate exists when init runs;
     * the width is set once per holder, not on each bind.
     */
    init {
        itemView.layoutParams.width = getItemWidth()
    }

    val appProperties: AppProperties by inject()

    abstract fun bind(order: Order)

    private fun getItemWidth(): Int {
        return itemDisplayUtils.containerWidth(getScreenPercentWith(isFullSize)) -
            itemDisplayUtils.getEndPadding(
                isFullSize,
            )
    }

    private fun getScreenPercentWith(isFullSize: Boolean): Float {
        return if (isFullSize) {
            WIDTH_100_PERCENT
        } else {
            WIDTH_90_PERCENT
        }
    }

    companion object {
        private const val WIDTH_100_PERCENT = 100.0f
        private const val WIDTH_90_PERCENT = 90.0f
    }
}
