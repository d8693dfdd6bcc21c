/*
 * Declares a callback-based fetch of the branded banners for one shop, reporting errors through
 * onError, completion through onFinish and the list through onSuccess.
 */
package com.renretix.ncr_banners.businesslogic.repositories

import com.renretix.models.errors.ServiceError
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner

internal interface BrandedBannerRepository {

    fun getBrandedBanners(
            shopId: Long,
            onError: ((ServiceError) -> Unit)?,
            onFinish: (() -> Unit)?,
            onSuccess: ((List<BrandedBanner>?) -> Unit)?
    )
}
