/*
 * Helpers for TextView and ViewGroup: inflating from the group's context, discount colouring, a
 * leading icon span and strike-through text.
 */
package com.renretix.detail.views.extensions

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.renretix.baseui.components.views.textview.CenterImageSpan
import com.renretix.detail.R

fun ViewGroup.layoutInflater(): LayoutInflater {
    return LayoutInflater.from(this.context)
}

fun TextView.setDiscountStyle(withDiscount: Boolean) {
    if (withDiscount) {
        setTextColor(ContextCompat.getColor(context, R.color.turquoise_text))
        setTypeface(null, Typeface.BOLD)
    } else {
        // This branch only sets the colour, so a bold typeface applied by an earlier call stays.
        setTextColor(ContextCompat.getColor(context, R.color.primary))
    }
}

fun TextView.setIconOnStart(text: String, @DrawableRes icon: Int) {
    // The leading "*" is replaced by the icon span
    val iconText = "*$text"
    val ss = SpannableStringBuilder(iconText)
    val span = CenterImageSpan(context, icon)
    // The range 0 to 1 covers only the added character, so "Sale" becomes "*Sale" with the span on
    // index 0.
    ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    this.setText(ss, TextView.BufferType.SPANNABLE)
}

fun TextView.withCrossOut(enable: Boolean) {
    // Passing false leaves paintFlags unchanged.
    if (enable) {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
