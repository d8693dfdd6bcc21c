/*
 * Converts service DTOs into business entities: a tip DTO becomes an OrderTip, and a configuration
 * response becomes a TipsConfiguration only when enabled, with absent fields filled from defaults.
 * It also holds small helpers for positive-value conversion and for returning a MutableLiveData
 * typed as LiveData.
 */
package com.renretix.tips.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.tips.businesslogic.entities.OrderTip
import com.renretix.tips.businesslogic.entities.TipsConfiguration
import com.renretix.tips.services.dtos.ConfigurationDTO
import com.renretix.tips.services.dtos.ResponseDTO
import com.renretix.tips.services.dtos.TipDTO

private const val defaultCurrencySymbol = "$"

/**
 * Yields a Double only for positive values, so 5 gives 5.0, while 0, negatives and null all give
 * null.
 */
internal fun Int?.greaterThanZero(): Double? {
    return this?.let {
        when {
            it > 0 -> it.toDouble()
            else -> null
        }
    }
}

fun TipDTO.toOrderTip(): OrderTip {
    // A tip counts as applied only when its state is non-blank and its amount is positive;
    // otherwise the default OrderTip() is returned.
    val hasTipApplied = state.isNullOrBlank().not() && amount.toNotNullable() > 0
    return if (hasTipApplied) OrderTip(true, "$defaultCurrencySymbol${amount.toNotNullable()}") else OrderTip()
}

fun ResponseDTO.toTipsConfiguration(): TipsConfiguration? {
    // A false or null flag yields null even when a configuration body is present.
    return if (enabled == true) {
        configuration?.toTipsConfiguration()
    } else {
        null
    }
}

private fun ConfigurationDTO.toTipsConfiguration(): TipsConfiguration {
    return TipsConfiguration(
        id = id.orEmpty(),
        maxAmount = maxAmount.toNotNullable(),
        currencySymbol = currency?.symbol ?: defaultCurrencySymbol,
        values = values.orEmpty()
    )
}

internal fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    return this
}
