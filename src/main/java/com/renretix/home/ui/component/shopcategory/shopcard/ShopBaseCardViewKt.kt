/*
 * Text helpers that write delivery cost and delivery time into TextViews. Time strings that
 * contain "horas" are shown unchanged. Other time strings are compacted into a range and wrapped
 * in a minutes template.
 */
@file:JvmName("ShopBaseCardViewKt")

package com.renretix.home.ui.component.shopcategory.shopcard

import android.widget.TextView

import androidx.annotation.StringRes

import com.renretix.home.R
import com.renretix.utils.DoubleHelper
import com.renretix.models.extensions.empty

import java.util.Locale

/**
 * Example: "Entre 20' y 30'" loses its quotes, gets "-" for "y", loses spaces and then "Entre",
 * giving "20-30". Every lowercase "y" is replaced, not only the separator.
 */
fun String.getFormattedTime() = if (!contains("horas")) {
    replace("\'", String.empty())
        .replace("y", "-")
        .replace(" ", String.empty())
        .replace("Entre", String.empty())
} else {
    this
}

internal fun TextView.setDeliveryCostInfo(cost: Double, isPercentage: Boolean, currency: String) {
    // A cost of exactly 0.0 wins over the percentage flag. Locale.US makes the formatted number
    // use a dot as the decimal separator.
    text = when {
        cost == 0.0 -> context.getString(
            R.string.text_home_infocard_delivery_without_fee
        )
        isPercentage -> context.getString(
            R.string.text_delivery_percentage,
            String.format(
                Locale.US,
                DoubleHelper.getDecimalFormatString(cost),
                cost
            )
        )
        else -> context.getString(
            R.string.text_delivery_price,
            currency,
            String.format(
                Locale.US,
                DoubleHelper.getDecimalFormatString(cost),
                cost
            )
        )
    }
}

internal fun TextView.setDeliveryTimeInfo(deliveryTime: String) {
    if (deliveryTime.contains("horas")) {
        setDeliveryTimeTextWithHours(
            deliveryTime.getFormattedTime(), R.string.text_delivery_time_hours
        )
    } else {
        setDeliveryTimeTextWithHours(
            deliveryTime.getFormattedTime(), R.string.text_delivery_time_minutes, true
        )
    }
}

/**
 * With the template off, the raw time is shown and the template is used only for accessibility
 * text. With it on, the template fills the visible text.
 */
private fun TextView.setDeliveryTimeTextWithHours(
    time: String,
    @StringRes template: Int = -1,
    enableTemplate: Boolean = false
) {
    if (enableTemplate) {
        text = context.getString(template, time)
    } else {
        text = time
        contentDescription = context.getString(template, time)
    }
}
