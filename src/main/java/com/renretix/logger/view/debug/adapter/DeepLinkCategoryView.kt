/*
 * A collapsible block for one deep link category. The header click shows or hides the items
 * container and swaps the indicator icon to match. setData puts the category name in the title and
 * rebuilds the container with one DeepLinkItemView per item. Each item view passes its click to
 * the optional listener, with the item as the argument.
 */
package com.renretix.logger.view.debug.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renretix.commons.datatransmission.DeepLinkCategory
import com.renretix.logger.R
import com.renretix.logger.commons.toggleVisibility
import com.renretix.logger.view.debug.adapter.callback.DeepLinkHostItemClickListener

@SuppressLint("ViewConstructor")
internal class DeepLinkCategoryView(
    context: Context,
    private val listener: DeepLinkHostItemClickListener?
) : FrameLayout(context) {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.logger_deeplink_viewer_category, this)
        findViewById<LinearLayout>(R.id.categoryHeader).setOnClickListener {
            val indicator = findViewById<ImageView>(R.id.categoryIndicator)
            val itemsContainer = findViewById<LinearLayout>(R.id.itemsContainer)
            // The returned flag is taken as the container's new state: true picks the remove icon,
            // false the add icon.
            val visible = itemsContainer.toggleVisibility()
            indicator.setImageResource(if (visible) R.drawable.logger_ic_remove_red else R.drawable.logger_ic_add_red)
        }
    }

    fun setData(category: DeepLinkCategory) {
        findViewById<TextView>(R.id.categoryTitle).text = category.name
        // Clearing first means a recycled view bound to another category doesn't keep the previous
        // category's items.
        findViewById<LinearLayout>(R.id.itemsContainer).removeAllViews()
        category.items.forEach { item ->
            val itemView = DeepLinkItemView(context, item)
            itemView.setOnClickListener {
                // With a null listener the click does nothing.
                listener?.onItemClick(item)
            }
            findViewById<LinearLayout>(R.id.itemsContainer).addView(itemView)
        }
    }
}
