/*
 * Formats price and discount labels on a TextView. Discounted prices get a bold font and turquoise
 * colour, and normal prices get a regular font and the primary colour. Old prices are struck
 * through and made visible.
 */
package com.renretix.home.extension

import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renretix.baseui.extensions.setVisible
import com.renretix.home.R

/**
 * Appends a percent sign, so 15 shows as "15%", with no check on sign or range.
 */
fun TextView.setDiscount(discount: Int) {
    "$discount%".also { text = it }
}

fun TextView.setDiscountPrice(priceStr: String) {
    text = priceStr
    typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
    setTextColor(ContextCompat.getColor(context, R.color.turquoise_text))
}

fun TextView.setNormalPrice(priceStr: String) {
    text = priceStr
    typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
    setTextColor(ContextCompat.getColor(context, R.color.primary))
}

fun TextView.setOldPrice(oldPriceStr: String) {
    withCrossOut(true)
    text = oldPriceStr
    setVisible()
}

fun TextView.withCrossOut(enable: Boolean) {
    if (enable) {
        // OR-ing keeps the other paint flags set, and passing false changes nothing, so an earlier
        // strike-through stays.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
