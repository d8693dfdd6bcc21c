/*
 * Implements the banner repository by handing each request to the BrandedBannerApiClientI supplied
 * at construction.
 */
package com.renretix.ncr_banners.businesslogic.repositories

import com.renretix.models.errors.ServiceError
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.ncr_banners.services.apiclient.BrandedBannerApiClientI

internal class BrandedBannerRepositoryImpl(
        private val brandedBannerApiInterceptorImpl: BrandedBannerApiClientI
) : BrandedBannerRepository {

    /**
     * All four arguments are passed on unchanged, null callbacks included, so which callbacks run,
     * and when, is decided by the API client.
     */
    override fun getBrandedBanners(
            shopId: Long,
            onError: ((ServiceError) -> Unit)?,
            onFinish: (() -> Unit)?,
            onSuccess: ((List<BrandedBanner>?) -> Unit)?
    ) = brandedBannerApiInterceptorImpl.getBrandedBanners(shopId, onError, onFinish, onSuccess)
}
