/*
 * Turns shelve detail interactions into analytics events sent through TrackingManager. Each public
 * override builds a tracking model with that model's Builder, converting numbers and flags to
 * strings and deriving composite values with the private helpers: the business type suffix, the
 * 1-based section position and the tagged product summary. It then passes the model to a private
 * sender, which copies the model's fields, plus some fixed companion constants, into a named event
 * and calls send. Two top-level extensions turn nullable search inputs into non-null strings.
 * Nothing is stored between calls, so the methods can be called in any order.
 */
package com.renretix.detail.businesslogic.tracking.manager

import com.renretix.detail.businesslogic.tracking.TrackingEventNames
import com.renretix.detail.businesslogic.tracking.TrackingEventParams
import com.renretix.detail.entities.tracking.CartClickedTrackingModel
import com.renretix.detail.entities.tracking.ProductCategoryClickedTrackingModel
import com.renretix.detail.entities.tracking.ProductClickedTrackingModel
import com.renretix.detail.entities.tracking.ProductSearchClickedTrackingModel
import com.renretix.detail.entities.tracking.ProductSearchFailedTrackingModel
import com.renretix.detail.entities.tracking.ProductSearchLoadedTrackingModel
import com.renretix.detail.entities.tracking.ProductSearchSuccessTrackingModel
import com.renretix.detail.entities.tracking.SectionDetailClickedTrackingModel
import com.renretix.detail.entities.tracking.SectionDetailLoadedTrackingModel
import com.renretix.detail.entities.tracking.SectionDetailUpdatedTrackingModel
import com.renretix.detail.entities.tracking.ShopDetailExpandedPagingTrackingModel
import com.renretix.detail.entities.tracking.TaggedProductLoadedTrackingModel
import com.renretix.detail.entities.tracking.ToastShownTrackingModel
import com.renretix.detail.entities.tracking.ViewAllClickedTrackingModel
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.ui.shelve.LocalSuggestionUiModel
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.enums.ShopDetailEnumOrigin
import com.renretix.models.extensions.comma
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.extensions.notNull
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.tracking.TrackingManager

/**
 * A null receiver and a null searchQuery both fall back to String.empty(), so callers always get a
 * non-null String for the recent search field.
 */
fun LocalSuggestionUiModel?.getSuggestedQuery(): String = this?.searchQuery ?: String.empty()

// Formats as "<count>:<name>,<name>,..." or "(not set)" when there are no products
fun List<ProductUiModel>?.getTrackFiledProductSuggestedSearch(): String {
    // A null list and an empty list are treated alike. Otherwise the prefix is the list size, so
    // three products give "3:" followed by their names in list order.
    return if (this == null || this.isEmpty()) {
        "(not set)"
    } else {
        "${size}:${map { it.name }.joinToString(String.comma())}"
    }
}

/**
 * Holds no fields besides the companion constants. Every public method is a pure build-and-send,
 * so repeated or out-of-order calls do not affect each other.
 */
class ShelveDetailTrackingManagerImpl : ShelveDetailTrackingManager {

    /**
     * Both values arrive as strings and are copied into the model unchanged.
     */
    override fun trackProductCategoryClicked(productCategory: String, productCategoryIndex: String) {
        productCategoryClicked(
                ProductCategoryClickedTrackingModel.Builder()
                        .withProductCategory(productCategory)
                        .withProductCategoryIndex(productCategoryIndex)
                        .build()
        )
    }

    /**
     * Only the shop id, section name and business type come from the caller. The sender adds a
     * fixed section_details menu section and an empty shop items quantity. isDarkStore is folded
     * into the business type rather than sent on its own.
     */
    override fun trackProductSearchClicked(shopId: String, isDarkStore: Boolean, businessType: String, sectionName: String) {
        productSearchClicked(
            ProductSearchClickedTrackingModel.Builder()
                .withShopId(shopId)
                .withSectionName(sectionName)
                .withBusinessType(getBusinessTypeString(isDarkStore, businessType))
                .build()
        )
    }

