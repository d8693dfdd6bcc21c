/*
 * Binds a BannerPromo into the inflated banner layout for a RecyclerView. bind first lets
 * subclasses resize the binding, then loads the promo image with a colour placeholder, cross-fade
 * and rounded corners, and sets showShimmer to false in the onSuccess callback. It routes the
 * layout's action to onItemClick, so the adapter receives the item. from() is the factory that
 * inflates the layout for a parent.
 */
package com.renretix.home.module.baseui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renretix.baseui.extensions.load
import com.renretix.home.R
import com.renretix.home.databinding.ItemBannerLauncherBinding
import com.renretix.models.models.banner.BannerPromo
import org.koin.core.KoinComponent

open class BaseLauncherBannerItemViewHolder(val viewDataBinding: ItemBannerLauncherBinding) :
    ItemViewHolder<BannerPromo>(viewDataBinding), KoinComponent {

    override fun bind(item: BannerPromo, single: Boolean) {
        // Sizing runs before the image load starts, so a subclass can change the layout size for
        // the single-item case before the image is loaded into it.
        viewDataBinding.resize(single)
        viewDataBinding.imageLauncherBanner.load(item.image) {
            placeholder(R.color.launcher_banner_empty_color)
            withCrossFade()
            withRoundedCorners(R.dimen.rounded_corner)
            onSuccess { viewDataBinding.showShimmer = false }
        }
        // This goes through the holder's optional onClick; if the adapter never set one, the click
        // does nothing.
        viewDataBinding.setOnAction { onItemClick(item) }
    }

    // Hook for subclasses to adapt the banner size
    open fun ItemBannerLauncherBinding.resize(single: Boolean = false){

    }

    companion object {
        fun from(parent: ViewGroup): BaseLauncherBannerItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The view is not attached to the parent here, because the RecyclerView adds it
            // itself.
            val viewDataBinding = ItemBannerLauncherBinding.inflate(inflater, parent, false)
            return BaseLauncherBannerItemViewHolder(viewDataBinding)
        }
    }
}
