/*
 * Callback-based contract for loading branded banners, with results, errors and completion
 * reported through optional callbacks.
 */
package com.renretix.ncr_banners.services.apiclient

import com.renretix.models.errors.ServiceError
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner

interface BrandedBannerApiClientI {
    fun getBrandedBanners(shopId: Long, onError: ((ServiceError) -> Unit)?, onFinish: (() -> Unit)?, onSuccess: ((List<BrandedBanner>?) -> Unit)?)

    /**
     * Here, unlike the list call, onError and onFinish default to null.
     */
    fun getBrandedBannerById(shopId: Long, bannerId: String, onError: ((ServiceError) -> Unit)? = null, onFinish: (() -> Unit)? = null, onSuccess: ((BrandedBanner) -> Unit)?)
}
