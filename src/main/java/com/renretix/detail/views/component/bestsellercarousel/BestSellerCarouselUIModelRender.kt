/*
 * Describes the carousel model that the best-seller renderer is keyed on. Its type is the class's
 * simple name, recomputed on each read. By default, name is String.empty() and hidePrices is
 * false.
 */
package com.renretix.detail.views.component.bestsellercarousel

import com.renretix.baseui.views.carousel.BaseCarouselView
import com.renretix.home.ui.component.base.carousel.CarouselUiModel
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.product.MenuProduct

class BestSellerCarouselUIModelRender(
        internal var name: String = String.empty(),
        internal var hidePrices: Boolean = false,
) : CarouselUiModel<BaseBestSellerUiModel<MenuProduct>, BaseCarouselView.ExtraData>(name) {
    override val type: String get() {
        return BestSellerCarouselUIModelRender::class.java.simpleName
    }
}