    /**
     * organic.toString() gives "true" or "false". The list is kept as a list in the model and is
     * joined only when the event is sent.
     */
    override fun trackProductSearchLoaded(shopId: String, isDarkStore: Boolean, businessType: String, suggestedSearchList: List<String>, organic: Boolean) {
        productSearchLoaded(
            ProductSearchLoadedTrackingModel.Builder()
                .withShopId(shopId)
                .withBusinessType(getBusinessTypeString(isDarkStore, businessType))
                .withSuggestedSearchList(suggestedSearchList)
                .withOrganic(organic.toString())
                .build()
        )
    }

    /**
     * menuProductsIds is summarised into a single listed-info string by getTaggedProductlistedInfo
     * before the model is built.
     */
    override fun trackTaggedProductLoaded(shopId: String, shopName: String, origin: String, menuProductsIds: List<Long>) {
        taggedProductLoaded(
            TaggedProductLoadedTrackingModel.Builder()
                .withShopId(shopId)
                .withShopName(shopName)
                .withOrigin(origin)
                .withListedInfo(getTaggedProductlistedInfo(menuProductsIds))
                .build()
        )
    }

    /**
     * The dmart category id prefixes the category with the swimlane constant, so categoryId "42"
     * becomes "swimlane,42". The plain categoryId is sent as well.
     */
    override fun trackViewAllClicked(isDarkStore: Boolean, categoryId: String, businessType: String) {
        viewAllClicked(
            ViewAllClickedTrackingModel.Builder()
                .withCategoryId(categoryId)
                .withDmartCategoryId("${SWIMLANE},${categoryId}")
                .withBusinessType(getBusinessTypeString(isDarkStore, businessType))
                .build()
        )
    }

    /**
     * The enum's value, not its name, is sent as the menu section.
     */
    override fun trackCartClicked(shopId: String, productClickedSection: ProductClickedSection) {
        trackCartClicked(
            CartClickedTrackingModel.Builder()
                .withShopId(shopId)
                .withMenuSection(productClickedSection.value)
                .build()
        )
    }

    /**
     * Both strings are passed through unchanged, so the caller decides their wording.
     */
    override fun trackToastShown(toastType: String, screenName: String) {
        trackToastShown(
            ToastShownTrackingModel.Builder()
                .withToastType(toastType)
                .withScreenName(screenName)
                .build()
        )
    }

    /**
     * businessType is sent as given, with no darkstore suffix, because this method takes no
     * isDarkStore flag. The dmart id uses the category prefix, so "7" becomes "category,7".
     */
    override fun trackSectionDetailClicked(shopId: String, businessType: String, categoryId: String, productCategory: String, productCategoryIndex: String) {
        trackSectionDetailClicked(
            SectionDetailClickedTrackingModel.Builder()
                .withShopId(shopId)
                .withBusinessType(businessType)
                .withDmartCategoryId("${CATEGORY},${categoryId}")
                .withCategoryId(categoryId)
                .withProductCategory(productCategory)
                .withProductCategoryIndex(productCategoryIndex)
                .build()
        )
    }

    /**
     * The shop id and business type come from the Shop object, the type being its enum name
     * lowercased. The counts are stringified, so listCount 20 and serverCount 135 give the
     * pagination "20,135".
     */
    override fun trackShopDetailsExpandedPaging(shop: Shop, productClickedSection: ProductClickedSection, textSearched: String, listCount: Int, serverCount: Int, pageSize: Int, currentPage: Int) {
        trackShopDetailsExpandedPaging(
            ShopDetailExpandedPagingTrackingModel.Builder()
                .withShopId(shop.id.toString())
                .withBusinessType(shop.businessType.name.toLowerCase())
                .withPagination("$listCount,$serverCount")
                .withProductSearched(textSearched)
                .withPageItemsQuantity(pageSize.toString())
                .withPage(currentPage.toString())
                .withMenuSection(productClickedSection.value)
                .build()
        )
    }

