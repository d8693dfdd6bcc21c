package com.renretix.baseui.components.adapters.viewholder

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renretix.models.extensions.empty

/**
 * This is the base RecyclerView ViewHolder represents a common ViewHolder for any item displayed in a recycler.
 * The generic stands for the item model type.
 */
abstract class ItemViewHolder<T>(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val viewContext: Context = itemView.context

    var onClick: ItemClick<T>? = null

    open fun bind(item: T) {
        // Applies pending binding changes now, so views reflect the item within this bind instead
        // of on the next frame.
        binding.executePendingBindings()
    }

    open fun bind(item: T, onClick: (item: T) -> Unit) {
        binding.executePendingBindings()
    }

    /**
     * A call with only item and onClick resolves to the two-argument overload, not this one.
     */
    open fun bind(item: T, searchQuery: String = String.empty(), onClick: (item: T) -> Unit) {
        binding.executePendingBindings()
    }

    open fun bind(
        item: T,
        onClick: (item: T) -> Unit,
        onTextClick: () -> Unit,
    ) {
        binding.executePendingBindings()
    }

    var onTextClick: ItemClick<T>? = null

    /**
     * Does nothing while onClick is null.
     */
    fun onItemClick(item: T) {
        onClick?.onItemClick(item)
    }

    fun onTextClick(item: T) {
        onTextClick?.onTextClick(item)
    }

    /**
     * This class will contain all the callback events for a same item.
     */
    class ItemClick<T>(val block: (item: T) -> Unit) {
        fun onItemClick(item: T) {
            block(item)
        }

        fun onTextClick(item: T) {
            block(item)
        }
    }
}
