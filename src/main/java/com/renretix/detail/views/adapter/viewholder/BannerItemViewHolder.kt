/*
 * Shows a banner row and sizes it from an optional BannerConfiguration. applyBannerConfiguration
 * sets the row width from the screen width and fixes the image height, while bind loads the image
 * and wires the click. The two are separate calls, so sizing only happens when a caller calls
 * applyBannerConfiguration. A null configuration leaves the current layout params as they are.
 */
package com.renretix.detail.views.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.baseui.extensions.getScreenWidth
import com.renretix.baseui.extensions.load
import com.renretix.detail.databinding.ItemBrandedBannerBinding
import com.renretix.detail.entities.ui.BannerConfiguration
import com.renretix.detail.entities.ui.BannerUiModel

class BannerItemViewHolder(
    private val binding: ItemBrandedBannerBinding,
) : ItemViewHolder<BannerUiModel>(binding) {

    fun applyBannerConfiguration(bannerConfiguration: BannerConfiguration?, single: Boolean = false) {
        bannerConfiguration?.let {
            applyWidthByScreen(it, single)
            applyImageConfigurations(it)
        }
    }

    private fun applyImageConfigurations(bannerConfiguration: BannerConfiguration) {
        with(binding.imageBanner) {
            val height = context.resources.getDimensionPixelSize(
                bannerConfiguration.maxHeight,
            )

            scaleType = bannerConfiguration.scaleType
            maxHeight = height
            // The same pixel value is used as max, minimum and layout height, so the image always
            // takes exactly the configured height.
            minimumHeight = height

            applyHeight(height)
        }
    }

    private fun applyWidthByScreen(bannerConfiguration: BannerConfiguration, single: Boolean = false) {
        with(itemView) {
            // The margin dimension is chosen by single and doubled for both sides. For example, a
            // 16px margin on a 1080px screen gives 1080 - 32 = 1048px width.
            val margins = context.resources.getDimensionPixelSize(bannerConfiguration.run { if(single) marginScreenWidthSingle else marginScreenWidthMultiple }) * MARGINS
            val width = getScreenWidth() - margins

            applyWidth(width)
        }
    }

    private fun applyWidth(width: Int) {
        // Assigning layoutParams back, rather than only mutating them, makes the view request a
        // new layout.
        itemView.layoutParams = itemView.layoutParams.apply {
            this.width = width
        }
    }

    private fun ImageView.applyHeight(height: Int) {
        layoutParams = layoutParams.apply {
            this.height = height
        }
    }

    override fun bind(
        item: BannerUiModel,
        onClick: (BannerUiModel) -> Unit,
    ) {
        // With no image, nothing is loaded and no placeholder or error drawable is set.
        item.image?.let {
            binding.imageBanner.load(it.url) {
                placeholder(it.placeholder)
                error(it.error)
            }
        }

        binding.setOnClick {
            onClick.invoke(item)
        }

        super.bind(item, onClick)
    }

    companion object {
        private const val MARGINS = 2
        fun from(parent: ViewGroup): BannerItemViewHolder {
            val binding: ItemBrandedBannerBinding =
                ItemBrandedBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return BannerItemViewHolder(binding)
        }
    }
}
