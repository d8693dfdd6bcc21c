/*
 * Immutable summary of one order: its identifiers, status text, vendor, rider name and the actions
 * available on it.
 */
package com.renretix.orderstatus.services.dtos

import com.renretix.models.extensions.empty

/**
 * Every parameter has a default, so callers can build or copy an Order by naming only the fields
 * they have.
 */
data class Order(
    val id: Long = 0,
    val code: String = String.empty(),
    val state: String = String.empty(),
    val type: String = String.empty(),
    val business: String = String.empty(),
    val currentStep: String = String.empty(),
    val description: String = String.empty(),
    val time: String = String.empty(),
    val vendor: String = String.empty(),
    val actions: List<Action> = arrayListOf(),
    val riderName: String = String.empty(),
)
