/*
 * TextView helpers that format counts, delivery ranges, discount percentages and prices from
 * string and plural resources. Discounted and normal prices differ only in font and colour.
 */
package com.renretix.productlist.view.extensions

import android.graphics.Paint
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.renretix.baseui.extensions.setVisible
import com.renretix.productlist.R
import com.renretix.productlist.view.uimodels.DeliveryTimeUiModel

internal fun TextView.setProductCount(count: Int) {
    // The count is passed twice: once to choose the plural form, and once as the format argument.
    // For example, 1 selects the singular form.
    text = resources.getQuantityString(R.plurals.numberOfProducts, count, count)
}

internal fun TextView.setDeliveryTime(deliveryTime: DeliveryTimeUiModel) {
    // Min and max fill the template's two placeholders in that order.
    text = context.getString(R.string.template_delivery_time, deliveryTime.min, deliveryTime.max)
}

internal fun TextView.setDiscount(discount: Int) {
    // For example, a discount of 15 displays as "15%".
    text = "$discount%"
}

internal fun TextView.setDiscountPrice(priceStr: String) {
    text = priceStr
    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
    setTextColor(ContextCompat.getColor(context, R.color.turquoise_text))
}

internal fun TextView.setNormalPrice(priceStr: String) {
    text = priceStr
    typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
    setTextColor(ContextCompat.getColor(context, R.color.primary))
}

internal fun TextView.setOldPrice(oldPriceStr: String) {
    // Strike-through is applied before the text and visibility are set.
    withCrossOut(true)
    text = oldPriceStr
    setVisible()
}

internal fun TextView.withCrossOut(enable: Boolean) {
    // Passing false leaves paintFlags untouched; it never removes the flag.
    if (enable) {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
