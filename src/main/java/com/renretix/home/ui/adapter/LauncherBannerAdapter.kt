/*
 * Adapter for the launcher banners, which shows them in list order. Every holder it creates gets
 * the same click handler, and at bind time each holder is told whether its banner is the only one
 * in the list.
 */
package com.renretix.home.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.home.module.baseui.viewholder.BaseLauncherBannerItemViewHolder
import com.renretix.home.module.baseui.viewholder.ItemViewHolder
import com.renretix.models.models.banner.BannerPromo

/**
 * The banners of the launcher carousel. A single banner is laid out as the only item.
 */
class LauncherBannerAdapter(
    private val banners: List<BannerPromo>,
    private val onClick: ItemViewHolder.ItemClick<BannerPromo>
) : RecyclerView.Adapter<BaseLauncherBannerItemViewHolder>() {

    /**
     * The click handler is set once, when the holder is created, and not again on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseLauncherBannerItemViewHolder.from(parent).apply { onClick = this@LauncherBannerAdapter.onClick }

    override fun onBindViewHolder(holder: BaseLauncherBannerItemViewHolder, position: Int) {
        // The flag is true only for a list of exactly one banner; with two banners, both are bound
        // with false.
        holder.bind(banners[position], banners.size == 1)
    }

    override fun getItemCount() = banners.size
}
