/*
 * Builds an add-to-cart analytics event from a product, its shop, the cart totals, the user and
 * the device, and passes it to the tracking data source. The public suspend function
 * trackAddToCart loads the shop, cart amount and user id. Only when both shop and product are
 * present does it map the shop into an AddToCartShop and call the private builder. The builder
 * fills one AddCartEvent in a single apply block and sends it through addToCart. The Boolean
 * result tells the caller whether an event was sent.
 */
package com.renretix.detail.businesslogic.repository

import android.os.Build
import com.renretix.baseui.utils.screen.ScreenInfoProvider
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.detail.businesslogic.datasource.ProductTrackingDataSource
import com.renretix.detail.businesslogic.extensions.getShopMainCategories
import com.renretix.detail.entities.tracking.AddCartEvent
import com.renretix.detail.entities.tracking.AddToCartShop
import com.renretix.detail.entities.tracking.attr.EventOrigin
import com.renretix.models.cart.CartRepository
import com.renretix.models.cart.data.CartAmount
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.extensions.notNull
import com.renretix.models.extensions.orNoSet
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.shopping.product.getMandatoryChoiceQuantitySelected
import com.renretix.models.models.shopping.product.getOptionalChoiceQuantitySelected
import com.renretix.models.models.shopping.product.getPhotoType
import com.renretix.models.models.shopping.product.getSectionName
import com.renretix.models.models.shopping.product.getUnitPrice
import com.renretix.models.models.shopping.product.getUnitSalePrice
import com.renretix.models.models.shopping.shop.getMainCategory
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.models.shop.repository.ShopDataRepository

class ProductTrackingRepository(
    private val productTrackingDataSource: ProductTrackingDataSource,
    private val userDataRepository: UserDataRepository,
    private val cartDataRepository: CartRepository,
    private val shopDataRepository: ShopDataRepository,
    private val screenInfoProvider: ScreenInfoProvider,
    private val appProperties: AppProperties,
) {

    /**
     * Copies the shop fields the event needs. minDeliveryAmount becomes a Double, and
     * internalTrackAddToCart compares it with the cart subtotal to decide cartStatus.
     */
    private fun asAddToCartShop(shop: Shop) = AddToCartShop(
        id = shop.id,
        name = shop.name,
        businessType = shop.businessTypeId.orNoSet(),
        discount = shop.discount,
        mainCategory = shop.getMainCategory(),
        minDeliveryAmount = shop.minDeliveryAmount.toDouble(),
        shopMainCuisine = shop.getShopMainCategories(),
    )

    private fun internalTrackAddToCart(
        menuProduct: MenuProduct,
        userId: Long?,
        productClickedSection: ProductClickedSection?,
        cartAmount: CartAmount,
        shop: AddToCartShop,
        searchQuery: String?,
        eventOrigin: EventOrigin? = null,
        screenType: String? = null,
    ) {
        // Only a repeat-product click takes the category from the clicked section. Any other
        // section, including null, falls back to the product's own section name. For example,
        // REPEAT_PRODUCT tracks its value, while null uses getSectionName().
        val productSection = if (productClickedSection.isRepeatProduct()) {
            productClickedSection.trackValue()
        } else {
            menuProduct.getSectionName()
        }
        // The comparison is strict. With a minimum of 10.0, a subtotal of exactly 10.0 gives
        // "minOrderValue" and 10.5 gives "completed". The status is based on subTotal, while
        // cartValue below records total.
        val cartStatus =
            if (cartAmount.subTotal > shop.minDeliveryAmount) "completed" else "minOrderValue"
        val addCartEvent = AddCartEvent()
        addCartEvent.apply {
            mandatoryChoiceQuantitySelected = menuProduct.getMandatoryChoiceQuantitySelected()
            optionalChoiceQuantitySelected = menuProduct.getOptionalChoiceQuantitySelected()
            productLimitQuantity = menuProduct.maxQuantity
            hasPhoto = menuProduct.getPhotoType()
            isMostOrdered = menuProduct.isMostRequested
            taxRate = menuProduct.tax?.rate.toNotNullable()
            // menuSection always records the clicked section, or "(not set)", even when
            // productCategory used the product's section name.
            menuSection = productClickedSection.trackValue()
            productDetail = menuProduct.options.notNull()
            productSku = menuProduct.id.toString()
            productQuantity = menuProduct.count
            productName = menuProduct.name
            productCategory = productSection.orNoSet()
            productUnitPrice = menuProduct.getUnitPrice()
            productUnitSalePrice = menuProduct.getUnitSalePrice()
            productSearched = searchQuery.orNoSet()
            substitutionOption = menuProduct.substitutionId.orNoSet()

            shopId = shop.id
            shopName = shop.name
            businessType = shop.businessType
            discount = shop.discount
            cuisineMain = shop.mainCategory
            shopMainCuisine = shop.shopMainCuisine
            cartValue = cartAmount.total
            // The this qualifier is required: the local val of the same name would otherwise
            // shadow the event property inside apply.
            this.cartStatus = cartStatus
            displaySize = screenInfoProvider.displaySizeInches
            deviceManufacturer = Build.MANUFACTURER.orNoSet()
            deviceModel = Build.MODEL.orNoSet()
            appVersion = appProperties.getVersionName()
            // userId is nullable here, because trackAddToCart passes whatever getUserId()
            // returned.
            this.userId = userId.toNotNullable()

            this.eventOrigin = eventOrigin
            this.screenType = screenType
        }

        // The event is sent only after every field above is set, so the data source receives a
        // fully filled object.
        productTrackingDataSource.addToCart(addCartEvent)
    }

    /**
     * Declared on the nullable type, so a null section simply compares unequal and yields false.
     */
    private fun ProductClickedSection?.isRepeatProduct(): Boolean {
        return this == ProductClickedSection.REPEAT_PRODUCT
    }

    /**
     * A null section, or one with no value, is tracked as the literal "(not set)".
     */
    private fun ProductClickedSection?.trackValue() = this?.value ?: "(not set)"

    suspend fun trackAddToCart(
        shopId: Long,
        menuProduct: MenuProduct?,
        searchQuery: String? = null,
        eventOrigin: EventOrigin? = null,
        screenType: String? = null,
        productClickedSection: ProductClickedSection? = null,
    ): Boolean {
        // All three lookups run before the null checks, so they happen even when menuProduct is
        // null.
        val shop = shopDataRepository.findById(shopId)
        val cartAmount = cartDataRepository.getCartAmount()
        val userId = userDataRepository.getUserId()

        // A shop id not found by findById, or a null product, skips tracking entirely and returns
        // false. No event is sent in that case.
        return if (shop != null && menuProduct != null) {
            internalTrackAddToCart(
                menuProduct = menuProduct,
                userId = userId,
                productClickedSection = productClickedSection,
                cartAmount = cartAmount,
                shop = asAddToCartShop(shop),
                searchQuery = searchQuery,
                eventOrigin = eventOrigin,
                screenType = screenType,
            )
            true
        } else {
            false
        }
    }

    companion object {
        private const val PHONE = "Phone"
    }
}
