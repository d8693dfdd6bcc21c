/*
 * Free delivery progress total with its currency symbol; @JvmOverloads adds constructor overloads
 * for Java callers.
 */
package com.renretix.detail.entities.ui

import com.renretix.models.extensions.empty

data class FreeDeliveryProgressUiModel @JvmOverloads constructor(

    val currencySymbol: String = String.empty(),
    val total: Double = 0.0
)
