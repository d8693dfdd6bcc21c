/*
 * Combines subclass item views with a footer row that shows loading or failure after the last
 * item. The footer exists only when the list has items and the state is LOADING or FAILED.
 * getItemCount, getItemViewType and onBindViewHolder all treat positions at or past the paged item
 * count as that footer. Subclasses supply item holders through onCreateItemViewHolder and
 * onBindItemViewHolder and may override itemViewType. setState notifies RecyclerView when the
 * footer appears, disappears or changes.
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

abstract class BasePagingDataAdapter<T, L : ViewDataBinding>(diff: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, RecyclerView.ViewHolder>(diff) {

    private var layoutLoading = R.layout.item_default_loading
    /**
     * Starts as LOADING, so a footer shows as soon as the first items arrive, until setState
     * reports another state.
     */
    private var networkState: NetworkState = NetworkState.LOADING

    /**
     * An empty list never gets a footer, whatever the state.
     */
    private fun hasFooter() = isNotEmpty() && (networkState == NetworkState.LOADING || networkState == NetworkState.FAILED)

    override fun getItemCount(): Int {
        val count = super.getItemCount()
        val footerCount = if (hasFooter()) 1 else 0
        return count + footerCount
    }

    /**
     * Positions past the paged items, which can only be the footer, are TYPE_PROGRESS without
     * consulting itemViewType.
     */
    override fun getItemViewType(position: Int): Int = if (position < super.getItemCount()) {
        itemViewType(position)
    } else {
        TYPE_PROGRESS
    }

    fun isEmpty() = super.getItemCount() == 0

    protected fun isItem(position: Int) = getItemViewType(position) == TYPE_ITEM

    protected fun isLoading(position: Int) = getItemViewType(position) == TYPE_PROGRESS

    fun isNotEmpty() = !isEmpty()

    open fun itemViewType(position: Int): Int = TYPE_ITEM

    /**
     * Returns null for the footer position instead of calling getItem out of range.
     */
    protected fun itemByPosition(position: Int): T? = if (position < super.getItemCount()) {
        getItem(position)
    } else {
        null
    }

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_PROGRESS) {
            (holder as? NetworkStateItemViewHolder<*>)?.bind(networkState)
        } else {
            onBindItemViewHolder(holder, position)
        }
    }

    abstract fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == TYPE_PROGRESS) {
        NetworkStateItemViewHolder.from<ViewDataBinding>(parent, layoutLoading)
    } else {
        onCreateItemViewHolder(parent, viewType)
    }

    public fun setLoading(@LayoutRes layoutRes: Int){
        layoutLoading = layoutRes
    }

    fun setState(state: NetworkState) {
        val hadFooter = hasFooter()
        this.networkState = state
        val hasFooter = hasFooter()
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                // With 10 items the footer sits at index 10, which is super.getItemCount().
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasFooter) {
            notifyItemChanged(super.getItemCount())
        }
    }

    companion object {
        /**
         * Subclass itemViewType values must differ from these two. Otherwise onBindViewHolder,
         * isItem and isLoading treat those rows as footer or plain items.
         */
        private const val TYPE_ITEM: Int = -5678
        private const val TYPE_PROGRESS: Int = -1234
    }
}
