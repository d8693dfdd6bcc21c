/*
 * Wraps a list of banners, an optional title and a layout configuration as a single renderer item.
 * Its type string is the class's simple name, so renaming the class changes the type.
 */
package com.renretix.detail.entities.ui

import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.models.extensions.empty

class BannerCarouselUiModel @JvmOverloads constructor(
        val banners: List<BannerUiModel>,
        val title: String = String.empty(),
        val bannerConfiguration: BannerConfiguration = BannerConfiguration()
) : RendererViewModel() {
    override val type: String
        get() = BannerCarouselUiModel::class.java.simpleName
}
