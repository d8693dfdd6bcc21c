/*
 * Converts swimlane data from the shared models layer into the launcher's domain entities and UI
 * models, with a few conversions back to legacy shared types. A list of Swimlane is mapped lane by
 * lane: each lane maps its type, product identifiers and info card, then its mixed item list,
 * where shops receive the lane's country, currency and card type and featured products are mapped
 * separately. Most nullable text fields become empty strings through orEmpty and many nullable
 * numbers go through toNotNullable. Lanes can optionally be reordered by type, and the deprecated
 * functions at the end rebuild tracking and Shop objects for legacy callers.
 */
package com.renretix.launcher.extensions

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.launcher.businesslogic.entities.FeatureProduct
import com.renretix.launcher.businesslogic.entities.PaymentMethod
import com.renretix.launcher.businesslogic.entities.ProductIdentifier
import com.renretix.launcher.businesslogic.entities.SwimLane
import com.renretix.launcher.businesslogic.entities.SwimLaneShop
import com.renretix.launcher.businesslogic.entities.SwimLaneType
import com.renretix.launcher.businesslogic.entities.TypeOfCard
import com.renretix.launcher.view.uimodels.ClassicPartnerItemUiModel
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel
import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.space
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.ProductToProductList
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.models.tracking.TrackingSwimlane

const val CLASSICS_STRATEGY = "classics"

/**
 * True only when both conditions hold; a partners lane with any other strategy, including a null
 * one, is not a classics partner.
 */
fun Swimlane.isClassicsPartner() =
    this.type == SwimlaneViewModelType.PARTNERS && this.strategy == CLASSICS_STRATEGY

fun List<Swimlane>.asSwimLaneDomainCollection(countryCode: String = String.empty(), currency: String = String.empty()): List<SwimLane> =
    map { it.asSwimLaneDomainModel(countryCode, currency) }

/**
 * The info card is converted once and reused, both stored on the lane and handed to each shop
 * item, so lane and shops agree on the card type.
 */
fun Swimlane.asSwimLaneDomainModel(countryCode: String = String.empty(), currency: String = String.empty()): SwimLane =
    TypeOfCard.from(infoCard).let { typeOfCard ->
        SwimLane(
            id = id,
            total = total,
            count = count,
            name = name.orEmpty(),
            description = description.orEmpty(),
            code = code.orEmpty(),
            type = type.asDomainType(),
            female = isFemale,
            strategy = strategy.orEmpty(),
            personalized = isPersonalized,
            products = productToProductLists.asProductIdentifierCollection(),
            deepLink = deepLink.orEmpty(),
            infoCard = typeOfCard,
        ).apply {
            // Inside apply, this is the new SwimLane, so the labeled this is needed to read the
            // source Swimlane's items.
            swimLaneItems = this@asSwimLaneDomainModel.items.asDomainCollection(countryCode, currency, typeOfCard)
        }
    }

/**
 * Nulls are dropped first, but unknown element types become a bare Any placeholder instead of
 * being dropped; an input of a Shop, a null and a String yields two entries, a SwimLaneShop and an
 * Any.
 */
fun List<*>.asDomainCollection(countryCode: String = String.empty(), currency: String = String.empty(), typeOfCard: TypeOfCard): List<Any> =
    filterNotNull().map {
        when (it) {
            is Shop -> it.asShopDomainModel().also { shop ->
                shop.currency = currency
                shop.country = countryCode
                shop.typeOfCard = typeOfCard
            }
            is FeaturedProduct -> it.asFeatureProductDomainModel()
            else -> Any()
        }
    }

