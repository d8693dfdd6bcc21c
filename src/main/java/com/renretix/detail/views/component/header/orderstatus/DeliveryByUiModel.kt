/*
 * Maps the single tagStyle flag to the delivery-by tag's resources: true picks the logistics text
 * and bg_delivery_by_label, false picks the vendor text and the other background.
 */
package com.renretix.detail.views.component.header.orderstatus

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renretix.detail.R

/**
 * Defaults to false, so a model built with no argument renders the vendor variant.
 */
internal data class DeliveryByUiModel(val tagStyle: Boolean = false) {

    @DrawableRes
    fun getBackgorund() : Int {
        return if(tagStyle) {
            R.drawable.bg_delivery_by_label
        } else {
            R.drawable.bg_delivery_by_label_other
        }
    }

    @StringRes
    fun getMessage() : Int {
        return if(tagStyle) {
            R.string.text_delivery_by_logistics
        } else {
            R.string.text_delivery_by_vendor
        }
    }
}
