/*
 * Lists delivery-time options, choosing a row holder per item: items with a subtitle use the base
 * OptionsAdapter holder, and items with an empty subtitle use a title-only
 * SimpleOptionItemViewHolder. The constructor wraps onItemClick, a no-op by default, as the base
 * adapter's click callback.
 */
package com.renretix.checkout.view.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.adapters.BaseOptionItemViewHolder
import com.renretix.baseui.components.adapters.OptionsAdapter
import com.renretix.baseui.components.adapters.SimpleOptionItemViewHolder

internal class DeliveryTimeOptionAdapter<D>(
    val onItemClick: (DeliveryTimeUiModel<D>) -> Unit = { }
) : OptionsAdapter<DeliveryTimeUiModel<D>>({ onItemClick(it) }) {
    companion object {
        /**
         * Default type, used for items with a subtitle.
         */
        const val TYPE_DEFAULT = 0

        /**
         * Type only title, used for items whose subtitle is empty.
         */
        const val TYPE_ONLY_TITLE = 1
    }

    // Example: an item built with message "" has an empty subTitle and gets TYPE_ONLY_TITLE; any
    // non-empty message gets TYPE_DEFAULT.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).subTitle.isEmpty()) {
            true -> TYPE_ONLY_TITLE
            false -> TYPE_DEFAULT
        }
    }

    // Any type other than TYPE_ONLY_TITLE falls through to the base holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOptionItemViewHolder<DeliveryTimeUiModel<D>, ViewDataBinding> {
        return when (viewType) {
            TYPE_ONLY_TITLE -> SimpleOptionItemViewHolder.from<DeliveryTimeUiModel<D>>(parent) as BaseOptionItemViewHolder<DeliveryTimeUiModel<D>, ViewDataBinding>
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