    /**
     * sectionName is stored as the product category, and categoryId feeds both the plain category
     * id and the "category,"-prefixed dmart id. The event goes out under SECTIONDETAIL_LOADED.
     */
    override fun trackSectionDetailsLoaded(shopId: String, categoryId: String, isDarkStore: Boolean, businessType: String, sectionName: String, shopItemsQuantity: String, sectionDetailOrigin: String, productCategoryIndex: Int) {
        trackSectionDetailsLoaded(
            SectionDetailLoadedTrackingModel.Builder()
                .withShopId(shopId)
                .withCategoryId(categoryId)
                .withDmartCategoryId("${CATEGORY},${categoryId}")
                .withShopItemsQuantity(shopItemsQuantity)
                .withProductCategory(sectionName)
                .withBusinessType(getBusinessTypeString(isDarkStore, businessType))
                .withSectionDetailsOrigin(sectionDetailOrigin)
                .withProductCategoryIndex(productCategoryIndex.toString())
                .build()
        )
    }

    /**
     * Although it is named for section details, this is sent as the product_sorted event.
     * searchQuery becomes the searched field and selectedSorting the sorting field.
     */
    override fun trackSectionDetailsUpdated(shopId: String, sectionName: String, shopItemsQuantity: String, sectionDetailOrigin: String, productCategoryIndex: Int, searchQuery: String, selectedSorting: String) {
        trackSectionDetailsUpdated(
            SectionDetailUpdatedTrackingModel.Builder()
                .withShopId(shopId)
                .withShopItemsQuantity(shopItemsQuantity)
                .withProductCategory(sectionName)
                .withSectionDetailsOrigin(sectionDetailOrigin)
                .withProductCategoryIndex(productCategoryIndex.toString())
                .withSearched(searchQuery)
                .withProductSortingSelected(selectedSorting)
                .build()
        )
    }

    /**
     * Ints and Booleans are stringified. productsSuggested is flattened by
     * getTrackFiledProductSuggestedSearch, and the recent search comes from
     * suggestedResult.getSuggestedQuery(). Nulls in either input therefore become "(not set)" or
     * String.empty() instead of reaching the model.
     */
    override fun trackProductSearchFailed(shopId: String, isDarkStore: Boolean, businessType: String, sectionName: String, shopItemsQuantity: Int, productCategoryIndex: Int, productSearched: String, searchIsSuggested: Boolean, searchIsOrganic: Boolean, productSection: ProductClickedSection, suggestedResult: LocalSuggestionUiModel?, productsSuggested: List<ProductUiModel>?) {
        trackProductSearchFailed(
                ProductSearchFailedTrackingModel.Builder()
                        .withShopId(shopId)
                        .withShopItemsQuantity(shopItemsQuantity.toString())
                        .withProductCategory(sectionName)
                        .withProductSearched(productSearched)
                        .withBusinessType(getBusinessTypeString(isDarkStore, businessType))
                        .withProductCategoryIndex(productCategoryIndex.toString())
                        .withIsSuggested(searchIsSuggested.toString())
                        .withProductsSuggested(productsSuggested.getTrackFiledProductSuggestedSearch())
                        .withSearchIsOrganic(searchIsOrganic.toString())
                        .withRecentSearch(suggestedResult.getSuggestedQuery())
                        .withMenuSection(productSection.value)
                        .build()
        )
    }

    /**
     * Mirrors trackProductSearchFailed but carries selectedSorting and has no suggested products
     * list. The recent search uses the same null fallback through getSuggestedQuery.
     */
    override fun trackProductSearchSuccess(shopId: String, isDarkStore: Boolean, businessType: String, sectionName: String, shopItemsQuantity: Int, sectionDetailOrigin: String, productCategoryIndex: Int, productSearched: String, searchIsSuggested: Boolean, searchIsOrganic: Boolean, selectedSorting: String, productSection: ProductClickedSection, suggestedResult: LocalSuggestionUiModel?) {
        trackProductSearchSuccess(
                ProductSearchSuccessTrackingModel.Builder()
                        .withShopId(shopId)
                        .withBusinessType(getBusinessTypeString(isDarkStore, businessType))
                        .withShopItemsQuantity(shopItemsQuantity.toString())
                        .withProductCategory(sectionName)
                        .withProductSearched(productSearched)
                        .withProductCategoryIndex(productCategoryIndex.toString())
                        .withIsSuggested(searchIsSuggested.toString())
                        .withProductSortingSelected(selectedSorting)
                        .withSearchIsOrganic(searchIsOrganic.toString())
                        .withRecentSearch(suggestedResult.getSuggestedQuery())
                        .withMenuSection(productSection.value)
                        .build()
        )
    }

