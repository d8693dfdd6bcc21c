/*
 * Binds banner models into a pager carousel. The base pager adapter diffs items with BannerDiff
 * and supplies the click callback. This subclass creates a BannerItemViewHolder for each page and
 * gives it the optional shared BannerConfiguration before binding the item.
 */
package com.renretix.detail.views.adapter

import android.view.ViewGroup

import com.renretix.baseui.components.adapters.pager.BasePagerAdapter
import com.renretix.baseui.components.adapters.pager.PageItemListener
import com.renretix.detail.entities.ui.BannerConfiguration
import com.renretix.detail.entities.ui.BannerDiff
import com.renretix.detail.entities.ui.BannerUiModel
import com.renretix.detail.views.adapter.viewholder.BannerItemViewHolder

class BannerCarouselAdapter(listener: PageItemListener<BannerUiModel>? = null) :
    BasePagerAdapter<BannerUiModel, BannerItemViewHolder>(BannerDiff, listener) {

    /**
     * Stays null until setBannerConfiguration is called, so holders bound before that receive
     * null.
     */
    private var bannerConfiguration: BannerConfiguration? = null

    var singleItem: Boolean = false

    /**
     * Only holders bound after this call see the new configuration, because nothing here asks for
     * a rebind.
     */
    fun setBannerConfiguration(bannerConfiguration: BannerConfiguration) {
        this.bannerConfiguration = bannerConfiguration
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
        return BannerItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        getItem(position).let {
            holder.applyBannerConfiguration(bannerConfiguration, it.single)
            holder.bind(it, notifyItemClick)
        }
    }

}
