/*
 * Carries the banner products for a grid, with an update flag and a currency symbol that are both
 * defaulted, so callers may pass products only.
 */
package com.renretix.ncr_banners.view.uimodels

import com.renretix.models.extensions.empty
import com.renretix.ncr_banners.businesslogic.entities.BrandedBannerProduct

data class BrandedBannerGridUIModel(
        val products: List<BrandedBannerProduct>,
        val update: Boolean = false,
        val currencySymbol: String = String.empty()
)
