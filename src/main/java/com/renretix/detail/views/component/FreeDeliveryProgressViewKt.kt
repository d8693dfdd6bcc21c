/*
 * Formats an amount as a whole number, or uses PRICE_FORMAT when it has a positive fractional
 * part.
 */
@file:JvmName("FreeDeliveryProgressViewKt")

package com.renretix.detail.views.component

import com.renretix.commons.util.extensions.toFormatted

private fun getStrLocalFormat(value: Double): String =
        if (containsDecimal(value)) value.toFormatted(PRICE_FORMAT) else value.toInt().toString()

private fun containsDecimal(value: Double) = value - value.toInt() > 0

private const val PRICE_FORMAT = "##.##"
