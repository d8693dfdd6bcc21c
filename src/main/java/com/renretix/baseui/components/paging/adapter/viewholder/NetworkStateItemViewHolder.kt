/*
 * Creates the holder for a loading or status row from a data-binding layout. The generic from
 * inflates any given layout through DataBindingUtil, and the single-argument from inflates the
 * default loading binding directly.
 */
package com.renretix.baseui.components.paging.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.paging.model.NetworkState
import com.renretix.baseui.databinding.ItemDefaultLoadingBinding

class NetworkStateItemViewHolder<T : ViewDataBinding>(private val viewDataBinding: T) : PagedItemViewHolder<NetworkState>(viewDataBinding) {

    override fun bind(item: NetworkState) {
        // Only flushes pending data-binding updates, so the row shows its current values at once.
        viewDataBinding.executePendingBindings()
    }

    companion object {
        fun <T : ViewDataBinding> from(parent: ViewGroup, @LayoutRes layoutRes: Int): NetworkStateItemViewHolder<T> {
            var layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the view itself.
            val binding = DataBindingUtil.inflate<T>(layoutInflater, layoutRes, parent, false)
            return NetworkStateItemViewHolder(binding)
        }

        fun from(parent: ViewGroup): NetworkStateItemViewHolder<ItemDefaultLoadingBinding> {
            val binding = ItemDefaultLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NetworkStateItemViewHolder(binding)
        }
    }
}
