/*
 * Turns remote DTOs into domain entities. Each DataItem of a ProductListResponse becomes a
 * ProductItem built from its card type, its partner as a Shop, its product, its column count and
 * its tags. Missing strings such as the integration code and business type fall back to an empty
 * string. The two Shop mappers fill different Shop fields depending on which DTO they read.
 */
package com.renretix.productlist.extensions

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.productlist.businesslogic.entities.Product
import com.renretix.productlist.businesslogic.entities.ProductItem
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.businesslogic.entities.Shop
import com.renretix.productlist.businesslogic.entities.TypeOfCard
import com.renretix.productlist.businesslogic.entities.TypeOfTag
import com.renretix.productlist.services.dtos.remote.Response
import com.renretix.productlist.services.dtos.remote.productlist.DataItem
import com.renretix.productlist.services.dtos.remote.productlist.Partner
import com.renretix.productlist.services.dtos.remote.productlist.ProductListResponse
import com.renretix.productlist.services.dtos.remote.productlist.Tag

internal fun ProductListResponse.asDomainCollection(): List<ProductListItem> = data.map(DataItem::asDomainProductListItem)

/**
 * This is the full product DTO mapping: integrationCode and prescriptionBehaviour use an
 * empty-string fallback, while isPriceFrom, hidesPrice and requiresAgeCheck go through
 * toNotNullable.
 */
internal fun com.renretix.productlist.services.dtos.remote.product.Product.asDomainModel() = Product(
        image = image,
        modelVersion = modelVersion,
        rating = rating,
        description = description,
        index = index,
        isPriceFrom = isPriceFrom.toNotNullable(),
        applyDiscount = applyDiscount,
        hasCustomPhoto = hasCustomPhoto,
        enabled = enabled,
        lastUpdated = lastUpdated,
        dateCreated = dateCreated,
        hidesPrice = hidesPrice.toNotNullable(),
        integrationCode = integrationCode ?: "",
        isDeleted = isDeleted,
        requiresAgeCheck = requiresAgeCheck.toNotNullable(),
        price = price,
        name = name,
        id = id,
        prescriptionBehaviour = prescriptionBehaviour ?: ""
)

/**
 * A list partner carries fewer fields than the shop DTO below; its delivery minutes are converted
 * to strings, whereas the shop mapper passes them unchanged.
 */
internal fun Partner.asDomainPartner() = Shop(
        deliveryTimeMinMinutes = deliveryTimeMinMinutes.toString(),
        discount = discount.toNotNullable(),
        opened = opened,
        deliveryTimeMaxMinutes = deliveryTimeMaxMinutes.toString(),
        name = name,
        id = id.toNotNullable(),
        businessTypeId = businessType ?: ""
)

/**
 * The list DTO supplies only eight fields, so every other Product parameter takes its constructor
 * default.
 */
internal fun com.renretix.productlist.services.dtos.remote.productlist.Product.asDomainProduct() = Product(
        image = image,
        applyDiscount = applyDiscount,
        hasCustomPhoto = hasCustomPhoto,
        hidesPrice = hidesPrice.toNotNullable(),
        requiresAgeCheck = requiresAgeCheck.toNotNullable(),
        price = price,
        name = name,
        id = id
)

internal fun DataItem.asDomainProductListItem(): ProductListItem = ProductItem(
        card = TypeOfCard.from(cardType),
        shop = partner.asDomainPartner(),
        product = product.asDomainProduct(),
        columnQuantity = columnQuantity,
        tags = tags.asDomainTags()
)


/**
 * Tags without a type are dropped before mapping; for example, three tags where one has a null
 * type give two domain tags.
 */
internal fun List<Tag>.asDomainTags() = filter { it.type != null }.map { it.asTagDomainModel() }

/**
 * The empty-string fallback applies only when this is called directly on an untyped tag, since
 * asDomainTags filters those out.
 */
internal fun Tag.asTagDomainModel() = com.renretix.productlist.businesslogic.entities.Tag(
        backgroundColor = backgroundColor,
        text = text,
        textColor = textColor,
        type = TypeOfTag.from(type ?: "")
)

/**
 * Both a null response and null data yield an empty list.
 */
internal fun <T> Response<T>?.safeData(): List<T> = this?.data.orEmpty()

/**
 * Joins ids with commas and no spaces; for example, [3, 7, 12] gives 3,7,12.
 */
internal fun List<Long>.query(): String = this.joinToString(",")

internal fun com.renretix.productlist.services.dtos.remote.shop.Shop.asDomainModel() = Shop(
        deliveryTime = deliveryTime,
        minDeliveryAmount = minDeliveryAmount.toNotNullable(),
        delivers = delivers.toNotNullable(),
        nextHourClose = nextHourClose,
        deliveryTimeMinMinutes = deliveryTimeMinMinutes,
        deliveryType = deliveryType,
        discount = discount.toNotNullable(),
        opened = opened,
        deliveryTimeId = deliveryTimeId.toNotNullable(),
        businessTypeId = businessType ?: "",
        deliveryTimeMaxMinutes = deliveryTimeMaxMinutes,
        nextHour = nextHour,
        name = name,
        shippingAmount = shippingAmount.toNotNullable(),
        acceptsPreOrder = acceptsPreOrder.toNotNullable(),
        id = id.toNotNullable()
)
