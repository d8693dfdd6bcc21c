/*
 * A RecyclerView adapter with one row type: each row is a DeepLinkCategoryView that displays the
 * category at its position. The shared click listener is handed to each category view when it is
 * created.
 */
package com.renretix.logger.view.debug.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.commons.datatransmission.DeepLinkCategory
import com.renretix.logger.view.debug.adapter.callback.DeepLinkHostItemClickListener

internal class DeepLinkViewerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: Array<DeepLinkCategory> = arrayOf()
    var listener: DeepLinkHostItemClickListener? = null

    /**
     * Only swaps the array, so the caller must notify the adapter for the list to redraw.
     */
    fun setData(data: Array<DeepLinkCategory>) {
        this.data = data
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CategoryViewHolder.
        holder as CategoryViewHolder

        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is read only here, so setting it after holders exist doesn't reach those
        // rows.
        val view = DeepLinkCategoryView(parent.context, listener)
        return CategoryViewHolder(view)
    }

    class CategoryViewHolder(val item: DeepLinkCategoryView) : RecyclerView.ViewHolder(item) {

        fun bind(category: DeepLinkCategory) {
            item.setData(category)
        }
    }
}
