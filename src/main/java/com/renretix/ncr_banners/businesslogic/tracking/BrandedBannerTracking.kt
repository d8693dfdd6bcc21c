/*
 * Declares the analytics events for branded banners: a batch of banners loaded with a currency, a
 * single banner loaded or clicked at a position, the banner detail screen opening, product clicks,
 * searches inside a banner that succeed, fail or are clicked, and tagged products loaded. Each
 * method returns Unit, so callers get no result back.
 */
package com.renretix.ncr_banners.businesslogic.tracking

import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner

interface BrandedBannerTracking {
    fun sendBrandedBannersLoaded(brandedBanners: List<BrandedBanner>?, currencyCode: String?)
    fun sendBannerLoaded(shopId: Long, position: Int, brandedBanner: BrandedBanner)
    fun sendBannerClick(shopId: Long, businessType: String, clickPosition: Int, brandedBanner: BrandedBanner)
    fun sendBrandedBannerDetailLoaded(shopId: Long, businessType: String, origin: String, brandedBanner: BrandedBanner)
    /**
     * Shop and product are nullable here, so this event can be called before either is known.
     */
    fun sendProductClicked(shop: Shop?, menuProduct: MenuProduct?, position: Int, origin: String)
    fun sendProductSearchFailed(shopId: Long, brandedBanner: BrandedBanner, productSearched: String)
    fun sendProductSearchSucceeded(
        shopId: Long,
        brandedBanner: BrandedBanner,
        productSearched: String,
        itemsQuantity: Int
    )

    fun sendProductSearchClicked(shopId: Long, brandedBanner: BrandedBanner)
    /**
     * The shop id is a String here, unlike the Long shopId used by the other methods.
     */
    fun sendTaggedProductLoaded(shopId: String, shopName: String, origin: String, menuProductsIds: List<Long>)
}