    /**
     * Reads most fields from the shop and from productModel.menuProduct, then fills 23 model
     * fields before handing the model to the private sender.
     */
    override fun trackProductClicked(shop: Shop, productModel: ProductUiModel, productClickedSection: ProductClickedSection, upsellingItem: Boolean, sectionHasPhoto: Boolean, searchIsSuggested: Boolean, searchIsOrganic: Boolean, productSearched: String) {
        val product: MenuProduct = productModel.menuProduct
        // Repeated products are reported under their section value instead of the menu section name
        val productCategory = if (productClickedSection == ProductClickedSection.REPEAT_PRODUCT) {
            productClickedSection.value
        } else if (product.section != null) {
            product.section!!.sectionName
        } else {
            // A product with no section falls back to the NOT_SET origin value.
            ShopDetailEnumOrigin.NOT_SET.value
        }
        trackProductClicked(
            ProductClickedTrackingModel.Builder()
                .withShopId(shop.id.toString())
                .withMenuSection(productClickedSection.value)
                .withProductCategoryIndex(getSectionPosition(shop, productModel.sectionName))
                .withShopOpen(shop.isOpen.toString())
                .withShopClosePreorder(shop.isPreorderAvailable.toString())
                .withShopName(shop.name)
                .withProductTaxRate(if (!product.tax.isNull()) product.tax!!.rate.toDouble().toString() else String.empty())
                .withSearchIsSuggested(searchIsSuggested.toString())
                .withSearchIsOrganic(searchIsOrganic.toString())
                .withSectionHasPhoto(sectionHasPhoto.toString())
                .withProductLimitQuantity(product.maxQuantity.toString())
                .withProductHasPhoto(product.hasCustomPhoto().notNull().toString())
                .let { it // in two halves: the synthetic-views plugin doubles its work with each link
                .withUpsellingItem(upsellingItem.toString())
                .withDiscount(shop.discount.notNull().toString())
                .withHasDescription(product.description.notNull().toString())
                .withProductUnitSalePrice(product.pricePerMeasurementUnit.notNull().toString())
                .withProductCategory(productCategory)
                .withProductIsMostOrdered(product.isMostRequested.toString())
                .withProductSku(product.id.toString())
                .withProductUnitPrice(product.price.notNull().toString())
                .withProductIndex(productModel.position.toString())
                .withProductSearched(productSearched)
                .withProductName(product.name)
                .build() }
        )
    }

    /**
     * Appends DARKSTORES, which starts with a comma, so "grocery" with isDarkStore true becomes
     * "grocery,darkstore". Otherwise the type is returned unchanged.
     */
    private fun getBusinessTypeString(isDarkStore: Boolean, businessType: String): String {
        return if (isDarkStore) "${businessType}${DARKSTORES}" else businessType
    }

    /**
     * Returns, as text, the 1-based position of the first section whose name matches: sections A,
     * B, C with the name "B" give "2". The return inside forEach leaves the whole function because
     * forEach is inline. An empty name, a null shop, null sections or no match all give "(not
     * set)".
     */
    private fun getSectionPosition(shop: Shop?, currentSectionName: String): String {
        if (currentSectionName.isNotEmpty() && shop?.sections != null) {
            shop.sections.forEach {
                if (it.sectionName == currentSectionName)
                    return (shop.sections.indexOf(it) + 1).toString()
            }
        }
        return "(not set)"
    }

    private fun getTaggedProductlistedInfo(menuProductsIds: List<Long>): String {
        // Wraps the fixed free_delivery_fee label, the id count and the ids joined by "+" in
        // brackets and braces. Ids 11 and 12 give "[{free_delivery_fee|2|11+12}]", and an empty
        // list gives "[{free_delivery_fee|0|}]".
        return "[{$FREE_DELIVERY_FEE|${menuProductsIds.size}|${menuProductsIds.joinToString("+")}}]"
    }

