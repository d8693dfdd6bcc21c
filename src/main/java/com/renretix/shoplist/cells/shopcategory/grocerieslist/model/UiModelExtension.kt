/*
 * Maps a Shop into a ShopUiModel and derives the payment row it shows. Payment methods are sorted
 * online first, turned into icons, reduced to one icon per image name and capped at three with a
 * trailing count chip. getPaymentInfo then reads the finished model and picks cash text, icons or
 * delivery time, depending on the enablePaymentMethod flag that must be set on the model
 * beforehand.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.model

import com.renretix.models.extensions.valueOrDefault
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentMethodOption
import com.renretix.models.models.shopping.Shop
import com.renretix.utils.ImageBuilder

fun Shop.asUiModel(): ShopUiModel =
    ShopUiModel(
        id = id,
        image = logo,
        deliveryTime = deliveryTime,
        shippingAmount = shippingAmount,
        isGoldVip = isGoldVip,
        isNew = isNew,
        isRestaurantShippingAmountIsPerecentage = isRestaurantShippingAmountIsPerecentage,
        isFavorite = isFavorite,
        status = getShopStatus(),
        paymentMethodUiModel = getUiPaymentMethods()
    )

/**
 * With payment methods disabled the row shows delivery time; otherwise no icons, or a single icon
 * whose image name contains the cash identifier, means cash, and anything else shows the icon
 * list, count chip included.
 */
fun ShopUiModel.getPaymentInfo(): PaymentMethodInfoUiModel =
    if (enablePaymentMethod) {
        when (paymentMethodUiModel.size) {
            0 -> PaymentMethodInfoUiModel(
                type = PaymentMethodInfoType.CASH
            )
            1 -> {
                if (paymentMethodUiModel.first().image.contains(CASH_IDENTIFIER, true)) {
                    PaymentMethodInfoUiModel(
                        type = PaymentMethodInfoType.CASH
                    )
                } else {
                    PaymentMethodInfoUiModel(
                        icons = paymentMethodUiModel.toMutableList(),
                        type = PaymentMethodInfoType.ICONS
                    )
                }
            }
            else -> {
                PaymentMethodInfoUiModel(
                    icons = paymentMethodUiModel.toMutableList(),
                    type = PaymentMethodInfoType.ICONS
                )
            }
        }
    } else {
        PaymentMethodInfoUiModel(
            textInfo = deliveryTime,
            type = PaymentMethodInfoType.DELIVERY
        )
    }

/**
 * Keeps at most limit icons and appends a text-only counter for the rest: seven distinct icons
 * give the first three plus "+4", while 103 give three plus "+99".
 */
private fun Shop.getUiPaymentMethods(limit: Int = 3): MutableList<IconUiModel> {
    val items = paymentMethods.orEmpty().sortByOnline().asIconsUiModel().groupByImage()
    return if (items.size > limit) {
        val count = items.size - limit
        val itemsList = items.subList(0, limit)
        val counter = if (count > LIMIT_INDICATOR) {
            MORE_99
        } else {
            "+$count"
        }
        itemsList.add(IconUiModel(text = counter, onlyText = true))
        itemsList
    } else {
        items
    }
}

/**
 * Sorts descending on isOnline, so online methods come first; sortedWith is stable, so order
 * within each group is kept.
 */
fun List<PaymentMethod>.sortByOnline() = sortedWith(Comparator { o1, o2 -> compareValues(o2.isOnline, o1.isOnline) })

/**
 * Online methods yield one icon from name, falling back to descriptionES, or one icon per option;
 * offline methods use imageURL through the S3 builder when present, otherwise an icon built from
 * the name.
 */
fun List<PaymentMethod>.asIconsUiModel(): List<IconUiModel> {
    val iconsUi = mutableListOf<IconUiModel>()
    forEach { paymentMethod ->
        if (paymentMethod.isOnline) {
            val options = paymentMethod.options.orEmpty()
            if (options.isEmpty()) {
                val nameWithoutOptions = (paymentMethod.name ?: paymentMethod.descriptionES)
                iconsUi.add(
                    IconUiModel(
                        imageUrl = ImageBuilder.getOnlinePaymentMethodIconUrl(nameWithoutOptions, true),
                        image = ImageBuilder.getPaymentImageName(nameWithoutOptions, true, true)
                    )
                )
            } else {
                iconsUi.addAll(options.asIcons())
            }
        } else { // offline
            val image = paymentMethod.imageURL
            if (image.isNullOrBlank()) {
                val name = paymentMethod.name.valueOrDefault(paymentMethod.descriptionES)
                iconsUi.add(
                    IconUiModel(
                        imageUrl = ImageBuilder.getOfflinePaymentMethodIconUrl(name, true),
                        image = ImageBuilder.getPaymentImageName(name, true, true)
                    )
                )
            } else {
                val url = ImageBuilder.getS3PaymentMethodIconUrl(image)
                iconsUi.add(
                    IconUiModel(
                        imageUrl = url,
                        image = image
                    )
                )
            }
        }
    }

    return iconsUi
}

private fun List<PaymentMethodOption>.asIcons(): List<IconUiModel> = map {
    if (it.image.isNullOrBlank()) {
        IconUiModel(
            imageUrl = ImageBuilder.getOnlinePaymentMethodIconUrl(it.name, true),
            image = ImageBuilder.getPaymentImageName(it.name, true, false)
        )
    } else {
        IconUiModel(
            imageUrl = ImageBuilder.getOnlinePaymentMethodIconUrl(it.image),
            image = it.image
        )
    }
}

/**
 * Keeps the first icon for each image name in first-seen order, so the limit and counter apply to
 * distinct images only.
 */
private fun List<IconUiModel>.groupByImage(): MutableList<IconUiModel> =
    groupBy { it.image }.values.map { it.first() }.toMutableList()

/**
 * Bundles open state and next hour; openLater comes from Shop.willOpenLater.
 */
private fun Shop.getShopStatus() =
    ShopStatusUiModel(
        isOpen = isOpen,
        isClosedForDemand = isClosedForDemand,
        openLater = willOpenLater(),
        nextHour = nextHour
    )

/**
 * Matched case-insensitively inside an icon image name by getPaymentInfo.
 */
private const val CASH_IDENTIFIER = "efectivo"
private const val MORE_99 = "+99"
private const val LIMIT_INDICATOR = 99