fun FeaturedProduct.asFeatureProductDomainModel(): FeatureProduct =
    FeatureProduct(
        productId = productId,
        restaurantId = restaurantId,
        price = price,
        oldPrice = oldPrice,
        title = title.orEmpty(),
        urlBackground = urlBackground.orEmpty(),
        restaurantName = restauranteName.orEmpty(),
        isOrganic = isOrganic,
        isPersonalized = isPersonalized,
        supportsSlots = supportsSlots,
        isSlot = isSlot,
        deliveryTimeMaxMinutes = deliveryTimeMaxMinutes.orEmpty(),
        deliveryTimeMinMinutes = deliveryTimeMinMinutes.orEmpty(),
        channels = channels.orEmpty(),
        promotionIsPercentage = promotionIsPercentage,
        promotion = promotion.orEmpty(),
        discount = discount.toNotNullable()
    )

/**
 * Discount, delivery minute bounds and the boolean flags are copied as they are, without the empty
 * or not-null fallbacks used for the other fields.
 */
fun Shop.asShopDomainModel(): SwimLaneShop =
    SwimLaneShop(
        id = id,
        name = name.orEmpty(),
        logo = logo.orEmpty(),
        businessType = businessTypeId.orEmpty(),
        shippingAmount = shippingAmount.toNotNullable(),
        deliveryTime = deliveryTime.orEmpty(),
        minDeliveryAmount = minDeliveryAmount.toNotNullable(),
        discount = discount,
        deliveryTimeMinMinutes = deliveryTimeMinMinutes,
        deliveryTimeMaxMinutes = deliveryTimeMaxMinutes,
        isNew = isNew,
        isExpress = isExpress,
        food = food.toNotNullable(),
        speed = speed.toNotNullable(),
        headerCustom = isHeaderCustom,
        headerImage = headerImage.orEmpty(),
        service = service.toNotNullable(),
        generalScore = generalScore.toNotNullable(),
        hasOnlinePaymentMethods = hasOnlyOnlinePayment(),
        isFavorite = isFavorite,
        restaurantUrl = restaurantLink.orEmpty(),
    ).apply {
        // Filled after construction from the source Shop, reached through the labeled this because
        // apply rebinds this to the new SwimLaneShop.
        deliveryTimeStr = this@asShopDomainModel.getDeliveryTimeStr()
        paymentMethods = this@asShopDomainModel.paymentMethods.map {
            // Only the first option of each method supplies name and image; with null or empty
            // options both become empty strings, while id and the online flag still come from the
            // method.
            val options = (it.options ?: emptyList()).firstOrNull()
            PaymentMethod(
                id = it.id,
                name = options?.name.orEmpty(),
                online = it.isOnline,
                image = options?.image.orEmpty()
            )
        }
    }

// Shortens the delivery time text: "horas" becomes "h", otherwise it is reduced to a compact minute range
fun Shop.getDeliveryTimeStr() =
    deliveryTime?.run {
        when {
            // Example: "1 horas" gives "1 h"; any text containing "horas" skips the minute cleanup
            // below, so its spaces and other words remain.
            contains("horas") -> replace("horas", "h")
            else -> {
                // Trace: "Entre 30' y 45'" loses apostrophes, turns "y" into "-", drops "Entre"
                // and all spaces, giving "30-45 min". Every lowercase y is replaced, wherever it
                // appears. A null deliveryTime ends up as an empty string.
                replace("'", String.empty())
                    .replace("y", "-")
                    .replace("Entre", String.empty())
                    .replace(String.space(), String.empty()).plus(" min")
            }
        }
    }.orEmpty()

/**
 * sortedBy is stable, so lanes of equal rank keep their order; [PARTNERS, ANY_PRODUCT, PRODUCTS]
 * becomes [PRODUCTS, ANY_PRODUCT, PARTNERS]. With sort false the same list is returned unchanged.
 */
fun List<Swimlane>.sortByPosition(sort: Boolean) = if (sort) {
    sortedBy {
        it.type.asAbPosition()
    }
} else this

/**
 * PRODUCTS ranks first, ANY_PRODUCT second, and every other type shares the last rank.
 */
fun SwimlaneViewModelType.asAbPosition() = when (this) {
    SwimlaneViewModelType.PRODUCTS -> FEATURE_PRODUCT_POSITION
    SwimlaneViewModelType.ANY_PRODUCT -> AFFORDABLE_PRODUCT_POSITION
    else -> OTHER_ITEMS
}

