/*
 * Inflates the custom detail row and fills its title and subtitle text views from a
 * SimpleDetailItem.
 */
package com.renretix.listadapters.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.listadapters.viewholdermodels.SimpleDetailItem

/**
 * The view is inflated with attachToRoot set to false because RecyclerView adds the item view to
 * the parent itself.
 */
class CustomDetailItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.custom_detail_item, parent, false)
) {

    fun bind(item: SimpleDetailItem) {
        val titleView = itemView.findViewById<TextView>(R.id.customCellTitle)
        titleView.text = item.title
        val subtitleView = itemView.findViewById<TextView>(R.id.customCellSubtitle)
        subtitleView.text = item.subtitle
    }

}
