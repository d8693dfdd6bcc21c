/*
 * Shows one string per list row: the nested Factory inflates the custom string item layout into a
 * holder, and bind writes the string into the row's name view and attaches the click handler.
 */
package com.renretix.listadapters.generic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renretix.R

class ItemViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {

    override fun bind(item: String, listener: ItemClickListener, position: Int) {
        val textViewItemName = itemView.findViewById<TextView>(R.id.textViewItemName)
        textViewItemName.text = item

        // The listener receives the row's string itself; the handler is set again on every bind,
        // so a reused row reports its newest item.
        itemView.setOnClickListener {
            listener.onItemClick(item)
        }
    }

    class Factory : BaseViewHolder.Factory<ItemViewHolder> {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_string_item, parent, false)
            return ItemViewHolder(view)
        }
    }
}