/**
 * Unlike asShopDomainModel, fields are passed through without fallbacks, except the delivery time,
 * which uses the shortened form.
 */
fun Shop.asClassicsUiModels() =
    ClassicPartnerItemUiModel(
        id = id,
        name = name,
        image = logo,
        businessType = businessTypeId,
        deliveryTime = getDeliveryTimeStr(),
        shippingAmount = shippingAmount,
        isShippingAmountPercentage = isRestaurantShippingAmountIsPerecentage
    )

fun List<ProductToProductList>.asProductIdentifierCollection() = this.map { it.asDomainModel() }

/**
 * The product's shopId becomes the identifier's restaurantId.
 */
fun ProductToProductList.asDomainModel() =
    ProductIdentifier(
        productId = productId,
        restaurantId = shopId
    )

/**
 * Because of the else branch, any type not listed, including constants added later to
 * SwimlaneViewModelType, maps to DEFAULT without a compile error.
 */
fun SwimlaneViewModelType.asDomainType(): SwimLaneType =
    when (this) {
        SwimlaneViewModelType.PRODUCTS -> SwimLaneType.PRODUCTS
        SwimlaneViewModelType.PRODUCTS_SHELVES -> SwimLaneType.PRODUCTS_SHELVES
        SwimlaneViewModelType.CATEGORIES -> SwimLaneType.CATEGORIES
        SwimlaneViewModelType.PARTNERS -> SwimLaneType.PARTNERS
        SwimlaneViewModelType.REPEAT_ORDER -> SwimLaneType.REPEAT_ORDER
        SwimlaneViewModelType.ANY_PRODUCT -> SwimLaneType.ANY_PRODUCT
        SwimlaneViewModelType.ORDER_STATUS -> SwimLaneType.ORDER_STATUS
        else -> SwimLaneType.DEFAULT
    }

@Deprecated("support legacy code")
fun SwimLaneItemUiModel.asSupportTrackingSwimLane(): TrackingSwimlane =
    TrackingSwimlane().apply {
        // Only id is read unqualified; the other fields need the labeled this because
        // TrackingSwimlane has properties of the same names, which apply would otherwise resolve
        // to.
        swimLaneId = id
        total = this@asSupportTrackingSwimLane.total
        count = this@asSupportTrackingSwimLane.count
        name = this@asSupportTrackingSwimLane.name
        code = this@asSupportTrackingSwimLane.code
        strategy = this@asSupportTrackingSwimLane.strategy
        personalized = this@asSupportTrackingSwimLane.personalized
        position = this@asSupportTrackingSwimLane.position
        type = this@asSupportTrackingSwimLane.type
    }

@Deprecated("support legacy code")
fun SwimLaneShop.asSupportModel(): Shop =
    Shop().let {
        it.deliveryTime = deliveryTime
        it.name = name
        it.id = id
        it.shippingAmount = shippingAmount.toNotNullable()
        it.discount = discount
        it.minDeliveryAmount = minDeliveryAmount.toNotNullable()
        // Business type is written through a setter, not by property assignment like the other
        // fields.
        it.setBusinessType(businessType)
        it.generalScore = generalScore.toNotNullable()
        it.isExpress = isExpress
        it.isFavorite = isFavorite
        it.logo = logo
        it.restaurantLink = restaurantUrl
        it.deliveryTimeMinMinutes = deliveryTimeMinMinutes
        it.deliveryTimeMaxMinutes = deliveryTimeMaxMinutes
        // let returns its last expression, so the filled Shop is the function's result.
        it
    }

/**
 * Ranks used by asAbPosition; a lower value sorts earlier.
 */
private const val FEATURE_PRODUCT_POSITION = 1
private const val AFFORDABLE_PRODUCT_POSITION = 2
private const val OTHER_ITEMS = 3
