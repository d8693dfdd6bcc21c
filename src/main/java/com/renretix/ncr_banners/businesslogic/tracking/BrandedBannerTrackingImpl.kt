/*
 * Sends analytics events for branded banners, product searches inside a banner, and product clicks
 * through TrackingManager. Each event is a chain of addProperty calls ended by send. Methods that
 * are given a businessType, or that need no shop data, build and send their event at once.
 * sendBannerLoaded and the three product-search methods instead start launchTask and suspend in
 * getBusinessType until the shop repository answers, and only then build the event, so they return
 * before anything is sent. sendBrandedBannersLoaded reads the current shop from the same
 * repository inside launchTask, and private helpers turn banner and product lists into string
 * fields.
 */
package com.renretix.ncr_banners.businesslogic.tracking

import com.renretix.commons.util.functions.launchTask
import com.renretix.models.extensions.comma
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.response.Response
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.ncr_banners.extensions.getTrackingBusinessType
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.extensions.notSet
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.KoinComponent

/**
 * The ShopDataRepository is the only state kept. getBusinessType uses it to look up a shop by id,
 * and sendBrandedBannersLoaded uses it to read the current shop.
 */
internal class BrandedBannerTrackingImpl(private val shopDataRepository: ShopDataRepository) :
    BrandedBannerTracking, KoinComponent {

    /**
     * Sends banner_clicked at once, using the caller's businessType. dmartCategoryId joins BANNER
     * and the banner id with a comma, so id 42 gives BANNER,42.
     */
    override fun sendBannerClick(
        shopId: Long,
        businessType: String,
        clickPosition: Int,
        brandedBanner: BrandedBanner
    ) {
        TrackingManager.getEvent("banner_clicked")
            .addProperty("shopId", shopId)
            .addProperty("bannerName", brandedBanner.name)
            .addProperty("dmartCategoryId", "$BANNER,${brandedBanner.bannerId}")
            .addProperty("screenName", "RestaurantMenu")
            .addProperty("screenType", "shop_details")
            .addProperty("bannerLayout", "top_banner")
            .addProperty("businessType", businessType)
            .addProperty("bannerType", "branded_shelve")
            .addProperty("bannerOrigin", "shop_menu")
            .addProperty("bannerPosition", clickPosition)
            .addProperty("bannerCategory", "not_set")
            .addProperty("deeplink", "not_set")
            .addProperty("bannerId", brandedBanner.bannerId)
            .send()
    }

    /**
     * Unlike sendBannerClick, this method takes no businessType and looks it up on every call, so
     * each call makes one repository request before its event goes out.
     */
    override fun sendBannerLoaded(
        shopId: Long,
        position: Int,
        brandedBanner: BrandedBanner
    ) {
        var businessType: String? = null
        // businessType is loaded from the shop before the event is built.
        launchTask {
            // Suspends this task until getBusinessType resumes, which yields not_set when the
            // lookup fails. The event below is therefore never built without a value, but it can
            // be sent well after this method has returned.
            businessType = getBusinessType(shopId)
                val event = TrackingManager.getEvent("banner_loaded")
                    .addProperty("shopId", shopId)
                    .addProperty("bannerName", brandedBanner.name)
                    .addProperty("screenName", "RestaurantMenu")
                    .addProperty("screenType", "shop_details")
                    .addProperty("bannerLayout", "top_banner")
                    .addProperty("bannerType", "branded_shelve")
                    .addProperty("businessType", businessType)
                    .addProperty("bannerOrigin", "shop_menu")
                    .addProperty("bannerPosition", position)
                    .addProperty("bannerCategory", "not_set")
                    .addProperty("deeplink", "not_set")
                    .addProperty("bannerId", brandedBanner.bannerId)
                // Only reached after the lookup above has resumed, so every banner_loaded event
                // carries a resolved businessType.
                event.send()
        }
    }

    /**
     * Sends at once. shopItemsQuantity counts the banner's products and falls back to 0 when
     * products is null, so a banner with three products reports 3.
     */
    override fun sendBrandedBannerDetailLoaded(
        shopId: Long,
        businessType: String,
        origin: String,
        brandedBanner: BrandedBanner
    ) {
        // dmartCategoryId uses the same BANNER,id form as in sendBannerClick.
        TrackingManager.getEvent("branded_banner_details_loaded")
            .addProperty("shopId", shopId)
            .addProperty("dmartCategoryId", "$BANNER,${brandedBanner.bannerId}")
            .addProperty("businessType", businessType)
            .addProperty("bannerId", brandedBanner.bannerId)
            .addProperty("origin", origin)
            .addProperty("shopItemsQuantity", brandedBanner.products?.size ?: 0)
            .send()
    }

    /**
     * Describes a whole set of banners for the current shop. shopId, shopName and businessType
     * come from shopDataRepository.getCurrent(), and each falls back to a not-set value when there
     * is no current shop.
     */
    override fun sendBrandedBannersLoaded(
        brandedBanners: List<BrandedBanner>?,
        currencyCode: String?
    ) {
        launchTask {
                // getCurrent() is called separately for each of the three shop properties. A null
                // brandedBanners list makes getBrandedBannerInfo return null, which orNoSet then
                // replaces.
                TrackingManager.getEvent("branded_banners_loaded")
                    .addProperty("shopId", (shopDataRepository.getCurrent()?.id ?: String.notSet()))
                    .addProperty("shopName", shopDataRepository.getCurrent()?.name.orNoSet())
                    .addProperty(
                        "businessType",
                        shopDataRepository.getCurrent()?.getTrackingBusinessType().orNoSet()
                    )
                    .addProperty("currencyCode", currencyCode.orNoSet())
                    .addProperty(
                        "brandedBannersInfo",
                        getBrandedBannerInfo(brandedBanners).orNoSet()
                    )
                    .send()
        }
    }

    /**
     * Counts the banner's products the same way as sendBrandedBannerDetailLoaded, reporting 0 when
     * products is null.
     */
    override fun sendProductSearchClicked(shopId: Long, brandedBanner: BrandedBanner) {
        // Same pattern as sendBannerLoaded: businessType is loaded before the event is built.
        var businessType: String? = null
        launchTask {
            // Same suspension as in sendBannerLoaded: the event is built only after the business
            // type arrives.
            businessType = getBusinessType(shopId)
                TrackingManager.getEvent("product_search_clicked")
                    .addProperty("shopId", shopId)
                    .addProperty("businessType", businessType)
                    .addProperty("menuSection", "product_list_banner")
                    .addProperty("shopItemsQuantity", brandedBanner.products?.size ?: 0)
                    .addProperty("productCategory", "not_set")
                    .addProperty("productCategoryIndex", "not_set")
                    .addProperty("bannerId", brandedBanner.bannerId)
                    .send()
        }
    }

    /**
     * Records a search inside the banner that found nothing. Only shopId, businessType, the
     * searched text and bannerId vary; every other property is a fixed literal.
     */
    override fun sendProductSearchFailed(
        shopId: Long,
        brandedBanner: BrandedBanner,
        productSearched: String
    ) {
        var businessType: String? = null
        launchTask {
            // Waits for the repository lookup, then sends with either the shop's business type or
            // not_set.
            businessType = getBusinessType(shopId)
                TrackingManager.getEvent("product_search_failed")
                    .addProperty("shopId", shopId)
                    .addProperty("businessType", businessType)
                    .addProperty("menuSection", "product_list_banner")
                    .addProperty("isSuggested", "false")
                    .addProperty("searchIsOrganic", "true")
                    .addProperty("productSearched", productSearched)
                    .addProperty("productsSuggested", "not_set")
                    .addProperty("shopItemsQuantity", "not_set")
                    .addProperty("productCategory", "not_set")
                    .addProperty("productCategoryIndex", "not_set")
                    .addProperty("recentSearch", "not_set")
                    .addProperty("bannerId", brandedBanner.bannerId)
                    .send()
        }
    }

    /**
     * Works like sendProductSearchFailed, but reports the caller's itemsQuantity as
     * shopItemsQuantity and adds productSortingSelected.
     */
    override fun sendProductSearchSucceeded(
        shopId: Long,
        brandedBanner: BrandedBanner,
        productSearched: String,
        itemsQuantity: Int
    ) {
        var businessType: String? = null
        launchTask {
            // Same lookup-then-send order as the other search events, so itemsQuantity is captured
            // now but sent later.
            businessType = getBusinessType(shopId)
                TrackingManager.getEvent("product_search_succeeded")
                    .addProperty("shopId", shopId)
                    .addProperty("businessType", businessType)
                    .addProperty("menuSection", "product_list_banner")
                    .addProperty("productSortingSelected", "not_set")
                    .addProperty("isSuggested", "false")
                    .addProperty("searchIsOrganic", "true")
                    .addProperty("productSearched", productSearched)
                    .addProperty("shopItemsQuantity", itemsQuantity)
                    .addProperty("productCategory", "not_set")
                    .addProperty("productCategoryIndex", "not_set")
                    .addProperty("recentSearch", "not_set")
                    .addProperty("bannerId", brandedBanner.bannerId)
                    .send()
        }
    }

    /**
     * Builds a TaggedProductLoadedTrackingModel from the arguments and passes it to the private
     * taggedProductLoaded extension, which sends the event. listed_info comes from
     * getTaggedProductlistedInfo.
     */
    override fun sendTaggedProductLoaded(
        shopId: String,
        shopName: String,
        origin: String,
        menuProductsIds: List<Long>
    ) {
        TaggedProductLoadedTrackingModel.Builder()
            .withShopId(shopId)
            .withShopName(shopName)
            .withOrigin(origin)
            .withListedInfo(getTaggedProductlistedInfo(menuProductsIds))
            .build()
            .taggedProductLoaded()
    }

    /**
     * Both shop and menuProduct may be null. Every property that reads them has a fallback, so a
     * null product still yields a complete event, with productHasPhoto and hasDescription set to
     * false.
     */
    override fun sendProductClicked(
        shop: Shop?,
        menuProduct: MenuProduct?,
        position: Int,
        origin: String
    ) {
        // Fallbacks mix the literal not_set with String.notSet(). Properties such as shopOpen
        // carry a Boolean when the shop is present and a string otherwise.
        TrackingManager.getEvent("product_clicked")
            .addProperty("shopId", shop?.id ?: "not_set")
            .addProperty("shopOpen", if (shop != null) shop.isOpen else "not_set")
            .addProperty(
                "shopClosePreorder",
                if (shop != null) shop.isPreorderAvailable else "not_set"
            )
            .addProperty("shopName", shop?.name.orNoSet())
            .addProperty("productSku", menuProduct?.id ?: String.notSet())
            .addProperty("productName", menuProduct?.name?.orNoSet())
            .addProperty(
                "productUnitSalePrice",
                menuProduct?.calculateMenuProductPrice(true)?.orNoSet()
            )
            .addProperty("productUnitPrice", menuProduct?.price ?: String.notSet())
            .addProperty("productCategory", "not_set")
            .addProperty("productCategoryIndex", "not_set")
            .addProperty(
                "productIsMostOrdered",
                if (menuProduct != null) menuProduct.isMostRequested else "not_set"
            )
            .addProperty("productHasPhoto", menuProduct?.image != null)
            .addProperty("clickLocation", "card")
            .addProperty("upsellingItem", false)
            .addProperty("productTaxRate", (menuProduct?.tax ?: "not_set"))
            .addProperty("menuSection", "not_set")
            .addProperty("discount", if (shop != null) shop.discount else String.notSet())
            .addProperty("hasDescription", menuProduct?.description != null)
            .addProperty("productIndex", position)
            .addProperty("sectionHasPhoto", "not_set")
            .addProperty(
                "productLimitQuantity",
                if (menuProduct != null) menuProduct.maxQuantity else String.notSet()
            )
            .addProperty("productSearched", "not_set")
            .addProperty("searchIsSuggested", "not_set")
            .addProperty("searchIsOrganic", "not_set")
            .addProperty("origin", origin)
            .send()
    }

    /**
     * Produces one entry per banner, joined with a pipe; each entry is not_set, then comma(), then
     * the bannerId. For banners 7 and 9 the result is the entry for 7, a pipe, then the entry for
     * 9. Returns null for a null list.
     */
    private fun getBrandedBannerInfo(brandedBannerList: List<BrandedBanner>?): String? {
        // A limit of -1 means no truncation, so every banner is listed however long the list is.
        return brandedBannerList?.joinToString(
            separator = "|",
            prefix = String.empty(),
            postfix = String.empty(),
            limit = -1,
            truncated = String.empty()
        ) {
            "not_set" + String.comma() + it.bannerId
        }
    }

    /**
     * Wraps the count and the ids in one bracketed entry tagged with FREE_DELIVERY_FEE. Ids 3 and
     * 5 give [{free_delivery_fee|2|3+5}], and an empty list gives [{free_delivery_fee|0|}].
     */
    private fun getTaggedProductlistedInfo(menuProductsIds: List<Long>): String {
        return "[{$FREE_DELIVERY_FEE|${menuProductsIds.size}|${
        menuProductsIds.joinToString(separator = "+")
        }}]"
    }

    companion object {
        /**
         * Combined with a banner id to form dmartCategoryId in click and detail events.
         */
        private const val BANNER = "BANNER"
        /**
         * First field of the listed_info string built by getTaggedProductlistedInfo.
         */
        private const val FREE_DELIVERY_FEE = "free_delivery_fee"
    }

    /**
     * Uses TrackingManager.createEvent, where the rest of this class uses getEvent, then copies
     * the four model fields onto the event.
     */
    private fun TaggedProductLoadedTrackingModel.taggedProductLoaded() {
        TrackingManager.createEvent("tagged_product_loaded")
            .addProperty("shopId", this.shopId)
            .addProperty("shopName", this.shopName)
            .addProperty("origin", this.origin)
            .addProperty("listed_info", this.listedInfo)
            .send()
    }

    // Resumes with the shop's business type, or "not_set" when the shop cannot be loaded
    private suspend fun getBusinessType(shopId: Long): String = suspendCoroutine { continuation ->
        launchTask {
                // The repository call runs in its own launchTask, so the suspended caller resumes
                // only when this task reaches one of the resume calls below.
                val response = shopDataRepository.get(shopId)
                if (response is Response.Success<*>) {
                    // suspendCoroutine allows a single resume. Exactly one of the two branches
                    // calls it, with a Response.Success output cast to Shop or with "not_set".
                    continuation.resume((response.output as Shop).getTrackingBusinessType())
                } else {
                    // Any response other than Response.Success, whatever its type, maps to the
                    // literal not_set.
                    continuation.resume("not_set")
                }
        }
    }
}
