/*
 * Holds optional swimlane context (a vertical, a layout flag, currency symbol and country code),
 * with null, false or String.empty() defaults.
 */
package com.renretix.home.extension

import com.renretix.models.extensions.empty
import com.renretix.models.models.filter.shops.Vertical

data class SwimlaneAdditionalData(
    val vertical: Vertical? = null,
    val featureProductNewLayout: Boolean = false,
    val currencySymbol: String = String.empty(),
    val countryCode: String = String.empty(),
)
