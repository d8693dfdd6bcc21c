/*
 * Holds the list of BrandedBanner entities that a banner carousel displays.
 */
package com.renretix.ncr_banners.view.uimodels

import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner

data class BrandedBannerCarruselUIModel(
        val banners: List<BrandedBanner>
)
