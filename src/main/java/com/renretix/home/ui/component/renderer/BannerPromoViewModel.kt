/*
 * Wraps a BannerPromo as this renderer's item type.
 */
package com.renretix.home.ui.component.renderer

import com.renretix.models.models.banner.BannerPromo

data class BannerPromoViewModel(val bannerPromo: BannerPromo)
