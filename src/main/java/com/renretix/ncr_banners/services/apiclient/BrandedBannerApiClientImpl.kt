/*
 * Implements the callback contract. Each method creates a Retrofit service through ApiClient for
 * its specific endpoint, invokes it, and hands the resulting Deferred to ApiManager along with the
 * caller's error and finish callbacks. The success handlers adapt the result before forwarding it
 * to onSuccess.
 */
package com.renretix.ncr_banners.services.apiclient

import com.renretix.models.errors.ServiceError
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.internal.core.ApiClient

class BrandedBannerApiClientImpl(private val apiClient: ApiClient, private val apiManager: ApiManager) : BrandedBannerApiClientI {
    override fun getBrandedBanners(shopId: Long, onError: ((ServiceError) -> Unit)?, onFinish: (() -> Unit)?, onSuccess: ((List<BrandedBanner>?) -> Unit)?) {
        // ApiClient.create receives both the interface and the endpoint's method reference, and it
        // is called again on every request.
        val brandedBannerService = apiClient.create(BrandedBannerApi::class, BrandedBannerApi::getBrandedBanners)
        val call = brandedBannerService.getBrandedBanners(shopId)
        // The response may be null, and then onSuccess receives null instead of a list. When
        // onSuccess is null, a successful response is ignored.
        apiManager.call(call, onError, onFinish) { response ->
            onSuccess?.invoke(response?.brandedBanners)
        }
    }

    override fun getBrandedBannerById(shopId: Long, bannerId: String, onError: ((ServiceError) -> Unit)?, onFinish: (() -> Unit)?, onSuccess: ((BrandedBanner) -> Unit)?) {
        val brandedBannerService = apiClient.create(BrandedBannerApi::class, BrandedBannerApi::getBrandedBannerById)
        val call = brandedBannerService.getBrandedBannerById(shopId, bannerId)
        // The banner is forwarded unchanged.
        apiManager.call(call, onError, onFinish) { onSuccess?.invoke(it) }
    }
}
