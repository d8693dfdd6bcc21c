/*
 * Appends one network-state row after the paged items while networkState is set and not LOADED,
 * counts that row in getItemCount and gives its position TYPE_PROGRESS. updateNetworkState is the
 * only place the state changes. It compares whether the row is present before and after the change
 * and sends the matching insert, remove or change notification. onCreateViewHolder inflates
 * layoutLoading for every view type, so setLoading affects only holders created after it is
 * called.
 */
package com.renretix.baseui.components.paging.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.R
import com.renretix.baseui.components.paging.adapter.viewholder.NetworkStateItemViewHolder
import com.renretix.baseui.components.paging.model.NetworkState

@Deprecated("migrate to BasePagingDataAdapter", ReplaceWith("BasePagingDataAdapter", "com.renretix.baseui.components.paging.adapter.BasePagingDataAdapter"))
abstract class BasePagedListAdapter<T, L : ViewDataBinding>(diff: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, RecyclerView.ViewHolder>(diff) {

    private var layoutLoading = R.layout.item_default_loading
    private var networkState: NetworkState? = null

    /**
     * True only for a non-null state other than LOADED, so a null state, as before the first
     * update, shows no extra row.
     */
    private fun hasExtraRow() = networkState != null && networkState != NetworkState.LOADED

    override fun getItemCount(): Int {
        // Example: 20 paged items while LOADING gives 21, with the extra row at position 20.
        return super.getItemCount() + if (hasExtraRow()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            TYPE_PROGRESS
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NetworkStateItemViewHolder<*>) {
            networkState?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NetworkStateItemViewHolder.from<ViewDataBinding>(parent, layoutLoading)
    }

    public fun setLoading(@LayoutRes layoutRes: Int){
        layoutLoading = layoutRes
    }

    fun updateNetworkState(value: NetworkState) {
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = value
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // super.getItemCount() is the index of the extra row, one past the last paged
                // item.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState !== value) {
            // The comparison is by reference, so passing the same state object again skips the
            // rebind of the existing row.
            notifyItemChanged(itemCount - 1)
        }
    }

    companion object {
        const val TYPE_PROGRESS = 0
        const val TYPE_ITEM = 1
    }


}
