/*
 * Groups optional extra inputs for a product list: menu sections, measurement units keyed by Long,
 * a banner URL, a product banner and a feedback button result, each of which may be null.
 */
package com.renretix.shopdetail.viewmodel

import com.renretix.models.models.banner.BannerProduct
import com.renretix.models.models.shopdetail.FeedbackButtonFwfResult
import com.renretix.models.models.shopping.MeasurementUnit
import com.renretix.models.models.shopping.shop.MenuSection

data class ProductListExtraData(
        val menuSections: List<MenuSection>?,
        val measurementUnits: Map<Long, MeasurementUnit>?,
        val bannerUrl: String?,
        val productBanner: BannerProduct?,
        val feedbackButtonFwfResult: FeedbackButtonFwfResult?
)