    /**
     * Each sender below creates one event from its TrackingEventNames value, adds the properties
     * in the order shown and calls send once at the end of the chain.
     */
    private fun productCategoryClicked(data: ProductCategoryClickedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.PRODUCT_CATEGORY_CLICKED.value)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY.param, data.productCategory)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY_INDEX.param, data.productCategoryIndex)
            .send()
    }

    /**
     * The menu section is the fixed SECTION_DETAILS constant and the shop items quantity is
     * String.empty(), since the model carries neither value.
     */
    private fun productSearchClicked(data: ProductSearchClickedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.PRODUCT_SEARCH_CLICKED.value)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.MENU_SECTION.param, SECTION_DETAILS)
            .addProperty(TrackingEventParams.SHOP_ITEMS_QUANTITY.param, String.empty())
            .addProperty(TrackingEventParams.BUSINESS_TYPE.param, data.businessType)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY.param, data.sectionName)
            .send()
    }

    /**
     * The menu section is fixed to MENU, and the quantity, category and index fields are
     * String.empty(). joinToString with no arguments separates the suggestions with ", ".
     */
    private fun productSearchLoaded(data: ProductSearchLoadedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.PRODUCT_SEARCH_LOADED.value)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.MENU_SECTION.param, MENU)
            .addProperty(TrackingEventParams.BUSINESS_TYPE.param, data.businessType)
            .addProperty(TrackingEventParams.SHOP_ITEMS_QUANTITY.param, String.empty())
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY.param, String.empty())
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY_INDEX.param, String.empty())
            .addProperty(TrackingEventParams.SEARCH_IS_ORGANIC.param, data.organic)
            .addProperty(TrackingEventParams.PRODUCT_SUGGESTED.param, data.suggestedSearchList?.joinToString())
            .send()
    }

    /**
     * All four values come straight from the model; the listed info was already formatted by
     * getTaggedProductlistedInfo.
     */
    private fun taggedProductLoaded(data: TaggedProductLoadedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.TAGGED_PRODUCT_LOADED.value)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.SHOP_NAME.param, data.shopName)
            .addProperty(TrackingEventParams.ORIGIN.param, data.origin)
            .addProperty(TrackingEventParams.LISTED_INFO.param, data.listedInfo)
            .send()
    }

    private fun trackCartClicked(data: CartClickedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.CART_CLICKED.value)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.MENU_SECTION.param, data.menuSection)
            .send()
    }

    /**
     * Sends all 23 fields set by trackProductClicked above, one property per field, with
     * MENU_SECTION near the end of the chain.
     */
    private fun trackProductClicked(data: ProductClickedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.PRODUCT_CLICKED.value)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY_INDEX.param, data.productCategoryIndex)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.SHOP_OPEN.param, data.shopOpen)
            .addProperty(TrackingEventParams.SHOP_CLOSE_PREORDER.param, data.shopClosePreorder)
            .addProperty(TrackingEventParams.SHOP_NAME.param, data.shopName)
            .addProperty(TrackingEventParams.PRODUCT_TAX_RATE.param, data.productTaxRate)
            .addProperty(TrackingEventParams.SEARCH_IS_SUGGESTED.param, data.searchIsSuggested)
            .addProperty(TrackingEventParams.SEARCH_IS_ORGANIC.param, data.searchIsOrganic)
            .addProperty(TrackingEventParams.SECTION_HAS_PHOTO.param, data.sectionHasPhoto)
            .addProperty(TrackingEventParams.PRODUCT_LIMIT_QUANTITY.param, data.productLimitQuantity)
            .addProperty(TrackingEventParams.PRODUCT_IS_MOST_ORDERED.param, data.productIsMostOrdered)
            .addProperty(TrackingEventParams.PRODUCT_HAS_PHOTO.param, data.productHasPhoto)
            .let { it // in two halves: the synthetic-views plugin doubles its work with each link
            .addProperty(TrackingEventParams.UPSELLING_ITEM.param, data.upsellingItem)
            .addProperty(TrackingEventParams.DISCOUNT.param, data.discount)
            .addProperty(TrackingEventParams.HAS_DESCRIPTION.param, data.hasDescription)
            .addProperty(TrackingEventParams.PRODUCT_UNIT_SALE_PRICE.param, data.productUnitSalePrice)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY.param, data.productCategory)
            .addProperty(TrackingEventParams.PRODUCT_SKU.param, data.productSku)
            .addProperty(TrackingEventParams.PRODUCT_UNIT_PRICE.param, data.productUnitPrice)
            .addProperty(TrackingEventParams.MENU_SECTION.param, data.menuSection)
            .addProperty(TrackingEventParams.PRODUCT_INDEX.param, data.productIndex)
            .addProperty(TrackingEventParams.PRODUCT_SEARCHED.param, data.productSearched)
            .addProperty(TrackingEventParams.PRODUCT_NAME.param, data.productName)
            .send() }
    }

    /**
     * Sends the suggested-products summary under PRODUCT_SUGGESTED and the recent search under
     * RECENT_SEARCH. The suggestion flag uses the IS_SUGGESTED key here, not SEARCH_IS_SUGGESTED.
     */
    private fun trackProductSearchFailed(data: ProductSearchFailedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.PRODUCT_SEARCH_FAILED.value)
                .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
                .addProperty(TrackingEventParams.MENU_SECTION.param, data.menuSection)
                .addProperty(TrackingEventParams.PRODUCT_SEARCHED.param, data.productSearched)
                .addProperty(TrackingEventParams.IS_SUGGESTED.param, data.isSuggested)
                .addProperty(TrackingEventParams.SEARCH_IS_ORGANIC.param, data.searchIsOrganic)
                .addProperty(TrackingEventParams.SHOP_ITEMS_QUANTITY.param, data.shopItemsQuantity)
                .addProperty(TrackingEventParams.PRODUCT_CATEGORY.param, data.productCategory)
                .addProperty(TrackingEventParams.BUSINESS_TYPE.param, data.businessType)
                .addProperty(TrackingEventParams.PRODUCT_CATEGORY_INDEX.param, data.productCategoryIndex)
                .addProperty(TrackingEventParams.PRODUCT_SUGGESTED.param, data.productsSuggested)
                .addProperty(TrackingEventParams.RECENT_SEARCH.param, data.recentSearch!!)
                .send()
    }

    /**
     * Uses the same keys as the failed search except PRODUCT_SUGGESTED, and adds
     * PRODUCT_SORTING_SELECTED.
     */
    private fun trackProductSearchSuccess(data: ProductSearchSuccessTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.PRODUCT_SEARCH_SUCCESS.value)
                .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
                .addProperty(TrackingEventParams.BUSINESS_TYPE.param, data.businessType)
                .addProperty(TrackingEventParams.MENU_SECTION.param, data.menuSection)
                .addProperty(TrackingEventParams.PRODUCT_SEARCHED.param, data.productSearched)
                .addProperty(TrackingEventParams.SHOP_ITEMS_QUANTITY.param, data.shopItemsQuantity)
                .addProperty(TrackingEventParams.IS_SUGGESTED.param, data.isSuggested)
                .addProperty(TrackingEventParams.SEARCH_IS_ORGANIC.param, data.searchIsOrganic)
                .addProperty(TrackingEventParams.PRODUCT_CATEGORY.param, data.productCategory)
                .addProperty(TrackingEventParams.PRODUCT_CATEGORY_INDEX.param, data.productCategoryIndex)
                .addProperty(TrackingEventParams.PRODUCT_SORTING_SELECTED.param, data.productSortingSelected)
                .addProperty(TrackingEventParams.RECENT_SEARCH.param, data.recentSearch)
                .send()
    }

    /**
     * The origin is always the SECTION_LIST constant, whatever the caller passed.
     */
    private fun trackSectionDetailClicked(data: SectionDetailClickedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.SECTION_DETAILS_CLICKED.value)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.BUSINESS_TYPE.param, data.businessType)
            .addProperty(TrackingEventParams.ORIGIN.param, SECTION_LIST)
            .addProperty(TrackingEventParams.DMART_CATEGORY_ID.param, data.dmartCategoryId)
            .addProperty(TrackingEventParams.CATEGORY_ID.param, data.categoryId)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY.param, data.productCategory)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY_INDEX.param, data.productCategoryIndex)
            .send()
    }

    /**
     * Sends both the plain and the prefixed dmart category id, along with the origin the caller
     * passed as sectionDetailOrigin.
     */
    private fun trackSectionDetailsLoaded(data: SectionDetailLoadedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.SECTIONDETAIL_LOADED.value)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.DMART_CATEGORY_ID.param, data.dmartCategoryId)
            .addProperty(TrackingEventParams.CATEGORY_ID.param, data.categoryId)
            .addProperty(TrackingEventParams.BUSINESS_TYPE.param, data.businessType)
            .addProperty(TrackingEventParams.SHOP_ITEMS_QUANTITY.param, data.shopItemsQuantity)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY.param, data.productCategory)
            .addProperty(TrackingEventParams.SECTION_DETAILS_ORIGIN.param, data.sectionDetailsOrigin)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY_INDEX.param, String.empty())
            .send()
    }

    /**
     * Goes out under PRODUCT_SORTED. SEARCHED carries the search query and
     * PRODUCT_SORTING_SELECTED the chosen sorting.
     */
    private fun trackSectionDetailsUpdated(data: SectionDetailUpdatedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.PRODUCT_SORTED.value)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.SHOP_ITEMS_QUANTITY.param, data.shopItemsQuantity)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY.param, data.productCategory)
            .addProperty(TrackingEventParams.SECTION_DETAILS_ORIGIN.param, data.sectionDetailsOrigin)
            .addProperty(TrackingEventParams.PRODUCT_CATEGORY_INDEX.param, data.productCategoryIndex)
            .addProperty(TrackingEventParams.SEARCHED.param, data.searched)
            .addProperty(TrackingEventParams.PRODUCT_SORTING_SELECTED.param, data.productSortingSelected)
            .send()
    }

    /**
     * PAGINATION carries the combined "list,server" counts built in
     * trackShopDetailsExpandedPaging.
     */
    private fun trackShopDetailsExpandedPaging(data: ShopDetailExpandedPagingTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.SHOP_DETAILS_EXPANDED.value)
            .addProperty(TrackingEventParams.SHOP_ID.param, data.shopId)
            .addProperty(TrackingEventParams.BUSINESS_TYPE.param, data.businessType)
            .addProperty(TrackingEventParams.MENU_SECTION.param, data.menuSection)
            .addProperty(TrackingEventParams.PRODUCT_SEARCHED.param, data.productSearched)
            .addProperty(TrackingEventParams.PAGINATION.param, data.pagination)
            .addProperty(TrackingEventParams.PAGE_ITEMS_QUANTITY.param, data.pageItemsQuantity)
            .addProperty(TrackingEventParams.PAGE.param, data.page)
            .send()
    }

    private fun trackToastShown(data: ToastShownTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.TOAST_SHOWN.value)
            .addProperty(TrackingEventParams.TOAST_TYPE.param, data.toastType)
            .addProperty(TrackingEventParams.SCREEN_NAME.param, data.screenName)
            .send()
    }

    /**
     * STOREFRONT fills both the screen type and the origin, and no shop id is sent with this
     * event.
     */
    private fun viewAllClicked(data: ViewAllClickedTrackingModel) {
        TrackingManager.createEvent(TrackingEventNames.VIEW_ALL_CLICKED.value)
            .addProperty(TrackingEventParams.CATEGORY_ID.param, data.categoryId)
            .addProperty(TrackingEventParams.DMART_CATEGORY_ID.param, data.dmartCategoryId)
            .addProperty(TrackingEventParams.SCREEN_TYPE.param, STOREFRONT)
            .addProperty(TrackingEventParams.ORIGIN.param, STOREFRONT)
            .addProperty(TrackingEventParams.BUSINESS_TYPE.param, data.businessType)
            .send()
    }

    /**
     * Fixed values that are either sent in events or used to build composite strings. They are
     * private, so only this class emits them.
     */
    companion object {
        private const val SECTION_LIST = "section_list"

        private const val SWIMLANE = "swimlane"
        private const val CATEGORY = "category"
        private const val SECTION_DETAILS = "section_details"
        private const val MENU = "menu"
        private const val STOREFRONT = "storefront"

        /**
         * The leading comma makes the suffix read as a second list item after the business type.
         */
        private const val DARKSTORES = ",darkstore"
        private const val FREE_DELIVERY_FEE = "free_delivery_fee"
    }
}
