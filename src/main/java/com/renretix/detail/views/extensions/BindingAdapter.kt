/*
 * Binds a RecyclerView to an adapter through the data binding attributes "adapter" and
 * "columnCount", laying the items out in a grid. The binding adapter hands off to
 * configureRecyclerView. That function clamps the column count, builds a GridLayoutManager and,
 * for paged-list adapters, makes progress rows fill the whole row.
 */
package com.renretix.detail.views.extensions

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.paging.adapter.BasePagedListAdapter
import com.renretix.baseui.components.paging.adapter.isProgressType

private fun configureRecyclerView(
    recyclerView: RecyclerView,
    columnCount: Int,
    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) {
    // Counts below 2, including 0 and negatives, become 2, while 3 stays 3.
    val cols = if (columnCount < 2) 2 else columnCount
    val gridChild = GridLayoutManager(recyclerView.context, cols)
    // Progress items of a paged list span the whole row
    (adapter as? BasePagedListAdapter<*, *>)?.let {
        gridChild.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A progress row takes all cols spans, for example 3 of 3, and every other row
                // takes 1.
                return when (adapter.getItemViewType(position).isProgressType()) {
                    true -> cols
                    false -> 1
                }
            }
        }
    }
    recyclerView.adapter = adapter
    recyclerView.layoutManager = gridChild
}

@BindingAdapter("adapter", "columnCount")
fun RecyclerView.setProductAdapter(
    productsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    columnCount: Int = 2
) {
    configureRecyclerView(
        recyclerView = this,
        columnCount = columnCount,
        adapter = productsAdapter
    )
}
