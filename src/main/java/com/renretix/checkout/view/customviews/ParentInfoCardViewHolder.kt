/*
 * Holds one restaurant list row, built by one of three constructors: a header-only row, a content
 * row that reports clicks with its adapter position and the "infocard" tag, or a content row that
 * reports clicks with its item id. Each constructor calls initializeComponents on its component
 * with the item view.
 */
package com.renretix.checkout.view.customviews

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.deprecated.pager.IComponent
import com.renretix.activities.callbacks.onMenuClicked as OnMenuClicked
import com.renretix.activities.callbacks.OnRestaurantListItemClicked

@Suppress("LongParameterList")
class ParentInfoCardViewHolder : RecyclerView.ViewHolder, View.OnClickListener {
    var restaurantHeader: IComponent? = null
    var restaurantFooter: IComponent? = null
    @JvmField
    var restaurantContent: IComponent? = null
    private var listener: OnRestaurantListItemClicked? = null

    /**
     * A null itemView throws here, before the header is stored.
     */
    constructor(itemView: View?, header: IComponent?) : super(itemView!!) {
        restaurantHeader = header
        restaurantHeader!!.initializeComponents(this.itemView)
    }

    constructor(itemView: View, restaurantContent: IComponent, listener: OnRestaurantListItemClicked?) :
        super(itemView) {
        this.restaurantContent = restaurantContent
        this.listener = listener
        restaurantContent.initializeComponents(itemView)
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // adapterPosition is RecyclerView.NO_POSITION when the holder is not currently bound to an
        // adapter position.
        listener?.onItemClicked(view, this.adapterPosition, "infocard")
    }

    constructor(itemView: View, restaurantContent: IComponent, menuClickListener: OnMenuClicked?) : super(itemView) {
        this.restaurantContent = restaurantContent
        restaurantContent.initializeComponents(itemView)
        // itemId is the adapter's stable id, RecyclerView.NO_ID unless the adapter has stable ids
        // enabled.
        itemView.setOnClickListener { menuClickListener?.recyclerViewListClicked(this.itemId) }
    }
}
