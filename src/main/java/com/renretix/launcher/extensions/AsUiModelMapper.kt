/*
 * Converts swim-lane and shop domain entities into UI models. Each converter passes core fields to
 * the constructor, then uses apply to copy the remaining mutable properties. The list helpers
 * reuse the single-item converters.
 */
package com.renretix.launcher.extensions

import com.renretix.launcher.businesslogic.entities.PaymentMethod
import com.renretix.launcher.businesslogic.entities.SwimLane
import com.renretix.launcher.businesslogic.entities.SwimLaneShop
import com.renretix.launcher.view.uimodels.PartnerItemUiModel
import com.renretix.launcher.view.uimodels.PartnerSwimLaneAffordableUiModel
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel
import com.renretix.models.extensions.empty

/**
 * Fully qualified name of the JVM class Kotlin generates for this file's top-level functions, for
 * places that must name that class as a string.
 */
const val AS_UI_MODEL_MAPPER_EXT = "com.renretix.launcher.extensions.AsUiModelMapperKt"

/**
 * more is true only when total exceeds count: total 12 and count 10 give true, while equal values
 * give false.
 */
fun SwimLane.asSwimLaneUiModel(selected: Boolean = false): SwimLaneItemUiModel = SwimLaneItemUiModel(
    id = id,
    name = name,
    code = code,
    type = type.value,
    more = total > count,
    _selected = selected
).apply {
    // Inside apply, the labeled this refers to the source SwimLane; a bare deepLink would resolve
    // to the UI model's own property and copy nothing.
    deepLink = this@asSwimLaneUiModel.deepLink
    total = this@asSwimLaneUiModel.total
    count = this@asSwimLaneUiModel.count
    personalized = this@asSwimLaneUiModel.personalized
}

fun SwimLaneShop.asShopUiModel(): PartnerItemUiModel {
    return PartnerItemUiModel(id, name, logo, minDeliveryAmount, shippingAmount, deliveryTimeMinMinutes, deliveryTimeMaxMinutes, isNew = isNew, type = typeOfCard).apply {
        deliveryTimeInterval = this@asShopUiModel.deliveryTimeStr
        score = this@asShopUiModel.generalScore
        currency = this@asShopUiModel.currency
        countryCode = this@asShopUiModel.country
        discount = this@asShopUiModel.discount
        // Only payment methods flagged online contribute their image, so a shop with none online
        // gets an empty icon list.
        paymentMethodIcons = this@asShopUiModel.paymentMethods
            .filter { method -> method.online }
            .map(PaymentMethod::image)
    }
}

fun List<SwimLaneShop>.asShopUiModelCollection(): List<PartnerItemUiModel> = this.map { it.asShopUiModel() }

fun List<SwimLane>.asPartnerSwimLaneAffordableUiModel(): PartnerSwimLaneAffordableUiModel {
    return PartnerSwimLaneAffordableUiModel(
        _title = String.empty(),
    ).apply {
        // Only index 0 is marked selected, so an empty list yields no lanes, no selection and the
        // empty title.
        swimLaneItem = this@asPartnerSwimLaneAffordableUiModel.mapIndexed { index, swimLane ->
            swimLane.asSwimLaneUiModel(index == 0)
        }
    }
}
