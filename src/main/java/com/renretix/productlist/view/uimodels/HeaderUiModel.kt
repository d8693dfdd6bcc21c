/*
 * Header model adding an icon URL, optional text colors and an empty flag to
 * ProductListHeaderUiModel. Both color getters delegate to getSafeColor with a default color from
 * the caller.
 */
package com.renretix.productlist.view.uimodels

import androidx.annotation.ColorInt

import com.renretix.models.extensions.empty
import com.renretix.productlist.view.extensions.getSafeColor

/**
 * Without an id it uses 1234L. Data class equality covers only these constructor values, so the
 * vars below never affect it.
 */
data class HeaderUiModel(
        private val _id: Long = 1234L,
        private val _title: String,
        private val _subtitle: String,
        private val _imageUrl: String = String.empty()) :
        ProductListHeaderUiModel(_id, _title, _subtitle, imageUrl = _imageUrl) {
    var headerIconUrl: String = String.empty()
    var primaryTextColor: String? = null
    var secondaryTextColor: String? = null
    var empty: Boolean = false

    fun getSafePrimaryTextColor(@ColorInt defaultColor: Int) =
            primaryTextColor.getSafeColor(defaultColor)

    fun getSafeSecondaryTextColor(@ColorInt defaultColor: Int) =
            secondaryTextColor.getSafeColor(defaultColor)
}
