/*
 * Shows either a vertical list or an empty-state view, inflated from the emptyLayout attribute,
 * depending on whether the adapter has items. The constructor builds both children, and setAdapter
 * attaches the adapter with an observer that switches between them.
 */
package com.renretix.vouchers.delivery.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.vouchers.R

class EmptyStateRecyclerView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    /**
     * Only onChanged is overridden, so visibility is recomputed on full data-set changes but not
     * on range insertions or removals. Until the first such event, both children keep the
     * visibility set in the layout.
     */
    private fun makeDataObserver() = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (findViewById<RecyclerView>(R.id.recyclerView).adapter == null ||
                findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 0
            ) {
                // INVISIBLE rather than GONE keeps each hidden child's space in the layout.
                findViewById<FrameLayout>(R.id.emptyStateContainer).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.INVISIBLE
            } else {
                findViewById<FrameLayout>(R.id.emptyStateContainer).visibility = View.INVISIBLE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            }
        }
    }

    init {
        inflate(context, R.layout.empty_state_recycler_view, this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val array = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateRecyclerView)
        // Zero means the attribute was not set, so the container stays empty.
        val layoutId = array.getResourceId(R.styleable.EmptyStateRecyclerView_emptyLayout, 0)

        if (layoutId != 0) View.inflate(
            context,
            layoutId,
            findViewById<FrameLayout>(R.id.emptyStateContainer)
        )
        array.recycle()
    }

    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        with(findViewById<RecyclerView>(R.id.recyclerView)) {
            this.adapter = adapter
            // Each call registers a fresh observer on the given adapter.
            adapter.registerAdapterDataObserver(makeDataObserver())
        }
    }
}
