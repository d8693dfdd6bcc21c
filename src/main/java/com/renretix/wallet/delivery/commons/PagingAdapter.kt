/*
 * Adds endless scrolling to a RecyclerView adapter. A LiveData RequestState decides whether the
 * last row is drawn as a loading row and whether binding that row asks the loader for the next
 * page. Subclasses supply the item and loading view holders.
 */
package com.renretix.wallet.delivery.commons

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.renretix.wallet.infrastructure.services.RequestState

abstract class PagingAdapter<T, VH : PagingAdapter.PagingViewHolder<T>>(
    items: List<T> = emptyList(),
    private val loader: () -> Unit,
    private val requestState: LiveData<RequestState>
) : RecyclerView.Adapter<VH>() {

    var items: List<T> = items

    private fun hasLoaded(): Boolean = requestState.value == RequestState.Loaded

    private fun isLastPage(): Boolean = requestState.value == RequestState.LastPage

    override fun getItemCount(): Int = items.size

    /**
     * The last position is the loading row until the state is LastPage. With 10 items, position 9
     * gets LOADING, and its holder is still bound with items[9].
     */
    override fun getItemViewType(position: Int): Int =
        if (position == itemCount.minus(1) && !isLastPage()) LOADING else ITEM

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
        // The loader runs only while the state is Loaded, so rebinding during a request or after
        // LastPage does not start another fetch. An empty list binds nothing, so it never triggers
        // a load here.
        if (hasLoaded() && position == itemCount.minus(1)) {
            loader()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == LOADING) {
            createLoadingViewHolder(parent)
        } else {
            createItemViewHolder(parent, viewType)
        }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun createLoadingViewHolder(parent: ViewGroup): VH

    open class PagingViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bind(item: T) {
            // no-op
        }
    }

    companion object {
        const val LOADING = 0
        const val ITEM = 1
    }

}
