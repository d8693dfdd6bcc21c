/*
 * A full-width row that shows one deep link item's name and its link, inflated from the item
 * layout.
 */
package com.renretix.logger.view.debug.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.renretix.commons.datatransmission.DeepLinkItem
import com.renretix.logger.R

class DeepLinkItemView(context: Context, val item: DeepLinkItem) : FrameLayout(context) {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.logger_deeplink_viewer_item, this)
        findViewById<TextView>(R.id.itemName).text = item.name
        findViewById<TextView>(R.id.itemLink).text = item.link
        // A TextView only runs a marquee while selected, so this lets a long link scroll if the
        // layout sets marquee ellipsizing.
        findViewById<TextView>(R.id.itemLink).isSelected = true
    }
}
