/*
 * Handles a branded banner click in the menu presenter: it fetches the shop, records the click
 * with the shop's tracking business type, then opens the banner detail.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.response.Response
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.ncr_banners.extensions.getTrackingBusinessType

internal suspend fun MenuPresenter.sendBrandedBannerClick(
    shopId: Long,
    position: Int,
    brandedBanner: BrandedBanner
) {
    // Any non-success response ends here silently, with neither tracking nor navigation.
    when (val shopAsResponse = shopDataRepository.get(shopId)) {
        is Response.Success -> {
            brandedBannerTracking.sendBannerClick(
                shopId,
                shopAsResponse.output.getTrackingBusinessType(),
                position,
                brandedBanner
            )
            // the view may have been detached while the shop was being fetched
            view?.gotoBrandedBannerDetail(shopId, brandedBanner.bannerId)
        }
        else -> {}
    }
}
