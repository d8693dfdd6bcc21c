/*
 * Converts between delivery dates, their list UI models and the update request, and defines the
 * position constants used for selection.
 */
@file:JvmName("DeliveryTimeViewModelKt")

package com.renretix.checkout.businesslogic.viewmodels

import com.renretix.cart.service.repository.models.DeliveryDateRequest
import com.renretix.checkout.view.adapter.DeliveryTimeUiModel
import com.renretix.models.models.shopping.DeliveryDate

fun DeliveryTimeUiModel<DeliveryDate>.asNetworkModel() =
    DeliveryDateRequest(false, false, data.completeDate)

/**
 * Keeps the order and count of the list, so UI indices match the source list.
 */
fun List<DeliveryDate>.asUiModel(): List<DeliveryTimeUiModel<DeliveryDate>> =
    map {
        DeliveryTimeUiModel(
            title = it.scheduleToShow,
            message = it.availableTextRef,
            orderAvailable = it.orderAvailable,
            data = it
        )
    }

internal const val FIRST_POSITION = 0
/**
 * Equals the no-match result of indexOfFirst.
 */
internal const val UNSELECTED_POSITION = -1
